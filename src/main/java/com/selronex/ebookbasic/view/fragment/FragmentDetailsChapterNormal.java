package com.selronex.ebookbasic.view.fragment;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.base.view.BaseFragmentBinding;
import com.selronex.ebookbasic.base.vm.BaseViewModel;
import com.selronex.ebookbasic.databinding.FragmentDetailsChapterNormalBinding;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.listener.IOnRefresh;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.model.ChapterPage;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;
import com.selronex.ebookbasic.view.adapter.ChapterAdapter;
import com.selronex.ebookbasic.view.adapter.ChapterNormalPagerAdapter;
import com.selronex.ebookbasic.viewmodel.fragment.DetailsChapterNormalVM;

import java.util.ArrayList;
import java.util.List;

/**
 * Reader for a text chapter: its pages come from the server a request page at a time and show in
 * vp_normal.
 */
public class FragmentDetailsChapterNormal extends BaseFragmentBinding {
    private DetailsChapterNormalVM viewModel;
    private FragmentDetailsChapterNormalBinding binding;
    private Chapter chapter;
    private int flag;
    private IOnRefresh onRefresh;
    private List<ChapterPage> listPage = new ArrayList<>();
    private int currentPage;
    private int totalPage;
    private boolean isLoading;
    // The page Continue goes to, -1 once it is shown or when reading starts at the first page
    private int indexContinue = -1;

    public static FragmentDetailsChapterNormal newInstance(Chapter chapter, int flag) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CHAPTER", chapter);
        // ChapterAdapter.START or CONTINUES; kept in the arguments so it outlives re-creation
        bundle.putInt("KEY_FLAG", flag);
        FragmentDetailsChapterNormal fragment = new FragmentDetailsChapterNormal();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutInflate() {
        return R.layout.fragment_details_chapter_normal;
    }

    @Override
    protected void initialize() {
        chapter = getArguments().getParcelable("KEY_CHAPTER");
        flag = getArguments().getInt("KEY_FLAG");
    }

    @Override
    protected BaseViewModel getViewModel() {
        viewModel = new DetailsChapterNormalVM(self, chapter);
        return viewModel;
    }

    @Override
    protected void setViewDataBinding(ViewDataBinding binding) {
        this.binding = (FragmentDetailsChapterNormalBinding) binding;
        this.binding.setViewModel(viewModel);
    }

    @Override
    protected void initView(View view) {
        binding.vpNormal.setAdapter(new ChapterNormalPagerAdapter(self, listPage));
        binding.vpNormal.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The next request page loads when the last loaded page shows
                if (position == listPage.size() - 1 && currentPage < totalPage) {
                    getData(currentPage + 1);
                }
            }
        });
        if (flag == ChapterAdapter.CONTINUES) {
            indexContinue = Integer.parseInt(DataStoreManager.getIndexChapter(self, chapter));
        }
        getData(1);
    }

    private void getData(final int page) {
        if (isLoading) {
            return;
        }
        isLoading = true;
        RequestManager.getChapterByChapterId(self, chapter.getId(), String.valueOf(page), new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                isLoading = false;
                currentPage = page;
                totalPage = Integer.parseInt(response.getValueFromRoot("total_page"));
                listPage.addAll(response.getDataList(ChapterPage.class));
                binding.vpNormal.getAdapter().notifyDataSetChanged();
                // Continue loads request pages until the saved page is among them
                if (indexContinue >= 0) {
                    if (indexContinue < listPage.size() || currentPage >= totalPage) {
                        binding.vpNormal.setCurrentItem(indexContinue);
                        indexContinue = -1;
                    } else {
                        getData(currentPage + 1);
                    }
                }
            }

            @Override
            public void onError(String message) {
                isLoading = false;
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The current page is saved so Continue can open it again
        if (!listPage.isEmpty()) {
            DataStoreManager.saveIndexChapter(self, chapter, String.valueOf(binding.vpNormal.getCurrentItem()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (onRefresh != null) {
            onRefresh.refresh();
        }
    }

    /**
     * The host's list is refreshed when this reader closes, as the page saved on stop shows the
     * Continue button.
     */
    public void setOnRefresh(IOnRefresh onRefresh) {
        this.onRefresh = onRefresh;
    }
}
