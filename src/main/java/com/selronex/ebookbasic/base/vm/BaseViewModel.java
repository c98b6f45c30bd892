package com.selronex.ebookbasic.base.vm;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * Observable view model of a screen; getData loads one page.
 */
public abstract class BaseViewModel extends BaseObservable {
    protected Context self;

    public BaseViewModel(Context context) {
        this.self = context;
    }

    /**
     * Pages are counted from 1 in BaseViewModelList.
     */
    public abstract void getData(int currentPage);

    public abstract void destroy();
}
