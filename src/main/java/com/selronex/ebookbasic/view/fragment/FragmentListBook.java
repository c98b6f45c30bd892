/*
 * Shows one list of books in a RecyclerView whose items come from a ListBookVM built from the
 * fragment's arguments. The list is drawn as a three-column grid when the saved list type id is 2
 * and as a vertical list otherwise. setUpRecyclerView needs the view model from getViewModel for
 * both the data and the optional scroll listener. setUpListOrGrid later swaps the layout in place,
 * and an OK result for request code 69 clears the adapter and asks the view model to refresh. The
 * host activity must be a MainActivity, since the toolbar calls cast self to it.
 */
package com.selronex.ebookbasic.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.appsgeyser.sdk.AppsgeyserSDK;
import com.selronex.ebookbasic.base.view.BaseListFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.view.adapter.ListBookAdapter;
import com.selronex.ebookbasic.viewmodel.fragment.ListBookVM;

public class FragmentListBook extends BaseListFragmentBinding {
    private ListBookAdapter mAdapter;
    private ListBookVM viewModel;
    /**
     * Static, so all instances share it: whatever the latest newInstance call passed is what any
     * instance reads when it sets up its list.
     */
    private static boolean mLoadMore;
    private RecyclerView recyclerView;

    public static FragmentListBook newInstance(boolean loadMore) {
        mLoadMore = loadMore;
        Bundle args = new Bundle();

        FragmentListBook fragment = new FragmentListBook();
        // The bundle is empty; HomeFragment replaces it with its own arguments right after
        // creating the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    public ListBookAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    protected void setUpRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        // Relies on viewModel having been assigned by getViewModel before this method runs.
        mAdapter = new ListBookAdapter(self, viewModel.getListData(), DataStoreManager.getListType().getId());
        if (2 == DataStoreManager.getListType().getId()) {
            recyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(self));
        }
        recyclerView.setAdapter(mAdapter);
        // Only with load more on is the view model's scroll listener attached, so only then can it
        // react to scrolling.
        if (mLoadMore) {
            recyclerView.addOnScrollListener(viewModel.getOnScrollListener());
        }
        int sizePadding = AppUtil.convertDpToPixel(self, 8);
        // Pads the fragment's root view by 8 dp on the right and bottom.
        view.setPadding(0, 0, sizePadding, sizePadding);
    }

    /**
     * Needs setUpRecyclerView to have run, since recyclerView and mAdapter are only assigned
     * there; type 2 gives the grid, any other value a list.
     */
    public void setUpListOrGrid(int type) {
        if (type == 2) {
            recyclerView.setLayoutManager(new GridLayoutManager(self, 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(self));
        }

        mAdapter.setType(type);
        // Setting the same adapter again makes the RecyclerView bind its rows anew under the new
        // layout manager and adapter type.
        recyclerView.setAdapter(mAdapter);
        // Only grid mode resets the padding, dropping the bottom padding; switching to a list
        // keeps whatever padding is already set.
        if (type == 2) {
            int sizePadding = AppUtil.convertDpToPixel(self, 8);
            view.setPadding(0, 0, sizePadding, 0);
        }
    }

    @Override
    protected void initialize() {
        // The full-screen ad is shown only once MainActivity reports that its timeout has passed.
        if (MainActivity.timeoutPassed()) {
            AppsgeyserSDK.getFastTrackAdsController().showFullscreen("on_resume", getActivity());
        }
    }

    @Override
    protected BaseViewModel getViewModel() {
        // Built from the arguments, so they must already be set when the base class asks for the
        // view model.
        viewModel = new ListBookVM(this, getArguments());
        return viewModel;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A missing title falls back to an empty string.
        String titleToolbar = getArguments().getString("KEY_TITLE_TOOLBAR", "");
        ((MainActivity) self).setToolbarTitle(titleToolbar);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ((MainActivity) self).initTootlbarNavi(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result is ignored; the clear and refresh are posted to the
        // activity's UI thread, where adapter changes belong.
        if (requestCode == 69 && resultCode == Activity.RESULT_OK) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getmAdapter().removeAll();
                    viewModel.onRefresh();
                }
            });
        }
    }

}
