/*
 * Fills a three-column book grid whose source depends on the integer under
 * "OPTIONS_FRAGMENT_LIST_BOOK" in the fragment's arguments. Each getData call first sets the
 * toolbar icons on the host MainActivity, then loads from one of four places: a paged server
 * request, the local library, history or bookmarks kept by DataStoreManager, or a keyword search.
 * Results go through addListData from BaseViewModelList. Some server paths also pass "total_page"
 * to checkLoadingMoreComplete. onRefresh clears the shared list and reloads page 1, which also
 * reopens the empty-list guards used by the history and bookmark options.
 */
package com.selronex.ebookbasic.viewmodel.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.google.gson.Gson;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseListFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModelList;
import com.selronex.ebookbasic.configs.Config;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.datastore.Library;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Category;
import com.selronex.ebookbasic.model.Dashboard;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;
import com.selronex.ebookbasic.view.activity.MainActivity;
import com.selronex.ebookbasic.view.adapter.ListBookAdapter;

import java.util.ArrayList;
import java.util.List;

public class ListBookVM extends BaseViewModelList {
    private Bundle bundle;
    private ListBookAdapter mAdapter;
    /**
     * The bundle must carry the option key, and also KEY_CATEGORY for option 2 or KEY_SEARCH for
     * option 8, because getData reads these on every call.
     */
    public ListBookVM(BaseListFragmentBinding fragment, Bundle bundle) {
        super(fragment);
        this.bundle=bundle;
    }
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // A span count of 3 lays the items out three per row.
        return new GridLayoutManager(self, 3);
    }

    /**
     * The list is cleared before page 1 is requested. Without this, options 6 and 7 would skip
     * reloading because their lists are not empty, and server pages would be appended after the
     * old items.
     */
    public void onRefresh() {
        getListData().clear();
        getData(1);
    }

    @Override
    public void getData(final int currentPage) {

            Log.e("eee",currentPage+" Page");
        // Every case casts self to MainActivity, so the host must be that activity or a
        // ClassCastException follows. A value outside 1–8 matches no case and loads nothing.
        switch (bundle.getInt("OPTIONS_FRAGMENT_LIST_BOOK")) {
            case 1:
                ((MainActivity) self).showIconToolbar(R.id.action_search2,R.id.action_list_or_grid);
                // The page number is sent as a string, for example "2" for the second page. Only
                // the featured-book list of the returned Dashboard is used.
                RequestManager.getHomeLastChapterByBook(self, String.valueOf(currentPage), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        final Dashboard dashboardData=apiResponse.getDataObject(Dashboard.class);
                        Log.e("LIST SIZE",""+dashboardData.getmListBookFeature().size());
                        addListData(dashboardData.getmListBookFeature());

                    }
                    @Override
                    public void onError(String message) {

                    }
                });
                break;

            case 2:
                ((MainActivity)self).showIconToolbar();
                ((MainActivity)self).initTootlbarNavi(true);

                Gson gson = new Gson();
                // The category arrives as JSON. ItemCategoryVM.onItemClicked writes it with option
                // 2, so the server request below filters by that category's id.
                Category category = gson.fromJson(bundle.getString("KEY_CATEGORY"), Category.class);
                RequestManager.getBookList(self, "all", category.getId(), "", String.valueOf(currentPage), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        addListData(apiResponse.getDataList(Book.class));
                        // If "total_page" is missing or not numeric, parseInt throws a
                        // NumberFormatException inside the callback and checkLoadingMoreComplete
                        // is not reached.
                        int totalPage = Integer.parseInt(apiResponse.getValueFromRoot("total_page"));
                        checkLoadingMoreComplete(totalPage);

                    }

                    @Override
                    public void onError(String message) {

                    }
                });
                break;

            case 3:
                ((MainActivity) self).showIconToolbar(R.id.action_search2,R.id.action_list_or_grid);
                // The local library is read in one go with no request; the currentPage value does
                // not affect what is added.
                addListData(Library.getLibraryBooks(self));
                break;

            case 4:
                ((MainActivity) self).showIconToolbar(R.id.action_search2,R.id.action_list_or_grid);
                RequestManager.getMostView(self, String.valueOf(currentPage), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {
                        Dashboard dashboardData=apiResponse.getDataObject(Dashboard.class);
                        addListData(dashboardData.getmListBookHot());
                    }

                    @Override
                    public void onError(String message) {

                    }
                });
                break;

            case 5:
                ((MainActivity) self).showIconToolbar(R.id.action_search2,R.id.action_list_or_grid);
                RequestManager.getBookList(self, "all", "", "", String.valueOf(currentPage), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {

                        // The library books come once, before the first page.
                        List<Book> listBook = currentPage == 1 ? Library.getLibraryBooks(self) : new ArrayList<Book>();
                        // Server books are added only when tabs are active. Otherwise page 1 shows
                        // just the library books and later pages add an empty list, while the
                        // total page count is still checked.
                        if (Config.isTabsActive(self)) {
                            listBook.addAll(apiResponse.getDataList(Book.class));
                        }
                        addListData(listBook);
                        int totalPage = Integer.parseInt(apiResponse.getValueFromRoot("total_page"));
                        checkLoadingMoreComplete(totalPage);
                    }

                    @Override
                    public void onError(String message) {
                        // Fall back to the locally saved books when nothing is shown yet
                        if (getListData().size() == 0) {
                            List<Book> listBook = Library.getLibraryBooks(self);
                            addListData(listBook);
                        }
                    }
                });

                break;

            case 6:
                ((MainActivity) self).showIconToolbar(R.id.action_clear_history,R.id.action_list_or_grid);

                // The history loads only while the list is empty, so repeated getData calls for
                // later pages add nothing. The 500 ms post runs the load later on the handler's
                // thread.
                if (getListData().size() <= 0) {
                    final Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            addListData(DataStoreManager.getListBook("LIST_BOOK_HISTORY"));
                        }
                    }, 500);
                }
                break;

            case 7:
                ((MainActivity) self).showIconToolbar(R.id.action_list_or_grid);
                Log.e("eee",getListData().size()+" size");
                // As with history, bookmarks load only into an empty list. Posting through
                // runOnUiThread makes addListData run on the main thread.
                if (getListData().size() <= 0) {
                    ((MainActivity) self).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            addListData(DataStoreManager.getListBook("LIST_BOOK_MARKS"));
                        }
                    });
                }
                break;

            case 8:
                // The search keyword is read once and sent as the search parameter with an empty
                // category id. The result list is appended without a page-count check.
                final String keySearch=bundle.getString("KEY_SEARCH");
                ((MainActivity) self).showIconToolbar(R.id.action_list_or_grid);
                RequestManager.getBookList(self,"all", "",keySearch, String.valueOf(currentPage), new ApiManager.CompleteListener() {
                    @Override
                    public void onSuccess(ApiResponse apiResponse) {

                        addListData(apiResponse.getDataList(Book.class));

                    }
                    @Override
                    public void onError(String message) {

                    }
                });
                break;
        }
    }
}
