/*
 * Supplies one swipeable page per epub BookSection, creating a FragmentDetailsChapterEpubItem for
 * the section at each position. As a FragmentStatePagerAdapter, it drops page fragments that go
 * off-screen and keeps only their saved state.
 */
package com.selronex.ebookbasic.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.github.mertakdut.BookSection;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterEpubItem;

import java.util.List;

public class EpubPagerAdapter extends FragmentStatePagerAdapter {
    private List<BookSection> list;

    public EpubPagerAdapter(FragmentManager fm, List<BookSection> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return FragmentDetailsChapterEpubItem.newInstance(list.get(position));
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
