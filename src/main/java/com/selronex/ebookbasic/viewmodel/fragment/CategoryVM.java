/*
 * Supplies the category list to a list fragment. getData makes one request and passes the returned
 * categories to addListData. getLayoutManager chooses a single column or a two-column grid from
 * the configured category style.
 */
package com.selronex.ebookbasic.viewmodel.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.selronex.ebookbasic.base.view.BaseListFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModelList;
import com.selronex.ebookbasic.configs.Config;
import com.selronex.ebookbasic.model.Category;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;

/**
 * The server's categories, all in one answer, laid out for the style of Config.getTypeCategory().
 */
public class CategoryVM extends BaseViewModelList {
    public CategoryVM(BaseListFragmentBinding fragment) {
        super(fragment);
    }

    /**
     * Styles 2 and 4 are full-width rows; style 1, 3 and any other value are two to a row.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Style 4 also gets a LinearLayoutManager, while style 3, like 1 and any unknown value,
        // falls through to the grid.
        if (2 == Config.getTypeCategory() || 4 == Config.getTypeCategory()) {
            return new LinearLayoutManager(self);
        }
        return new GridLayoutManager(self, 2);
    }

    @Override
    public void getData(int currentPage) {
        // currentPage is not passed on: the request carries no page number.
        RequestManager.getCategory(self, new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                addListData(response.getDataList(Category.class));
            }

            // On failure addListData is not called, so the list stays as it was and no message is
            // shown.
            @Override
            public void onError(String message) {

            }
        });
    }
}
