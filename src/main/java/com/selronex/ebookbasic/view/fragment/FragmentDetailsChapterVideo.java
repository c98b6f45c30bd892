/*
 * Plays a video chapter. newInstance stores the Chapter in the arguments, and initialize reads it
 * back. The DetailsChapterMP3VM built from that chapter feeds the layout's bindings, and initView
 * points the video view at the chapter's attachment and starts it.
 */
package com.selronex.ebookbasic.view.fragment;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.databinding.FragmentDetailsChapterVideoBinding;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM;

/**
 * Player for a video chapter: its title and the chapter's file playing in the video view.
 */
public class FragmentDetailsChapterVideo extends BaseFragmentBinding {
    private DetailsChapterMP3VM viewModel;
    private FragmentDetailsChapterVideoBinding binding;
    private Chapter chapter;

    /**
     * The chapter travels in the arguments bundle, so the framework can hand it back when it
     * re-creates the fragment.
     */
    public static FragmentDetailsChapterVideo newInstance(Chapter chapter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        FragmentDetailsChapterVideo fragment = new FragmentDetailsChapterVideo();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_video;
    }

    @Override
    protected void initialize() {
        chapter = getArguments().getParcelable("KEY_CHAPTER");
    }

    @Override
    protected BaseViewModel getViewModel() {
        // This reads the chapter field, so initialize must already have run; otherwise the view
        // model is built around null.
        viewModel = new DetailsChapterMP3VM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        // The cast holds only for the binding of fragment_details_chapter_video, the layout
        // getLayoutInflate names.
        this.binding = (FragmentDetailsChapterVideoBinding) binding;
        this.binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        // The attachment is the URL of the chapter's file
        binding.videoView.setVideoURI(Uri.parse(chapter.getAttachment()));
        // Playback begins as soon as the view is built, with no tap from the user.
        binding.videoView.start();
    }
}
