/*
 * Minimal view model for a chapter details screen; its constructor only passes the context to
 * BaseViewModel, and getData and destroy do nothing.
 */
package com.selronex.ebookbasic.viewmodel.fragment;

import android.content.Context;

import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.model.Chapter;

public class DetailsChapterVM extends BaseViewModel {
    private Chapter chapter;
    public DetailsChapterVM(Context context) {
        super(context);
    }

    @Override
    public void getData(int currentPage) {

    }

    @Override
    public void destroy() {

    }
}
