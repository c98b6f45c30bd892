package com.selronex.ebookbasic.base.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter whose rows are data-binding layouts.
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.BaseViewHolder> {
    protected Context context;

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Inflates a row layout without attaching it; the caller casts the result to the layout's
     * binding class.
     */
    protected ViewDataBinding getViewBinding(ViewGroup parent, int layoutRes) {
        // Not attached, because the RecyclerView adds rows itself; the parent is passed so the
        // row's layout params are read from it.
        return DataBindingUtil.inflate(LayoutInflater.from(context), layoutRes, parent, false);
    }

    /**
     * Appends a page of items.
     */
    public abstract void setDatas(List<?> data);

    public static class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(ViewDataBinding binding) {
            // Only the root view is kept; a subclass that needs the binding must store it.
            super(binding.getRoot());
        }
    }
}
