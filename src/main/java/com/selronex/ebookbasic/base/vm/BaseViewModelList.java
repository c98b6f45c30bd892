package com.selronex.ebookbasic.base.vm;

import android.databinding.ObservableInt;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selronex.ebookbasic.base.view.BaseListFragmentBinding;
import com.selronex.ebookbasic.datastore.DataStoreManager;

import java.util.ArrayList;
import java.util.List;

/**
 * View model of a paged list. The list is shared with the adapter, so new items are added here
 * only and the adapter is just notified.
 */
public abstract class BaseViewModelList extends BaseViewModel {
    /**
     * Visibility of the "no data" label: GONE while the list has items, VISIBLE when it is empty.
     */
    public ObservableInt isDataAvailable = new ObservableInt(View.VISIBLE);

    /**
     * Never reassigned, since getListData hands out this same list.
     */
    private List<Object> listData = new ArrayList<>();
    private RecyclerView rcvData;
    /**
     * Pages are counted from 1.
     */
    private int currentPage = 1;
    private boolean isLoading;
    private boolean isLoadMoreComplete;

    public BaseViewModelList(BaseListFragmentBinding fragment) {
        // Made in the fragment's getViewModel, after onAttach, so the context is the host activity.
        super(fragment.getContext());
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public List getListData() {
        return listData;
    }

    /**
     * Called once the list and its adapter are in place; asks for the first page.
     */
    public void setRecyclerView(RecyclerView rcvData) {
        this.rcvData = rcvData;
        currentPage = 1;
        // Set before the request, so scrolling cannot ask for page 2 while page 1 is loading.
        isLoading = true;
        getData(currentPage);
    }

    public void addListData(List<?> data) {
        // A list emptied by a refresh starts again from the first page.
        if (listData.isEmpty()) {
            currentPage = 1;
            isLoadMoreComplete = false;
        }
        // A null page still ends the load, so scrolling can ask again.
        if (data != null) {
            listData.addAll(data);
        }
        isLoading = false;
        isDataAvailable.set(listData.isEmpty() ? View.VISIBLE : View.GONE);
        // rcvData is null before setRecyclerView and after destroy, and the adapter may still be
        // unset.
        if (rcvData != null && rcvData.getAdapter() != null) {
            rcvData.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Stops loading more pages once the current page is the last one.
     */
    public void checkLoadingMoreComplete(int totalPage) {
        // For example, page 3 of 3 stops paging; a totalPage of 0 stops it too.
        isLoadMoreComplete = currentPage >= totalPage;
    }

    /**
     * Asks for the next page when the last item is visible; one page at a time.
     */
    public RecyclerView.OnScrollListener getOnScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isLoading || isLoadMoreComplete
                        || !(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) {
                    return;
                }
                // GridLayoutManager is a LinearLayoutManager too.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int lastVisible = layoutManager.findLastVisibleItemPosition();
                // A negative position means nothing is shown. With 20 items, position 19 being
                // visible asks for the next page.
                if (lastVisible >= 0 && lastVisible >= layoutManager.getItemCount() - 1) {
                    isLoading = true;
                    // Raised before the request and not lowered if it fails.
                    currentPage++;
                    getData(currentPage);
                }
            }
        };
    }

    public String getBackgroundMain() {
        // Any other value, null included, gives the light background.
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp()))
            return DataStoreManager.getTheme().getBackgroundMainDark();
        else
            return DataStoreManager.getTheme().getBackgroundMainLight();
    }

    /**
     * Lets go of the list view; answers that arrive later only fill the list.
     */
    @Override
    public void destroy() {
        rcvData = null;
    }
}
