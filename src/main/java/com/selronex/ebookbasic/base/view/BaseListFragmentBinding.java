/*
 * Skeleton for list fragments built on the shared base_list layout. onCreateView runs initialize,
 * takes the view model, inflates the list binding and lets the subclass set up rcvData. It then
 * binds the model and hands rcvData to it, which starts loading page 1. onDestroyView calls
 * destroy, so later answers no longer touch the view.
 */
package com.selronex.ebookbasic.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.base.vm.BaseViewModelList;
import com.selronex.ebookbasic.databinding.ListDataBinding;

/**
 * Fragment showing one list in base_list. The view model comes first, because setUpRecyclerView
 * builds the adapter on its list; the first page is asked for once the list is wired.
 */
public abstract class BaseListFragmentBinding extends Fragment {
    protected Context self;
    protected View view;
    private BaseViewModelList viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        self = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initialize();
        // getViewModel must return a BaseViewModelList subclass; any other model fails this cast
        // with a ClassCastException.
        viewModel = (BaseViewModelList) getViewModel();
        ListDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.base_list, container, false);
        view = binding.getRoot();
        setUpRecyclerView(binding.rcvData);
        binding.setViewModel(viewModel);
        // Last step: the adapter and the binding are in place before the first getData call, so
        // its answer can notify the adapter.
        viewModel.setRecyclerView(binding.rcvData);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (viewModel != null) {
            viewModel.destroy();
        }
    }

    protected abstract void setUpRecyclerView(RecyclerView recyclerView);

    protected abstract void initialize();

    protected abstract BaseViewModel getViewModel();
}
