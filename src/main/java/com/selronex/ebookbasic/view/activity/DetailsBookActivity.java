package com.selronex.ebookbasic.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.databinding.FragmentChapterBinding;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.datastore.Library;
import com.selronex.ebookbasic.listener.IOnRefresh;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.model.Chapter;
import com.selronex.ebookbasic.modelmanager.RequestManager;
import com.selronex.ebookbasic.network.ApiManager;
import com.selronex.ebookbasic.network.ApiResponse;
import com.selronex.ebookbasic.view.adapter.ChapterAdapter;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterEpub;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterMp3;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterNormal;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterPdf;
import com.selronex.ebookbasic.view.fragment.FragmentDetailsChapterVideo;

import java.util.ArrayList;
import java.util.List;

/**
 * A book's chapter list; a chapter opens in the reader for its type, over the list in
 * content_details. The book comes as JSON in "KEY_BOOK".
 */
public class DetailsBookActivity extends AppCompatActivity implements IOnRefresh {
    private Book book;
    private boolean openLastChapter;
    private Toolbar toolbar;
    private FragmentChapterBinding binding;
    private List<Chapter> listChapter = new ArrayList<>();
    private ChapterAdapter mAdapter;
    private TextView tvFooter;
    private boolean isFullScreen;
    private int currentPage;
    private int totalPage;
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_book);
        book = new Gson().fromJson(getIntent().getStringExtra("KEY_BOOK"), Book.class);
        openLastChapter = getIntent().getBooleanExtra("KEY_OPEN_LAST_CHAPTER", false);

        if (DataStoreManager.isScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getColorPrimary()));
        toolbar.setTitle(book.getTitle());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initChapterList();

        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                showChapterList();
            }
        });
        // A reader restored with this screen is open already
        showChapterList();
    }

    /**
     * The chapter list is hidden while a reader is open over it, so it takes no touches.
     */
    private void showChapterList() {
        binding.getRoot().setVisibility(getSupportFragmentManager().getBackStackEntryCount() > 0 ? View.GONE : View.VISIBLE);
    }

    private void initChapterList() {
        binding = FragmentChapterBinding.bind(findViewById(R.id.layout_chapter));
        if ("Dark".equals(DataStoreManager.getTypeBackgroundApp())) {
            binding.rcvChapter.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainDark()));
        } else {
            binding.rcvChapter.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getBackgroundMainLight()));
        }
        binding.rcvChapter.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChapterAdapter(this, listChapter);
        mAdapter.setIOnItemClick(new ChapterAdapter.IOnItemClick() {
            @Override
            public void onClick(int positionItem, int typePlay) {
                if (positionItem != RecyclerView.NO_POSITION) {
                    openChapter(listChapter.get(positionItem), typePlay);
                }
            }
        });
        binding.rcvChapter.setAdapter(mAdapter);

        if (book.isLibrary()) {
            listChapter.addAll(Library.getChapter(book));
            mAdapter.notifyDataSetChanged();
            scrollToLastChapter();
        } else {
            // The next page of chapters loads when the end of the list shows
            binding.rcvChapter.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (!isLoading && currentPage < totalPage && !recyclerView.canScrollVertically(1)) {
                        getData(currentPage + 1);
                    }
                }
            });
            getData(1);
        }
    }

    private void getData(final int page) {
        isLoading = true;
        RequestManager.getChapterByBookId(this, "", "", book.getId(), String.valueOf(page), new ApiManager.CompleteListener() {
            @Override
            public void onSuccess(ApiResponse response) {
                isLoading = false;
                currentPage = page;
                totalPage = Integer.parseInt(response.getValueFromRoot("total_page"));
                listChapter.addAll(response.getDataList(Chapter.class));
                mAdapter.notifyDataSetChanged();
                if (page == 1) {
                    scrollToLastChapter();
                }
            }

            @Override
            public void onError(String message) {
                isLoading = false;
            }
        });
    }

    /**
     * With KEY_OPEN_LAST_CHAPTER the list opens at the last chapter that has a saved page.
     */
    private void scrollToLastChapter() {
        if (!openLastChapter) {
            return;
        }
        for (int i = listChapter.size() - 1; i >= 0; i--) {
            if (!DataStoreManager.getIndexChapter(this, listChapter.get(i)).equals("-1")) {
                binding.rcvChapter.scrollToPosition(i);
                return;
            }
        }
    }

    /**
     * Opens the reader for the chapter's type; typePlay is ChapterAdapter.START or CONTINUES.
     */
    private void openChapter(Chapter chapter, int typePlay) {
        Fragment fragment;
        switch (chapter.getType()) {
            case "epub":
                fragment = FragmentDetailsChapterEpub.newInstance(chapter, book, typePlay);
                break;
            case "pdf":
                fragment = FragmentDetailsChapterPdf.newInstance(chapter, typePlay);
                break;
            case "normal":
                fragment = FragmentDetailsChapterNormal.newInstance(chapter, typePlay);
                break;
            case "video":
                fragment = FragmentDetailsChapterVideo.newInstance(chapter);
                break;
            default:
                // mp3 and any other playable type
                fragment = FragmentDetailsChapterMp3.newInstance(chapter);
                break;
        }
        getSupportFragmentManager().beginTransaction().add(R.id.content_details, fragment).addToBackStack(null).commit();
    }

    /**
     * Every reader gets the refresh callback here, also one the system restores with this screen,
     * since the epub reader calls it without a null check.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof FragmentDetailsChapterEpub) {
            ((FragmentDetailsChapterEpub) fragment).setOnRefresh(this);
        } else if (fragment instanceof FragmentDetailsChapterPdf) {
            ((FragmentDetailsChapterPdf) fragment).setOnRefresh(this);
        } else if (fragment instanceof FragmentDetailsChapterNormal) {
            ((FragmentDetailsChapterNormal) fragment).setOnRefresh(this);
        }
    }

    /**
     * Called by a reader when it closes: a page saved on the way out shows the Continue button.
     */
    @Override
    public void refresh() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.details_book, menu);
        if (DataStoreManager.isBookMarks(book.getId(), "LIST_BOOK_MARKS")) {
            menu.findItem(R.id.action_bookmark_book).setIcon(R.drawable.ic_book_marks_yellow);
        } else {
            menu.findItem(R.id.action_bookmark_book).setIcon(R.drawable.ic_book_marks_white);
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_bookmark_book:
                if (DataStoreManager.isBookMarks(book.getId(), "LIST_BOOK_MARKS")) {
                    deleteBookrMarks();
                } else {
                    addBookrMarks();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void addBookrMarks() {
        DataStoreManager.addBook(book, "LIST_BOOK_MARKS");
        // The menu is built again so the icon follows the stored state
        invalidateOptionsMenu();
    }

    public void deleteBookrMarks() {
        DataStoreManager.removeBook(book.getId(), "LIST_BOOK_MARKS");
        invalidateOptionsMenu();
    }

    /**
     * The reader's page indicator; it shows again when full screen ends.
     */
    public void setFooterChapter(TextView tvFooter) {
        this.tvFooter = tvFooter;
    }

    public void showFullScreen(boolean isFullScreen) {
        this.isFullScreen = isFullScreen;
        if (isFullScreen) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.GONE);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            toolbar.setVisibility(View.VISIBLE);
            if (tvFooter != null) {
                tvFooter.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen, then closes the reader or this screen
        if (isFullScreen) {
            showFullScreen(false);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * RESULT_OK tells the book list to load again, as bookmarks may have changed.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
    }
}
