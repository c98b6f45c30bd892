/*
 * Runs a book search from a text field and shows the results in a RecyclerView laid out as a list
 * or a three-column grid. The keyboard's search action clicks the search icon, so both take one
 * path. That path hides the keyboard, reads the key, and either warns on an empty key or calls
 * RequestManager.getBookList with progress shown until the reply. Each result set goes through
 * setDataRecycleView, which builds a new ListBookAdapter with the saved list type, while
 * setUpListOrGrid switches an existing adapter in place. The last successful results stay in
 * dataList and are shown again when a search is empty or fails.
 */
package com.selronex.ebookbasic.view.fragment;

import android.app.Activity;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.databinding.FragmentSearchBinding;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;
import com.selronex.ebookbasic.util.AppUtil;
import com.selronex.ebookbasic.util.StringUtil;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.view.adapter.ListBookAdapter;
import com.selronex.ebookbasic.viewmodel.fragment.SearchVM;

import java.util.ArrayList;
import java.util.List;

public class FragmentSearch extends BaseFragmentBinding {
    private SearchVM viewModel;
    /**
     * Assigned in setViewDataBinding and used by initView, setDataRecycleView and setUpListOrGrid,
     * so it must be set before any of them runs.
     */
    private FragmentSearchBinding binding;
    private String key;
    /**
     * Results of the last successful search; null until one succeeds, which setDataRecycleView
     * turns into an empty list.
     */
    private List<Book> dataList;
    /**
     * Null until the first setDataRecycleView call and replaced by a new adapter on each later
     * one.
     */
    private ListBookAdapter mAdapter;

    public static FragmentSearch newInstance() {
        Bundle args = new Bundle();
        FragmentSearch fragment = new FragmentSearch();
        fragment.setArguments(args);
        return fragment;
    }

    public ListBookAdapter getmAdapter() {
        return mAdapter;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initialize() {
    }

    @Override
    protected BaseViewModel getViewModel() {
        // The binding receives whatever viewModel holds when setViewDataBinding runs, so this must
        // be called first.
        viewModel = new SearchVM(self);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentSearchBinding) binding;
        this.binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        // Returning true for the search action consumes the event; any other action returns false
        // and keeps its default handling.
        binding.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    binding.imvSearch.performClick();
                    handled = true;
                }
                return handled;
            }
        });

        binding.imvSearch.setColorFilter(Color.BLACK);
        binding.imvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden before either branch, so it also closes when the key is
                // empty.
                AppUtil.hideSoftKeyboard((Activity) self);
                key = binding.edtSearch.getText().toString();
                if (StringUtil.isEmpty(key)) {
                    ((MainActivity) self).showSnackBar(R.string.message_search_empty);
                    // An empty key redraws the previous results, or an empty list if no search has
                    // succeeded yet.
                    setDataRecycleView(dataList);
                } else {
                    ((MainActivity) self).showProgress(true);
                    // Only the typed key varies; the other arguments are always "all", "" and "1".
                    RequestManager.getBookList(self, "all", "", key, String.valueOf(1), new ApiManager.CompleteListener() {
                        @Override
                        public void onSuccess(ApiResponse response) {
                            // The new list replaces the old one even when empty, so after a search
                            // with no hits a later empty key shows no books rather than older
                            // results.
                            dataList = response.getDataList(Book.class);
                            setDataRecycleView(dataList);
                            // The snackbar reports no data for an empty list and success
                            // otherwise, and progress is hidden in both cases.
                            if (dataList.isEmpty()) {
                                ((MainActivity) self).showSnackBar(R.string.no_data);
                            } else {
                                ((MainActivity) self).showSnackBar(R.string.successfully);
                            }
                            ((MainActivity) self).showProgress(false);
                        }

                        @Override
                        public void onError(String message) {
                            ((MainActivity) self).showSnackBar(R.string.error);
                            // On error dataList is left unchanged and the previous results are
                            // drawn again.
                            setDataRecycleView(dataList);
                            ((MainActivity) self).showProgress(false);
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a fresh adapter each time rather than updating the old one, so a type chosen earlier
     * through setUpListOrGrid gives way to the type saved in DataStoreManager on the next search.
     */
    void setDataRecycleView(List<Book> books) {
        if (books == null) {
            books = new ArrayList<>();
        }
        // Type id 2 selects the three-column grid; any other id a vertical list.
        if (2 == DataStoreManager.getListType().getId()) {
            binding.rcvData.setLayoutManager(new GridLayoutManager(self, 3));
        } else {
            binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        }
        mAdapter = new ListBookAdapter(self, books, DataStoreManager.getListType().getId());
        binding.rcvData.setAdapter(mAdapter);
        int sizePadding = AppUtil.convertDpToPixel(self, 8);
        // Pads right and bottom by 8 dp, whereas setUpListOrGrid keeps only the right padding in
        // grid mode.
        view.setPadding(0, 0, sizePadding, sizePadding);
    }

    /**
     * Before the first search there is no adapter to switch; the first search reads the saved
     * type.
     */
    public void setUpListOrGrid(int type) {
        if (mAdapter == null) return;
        if (type == 2) {
            binding.rcvData.setLayoutManager(new GridLayoutManager(self, 3));
        } else {
            binding.rcvData.setLayoutManager(new LinearLayoutManager(self));
        }
        mAdapter.setType(type);
        // Setting the same adapter again makes the rows bind anew under the new type.
        binding.rcvData.setAdapter(mAdapter);
        // Only grid mode changes the padding; switching to a list keeps whatever is already set.
        if (type == 2) {
            int sizePadding = AppUtil.convertDpToPixel(self, 8);
            view.setPadding(0, 0, sizePadding, 0);
        }
    }

    @Override
    public void onResume() {
        // On every resume the toolbar gets the search title and shows the list-or-grid icon.
        super.onResume();
        ((MainActivity) self).setToolbarTitle(R.string.search);
        ((MainActivity) self).showIconToolbar(R.id.action_list_or_grid);
    }
}
