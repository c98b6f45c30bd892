/*
 * Shows categories in a RecyclerView whose adapter class is chosen by Config.getTypeCategory(),
 * with values 1 to 4 and any other value falling back to the type 1 adapter. All four adapters
 * read the same list from CategoryVM, which also supplies the layout manager. The list background
 * follows the app's dark or light theme, and the toolbar title and icon are set each time the
 * fragment resumes.
 */
package com.selronex.ebookbasic.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseListFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.configs.Config;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.view.adapter.CategoryType1Adapter;
import com.selronex.ebookbasic.view.adapter.CategoryType2Adapter;
import com.selronex.ebookbasic.view.adapter.CategoryType3Adapter;
import com.selronex.ebookbasic.view.adapter.CategoryType4Adapter;
import com.selronex.ebookbasic.viewmodel.fragment.CategoryVM;

public class FragmentCategory extends BaseListFragmentBinding {
    /**
     * Assigned only inside getViewModel, which must run before setUpRecyclerView uses it.
     */
    private CategoryVM viewModel;
    private CategoryType1Adapter mAdapterCategoryType1;
    private CategoryType2Adapter mAdapterCategoryType2;
    private CategoryType3Adapter mAdapterCategoryType3;
    private CategoryType4Adapter mAdapterCategoryType4;

    public static FragmentCategory newInstance() {
        // No arguments are read; the empty Bundle only gives the fragment a non-null arguments
        // object.
        Bundle args = new Bundle();
        FragmentCategory fragment = new FragmentCategory();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        recyclerView.setLayoutManager(viewModel.getLayoutManager());

        switch (Config.getTypeCategory()) {
            case 1:
                mAdapterCategoryType1 = new CategoryType1Adapter(self, viewModel.getListData());
                recyclerView.setAdapter(mAdapterCategoryType1);
                break;
            case 2:
                mAdapterCategoryType2 = new CategoryType2Adapter(self, viewModel.getListData());
                recyclerView.setAdapter(mAdapterCategoryType2);
                break;
            case 3:
                mAdapterCategoryType3 = new CategoryType3Adapter(self, viewModel.getListData());
                recyclerView.setAdapter(mAdapterCategoryType3);
                break;
            case 4:
                mAdapterCategoryType4 = new CategoryType4Adapter(self, viewModel.getListData());
                recyclerView.setAdapter(mAdapterCategoryType4);
                break;
            // Unknown category types get the type 1 adapter, but the type 1 padding below is
            // applied only when the value is exactly 1.
            default:
                mAdapterCategoryType1 = new CategoryType1Adapter(self, viewModel.getListData());
                recyclerView.setAdapter(mAdapterCategoryType1);
                break;
        }

        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {
            recyclerView.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainDark()));
        } else {
            recyclerView.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainLight()));
        }

        //Padding
        int sizePadding = AppUtil.convertDpToPixel(self, 8);
        // Padding goes on the fragment's root view: type 1 gets 8dp on the right only, type 4 gets
        // 8dp on all sides, and other types get none.
        if (1 == Config.getTypeCategory()) {
            view.setPadding(0, 0, sizePadding, 0);
        } else if (4 == Config.getTypeCategory()) {
            view.setPadding(sizePadding, sizePadding, sizePadding, sizePadding);
        }
    }

    @Override
    protected void initialize() {

    }

    @Override
    protected BaseViewModel getViewModel() {
        // Each call creates a fresh CategoryVM and replaces the field.
        viewModel = new CategoryVM(this);
        return viewModel;
    }

    @Override
    public void onResume() {
        // Runs on every resume, so the toolbar is reset each time this fragment returns to the
        // front; the host must be a MainActivity, or the casts below throw ClassCastException.
        super.onResume();
        ((MainActivity) self).setToolbarTitle(R.string.category);
        ((MainActivity) self).showIconToolbar();
    }

}
