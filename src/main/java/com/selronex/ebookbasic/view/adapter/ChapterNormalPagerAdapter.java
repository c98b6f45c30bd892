/*
 * Supplies ViewPager pages for a list of ChapterPage items. Each page inflates
 * item_details_chapter_normal, binds a new ItemChapterNormalVM, adds the root view to the
 * container and returns that root as the page's key. Because the key and the view are the same
 * object, isViewFromObject compares them by identity, and destroyItem removes that same view.
 */
package com.selronex.ebookbasic.view.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.databinding.ItemDetailsChapterNormalBinding;
import com.selronex.ebookbasic.model.ChapterPage;
import com.selronex.ebookbasic.viewmodel.item.ItemChapterNormalVM;

import java.util.List;

/**
 * Pages of a text chapter, one item_details_chapter_normal each. The list is kept by reference, so
 * pages added to it show once the adapter is notified.
 */
public class ChapterNormalPagerAdapter extends PagerAdapter {
    private Context context;
    private List<ChapterPage> list;

    public ChapterNormalPagerAdapter(Context context, List<ChapterPage> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToParent is false because the view is added to the container explicitly below.
        ItemDetailsChapterNormalBinding binding = ItemDetailsChapterNormalBinding.inflate(LayoutInflater.from(context), container, false);
        binding.setViewModel(new ItemChapterNormalVM(context, list.get(position)));
        // The bindings are applied before the page is attached, so it appears already filled in.
        binding.executePendingBindings();
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
