/*
 * Builds the home screen: a ViewPager of FragmentListBook pages under a TabLayout, coloured from
 * the saved theme and background type. TabViewPaggerAdapter takes the page count from its titles.
 * It uses the tabs string array when the API is not disabled and tabs are active, and a single
 * library page otherwise. Each page gets a bundle with an option number and a toolbar title, and
 * the adapter records the pages in mCurrenFragment1 to 3 whether it creates them or the pager
 * restores them. setTypeList uses those references to switch every existing page between grid and
 * list together.
 */
package com.selronex.ebookbasic.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragment;
import com.selronex.ebookbasic.configs.Config;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.view.adapter.ListBookAdapter;

public class HomeFragment extends BaseFragment {
    /**
     * Pages at positions 0, 1 and 2; each stays null until its page is instantiated, and
     * setTypeList needs the first one present.
     */
    private Fragment mCurrenFragment1;
    private Fragment mCurrenFragment2;
    private Fragment mCurrenFragment3;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    public static HomeFragment newInstance() {

        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_home;
    }

    @Override
    protected void init() {

    }

    @Override
    protected void initView(View view) {
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so the
        // theme must hold valid colour strings.
        tabLayout.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getColorPrimary()));
        viewPager = (ViewPager) view.findViewById(R.id.view_pagger);
        // Any value other than "Dark", null included, picks the light background.
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {
            viewPager.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainDark()));
        } else {
            viewPager.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainLight()));
        }
        viewPager.setAdapter(new TabViewPaggerAdapter(getChildFragmentManager()));
        // Without tabs the TabLayout is hidden and not linked to the pager; the adapter then holds
        // a single page.
        if (Config.isTabsActive(getActivity())) {
            tabLayout.setupWithViewPager(viewPager);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        viewPager.setCurrentItem(0);
        // A limit of 3 keeps up to three pages on each side of the current one, so with three
        // pages all of them stay alive once created and their references remain usable.
        viewPager.setOffscreenPageLimit(3);
    }

    @Override
    protected void getData() {

    }

    /**
     * Creates the list pages and records them in the outer fields; getCount and getPageTitle both
     * read titles, so the page count equals the number of titles.
     */
    private class TabViewPaggerAdapter extends FragmentPagerAdapter {
        String[] titles;

        public TabViewPaggerAdapter(FragmentManager fm) {
            super(fm);
            // newInstance adds no API_DISABLED flag, so getBoolean returns its default false, and
            // the tab setting alone then decides between all tabs and one library page.
            if (!getArguments().getBoolean("API_DISABLED") && Config.isTabsActive(getActivity())) {
                titles = getResources().getStringArray(R.array.tabs);
            } else {
                titles = new String[]{getResources().getString(R.string.library)};
            }
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            Fragment fragment = null;
            // Position 0 gets option 3 with the app name as title, 1 gets option 4 with most
            // viewed, and 2 gets option 1 with home.
            switch (position) {
                case 0:
                    bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 3);
                    bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.app_name));
                    // Load more is off for every home page, so none attaches the scroll listener;
                    // the empty bundle from newInstance is replaced on the next line.
                    mCurrenFragment1 = FragmentListBook.newInstance(false);
                    mCurrenFragment1.setArguments(bundle);
                    fragment = mCurrenFragment1;
                    break;
                case 1:
                    bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 4);
                    bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.most_viewed));
                    mCurrenFragment2 = FragmentListBook.newInstance(false);
                    mCurrenFragment2.setArguments(bundle);
                    fragment = mCurrenFragment2;
                    break;
                case 2:
                    bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", 1);
                    bundle.putString("KEY_TITLE_TOOLBAR", getString(R.string.home));
                    mCurrenFragment3 = FragmentListBook.newInstance(false);
                    mCurrenFragment3.setArguments(bundle);
                    fragment = mCurrenFragment3;
                    break;
            }
            return fragment;
        }

        /**
         * Pages that the pager restores with this screen are kept too, as getItem is not called
         * for them.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The superclass returns the fragment already attached for this position or calls
            // getItem to create one.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            if (position == 0) {
                mCurrenFragment1 = fragment;
            } else if (position == 1) {
                mCurrenFragment2 = fragment;
            } else {
                mCurrenFragment3 = fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

    }

    /**
     * Switches the pages between grid and list, judged by the current type of the first page, and
     * sets the toolbar icon to match. With a single page, fragments 2 and 3 are never created, so
     * they are skipped.
     */
    public void setTypeList() {
        // The first page's adapter is null until its setUpRecyclerView has run, so page 0 must be
        // set up before this is called.
        ListBookAdapter adapter = ((FragmentListBook) mCurrenFragment1).getmAdapter();
        // For example, pages in grid mode (type 2) all switch to list (type 1) and the icon
        // becomes ic_grid; any other type switches all pages to grid with ic_list. Pages 2 and 3
        // are not checked and follow page 0.
        if (adapter.getType() == 2) {
            ((MainActivity) getActivity()).itemListOrGrid.setIcon(R.drawable.ic_grid);
            ((FragmentListBook) mCurrenFragment1).setUpListOrGrid(1);
            if (mCurrenFragment2 != null) ((FragmentListBook) mCurrenFragment2).setUpListOrGrid(1);
            if (mCurrenFragment3 != null) ((FragmentListBook) mCurrenFragment3).setUpListOrGrid(1);
        } else {
            ((MainActivity) getActivity()).itemListOrGrid.setIcon(R.drawable.ic_list);
            ((FragmentListBook) mCurrenFragment1).setUpListOrGrid(2);
            if (mCurrenFragment2 != null) ((FragmentListBook) mCurrenFragment2).setUpListOrGrid(2);
            if (mCurrenFragment3 != null) ((FragmentListBook) mCurrenFragment3).setUpListOrGrid(2);
        }
    }
}
