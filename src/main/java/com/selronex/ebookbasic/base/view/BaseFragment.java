package com.selronex.ebookbasic.base.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment with a plain layout: it inflates getLayoutInflate(), then calls init, initView and
 * getData in that order.
 */
public abstract class BaseFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached, since the fragment manager adds the returned view to the container.
        View view = inflater.inflate(getLayoutInflate(), container, false);
        init();
        initView(view);
        // Runs last, so the views from initView already exist.
        getData();
        return view;
    }

    protected abstract int getLayoutInflate();

    protected abstract void init();

    protected abstract void initView(View view);

    protected abstract void getData();
}
