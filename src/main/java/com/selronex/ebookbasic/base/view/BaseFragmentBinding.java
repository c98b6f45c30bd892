/*
 * Skeleton for data-binding fragments. onCreateView runs the subclass hooks in a fixed order:
 * initialize, getViewModel, inflating getLayoutInflate() through DataBindingUtil,
 * setViewDataBinding, then initView. It returns the bound root. The view model is kept in a field
 * so onDestroyView can call destroy on it when the view goes away, while self and view stay open
 * to subclasses.
 */
package com.selronex.ebookbasic.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.base.vm.BaseViewModel;

/**
 * Fragment with a data-binding layout. self is set in onAttach, so getViewModel can use it; the
 * view model is made before the binding so setViewDataBinding can hand it over.
 */
public abstract class BaseFragmentBinding extends Fragment {
    protected Context self;
    protected View view;
    private BaseViewModel viewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        self = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initialize();
        // Kept only so onDestroyView can release it; the binding itself is not stored.
        viewModel = getViewModel();
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutInflate(), container, false);
        view = binding.getRoot();
        setViewDataBinding(binding);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // getViewModel may return null for a fragment with no model, and then nothing is
        // destroyed.
        if (viewModel != null) {
            viewModel.destroy();
        }
    }

    protected abstract int getLayoutInflate();

    protected abstract void initialize();

    protected abstract BaseViewModel getViewModel();

    protected abstract void setViewDataBinding(ViewDataBinding binding);

    protected abstract void initView(View view);
}
