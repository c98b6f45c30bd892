/*
 * Hosts the settings screen. It inflates fragment_settings and binds it to a new SettingsVM, and
 * the fragment adds no state or arguments of its own.
 */
package com.selronex.ebookbasic.view.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.databinding.FragmentSettingsBinding;
import com.selronex.ebookbasic.viewmodel.fragment.SettingsVM;

/**
 * Settings screen; every row is bound to SettingsVM, which saves each change.
 */
public class FragmentSettings extends BaseFragmentBinding {
    private SettingsVM viewModel;

    /**
     * The bundle is empty; it is set so that getArguments returns a bundle rather than null.
     */
    public static FragmentSettings newInstance() {
        Bundle args = new Bundle();
        FragmentSettings fragment = new FragmentSettings();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new SettingsVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        ((FragmentSettingsBinding) binding).setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
    }
}
