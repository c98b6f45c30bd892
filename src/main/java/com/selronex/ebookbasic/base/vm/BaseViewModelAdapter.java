package com.selronex.ebookbasic.base.vm;

import android.content.Context;
import android.databinding.BaseObservable;

/**
 * Observable view model of one list row; setData moves it to another item.
 */
public abstract class BaseViewModelAdapter extends BaseObservable {
    protected Context self;

    public BaseViewModelAdapter(Context context) {
        this.self = context;
    }

    /**
     * The item comes as Object, so each subclass casts it to its own type.
     */
    public abstract void setData(Object object);
}
