/*
 * View model for the plain chapter screen. It keeps the chapter it is given, loads nothing and
 * tears nothing down, and exposes only the main background colour, which it picks from the stored
 * theme by the app's background type.
 */
package com.selronex.ebookbasic.viewmodel.fragment;

import android.content.Context;

import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Chapter;

public class DetailsChapterNormalVM extends BaseViewModel {
    private Chapter chapter;
    public DetailsChapterNormalVM(Context context, Chapter chapter) {
        super(context);
        this.chapter=chapter;

    }
    @Override
    public void getData(int currentPage) {

    }

    @Override
    public void destroy() {

    }


    /**
     * The constant is compared first, so a null background type does not throw and falls to the
     * light colour.
     */
    public String getBackgroundMain() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getBackgroundMainDark();
        else
            return DataStoreManager.getTheme().getBackgroundMainLight();
    }
}
