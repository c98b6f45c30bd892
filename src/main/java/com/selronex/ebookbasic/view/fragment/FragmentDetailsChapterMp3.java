/*
 * Plays an audio chapter through BaseFragmentBinding's hooks. initialize reads the chapter from
 * the arguments, getViewModel builds DetailsChapterMP3VM from it, setViewDataBinding attaches that
 * view model to the binding, and initView fills the horizontal cast list and starts playback. Each
 * hook reads a field set by the one before it: getViewModel needs chapter, setViewDataBinding
 * needs viewModel, and initView needs binding.
 */
package com.selronex.ebookbasic.view.fragment;

import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.databinding.FragmentDetailsChapterMp3Binding;
import com.selronex.ebookbasic.model.Actor;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.view.adapter.ActorAdapter;
import com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterMP3VM;

import java.util.ArrayList;
import java.util.List;

/**
 * Player for an audio chapter: title, time, description, image and cast, and the chapter's file
 * playing in the video view.
 */
public class FragmentDetailsChapterMp3 extends BaseFragmentBinding {
    /**
     * Set in getViewModel and read by setViewDataBinding; it is null before then.
     */
    private DetailsChapterMP3VM viewModel;
    private FragmentDetailsChapterMp3Binding binding;
    private Chapter chapter;

    public static FragmentDetailsChapterMp3 newInstance(Chapter chapter) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        FragmentDetailsChapterMp3 fragment = new FragmentDetailsChapterMp3();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_mp3;
    }

    @Override
    protected void initialize() {
        chapter = getArguments().getParcelable("KEY_CHAPTER");
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Each call creates a new view model and replaces the field.
        viewModel = new DetailsChapterMP3VM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentDetailsChapterMp3Binding) binding;
        this.binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        // A missing cast becomes an empty list, so the adapter and the isEmpty check below never
        // see null.
        List<Actor> actors = chapter.getActors() == null ? new ArrayList<Actor>() : chapter.getActors();
        // The layout scrolls horizontally and is not reversed.
        binding.rcvActor.setLayoutManager(new LinearLayoutManager(self, LinearLayoutManager.HORIZONTAL, false));
        binding.rcvActor.setAdapter(new ActorAdapter(self, actors));
        // The cast label shows only when there is a cast
        binding.tvCast.setVisibility(actors.isEmpty() ? View.GONE : View.VISIBLE);
        // The attachment is the URL of the chapter's file
        binding.videoView.setVideoURI(Uri.parse(chapter.getAttachment()));
        // Playback starts without user input; VideoView holds the start until the source is
        // prepared.
        binding.videoView.start();
    }
}
