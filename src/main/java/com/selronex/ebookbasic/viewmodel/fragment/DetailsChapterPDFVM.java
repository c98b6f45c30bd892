/*
 * View model for the PDF chapter screen. It matches the plain chapter view model: it stores the
 * chapter, leaves getData and destroy empty, and picks the main background from the stored theme.
 */
package com.selronex.ebookbasic.viewmodel.fragment;

import android.content.Context;

import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Chapter;

public class DetailsChapterPDFVM extends BaseViewModel{
    private Chapter chapter;
    public DetailsChapterPDFVM(Context context, Chapter chapter) {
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
     * Any value other than exactly "Dark", null included, returns the light background.
     */
    public String getBackgroundMain() {
        if("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getBackgroundMainDark();
        else
            return DataStoreManager.getTheme().getBackgroundMainLight();
    }
}
