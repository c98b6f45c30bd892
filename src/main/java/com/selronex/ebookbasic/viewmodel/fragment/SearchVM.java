package com.selronex.ebookbasic.viewmodel.fragment;

import android.content.Context;

import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.datastore.DataStoreManager;

/**
 * View model of the search screen; FragmentSearch runs the search itself, so this only gives the
 * background.
 */
public class SearchVM extends BaseViewModel {
    public SearchVM(Context context) {
        super(context);
    }

    public String getBackgroundMain() {
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getBackgroundMainDark();
        else
            return DataStoreManager.getTheme().getBackgroundMainLight();
    }

    @Override
    public void getData(int currentPage) {

    }

    @Override
    public void destroy() {

    }
}
