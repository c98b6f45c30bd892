/*
 * Hosts the feedback form. It inflates fragment_feedback and gives it a new FeedBackVM, which
 * holds the field values and sends them, while the fragment keeps no state and reads no arguments.
 */
package com.selronex.ebookbasic.view.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.View;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.databinding.FragmentFeedbackBinding;
import com.selronex.ebookbasic.viewmodel.fragment.FeedBackVM;

/**
 * Feedback screen; the form and its Send button are bound to FeedBackVM.
 */
public class FragmentFeedback extends BaseFragmentBinding {
    private FeedBackVM viewModel;

    /**
     * The bundle is empty; it is set so that getArguments returns a bundle rather than null.
     */
    public static FragmentFeedback newInstance() {
        Bundle args = new Bundle();
        FragmentFeedback fragment = new FragmentFeedback();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_feedback;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new FeedBackVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        ((FragmentFeedbackBinding) binding).setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
    }
}
