package com.selronex.ebookbasic.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.github.mertakdut.Reader;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.configs.Apis;
import com.selronex.ebookbasic.configs.Config;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.datastore.Library;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.view.fragment.FragmentAbout;
import com.selronex.ebookbasic.view.fragment.FragmentCategory;
import com.selronex.ebookbasic.view.fragment.FragmentFeedback;
import com.selronex.ebookbasic.view.fragment.FragmentListBook;
import com.selronex.ebookbasic.view.fragment.FragmentSearch;
import com.selronex.ebookbasic.view.fragment.FragmentSettings;
import com.selronex.ebookbasic.view.fragment.HomeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Main screen: a toolbar over the fragment container R.id.content, and a navigation drawer that
 * switches between the app's screens. It opens on the home screen.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    // Least time between two full-screen ads
    private static final long ADS_INTERVAL = 60 * 1000;
    // Start of the current ads interval: app start, then the last time timeoutPassed returned true
    private static long lastTimeAds = SystemClock.elapsedRealtime();
    // Cover of each library book, keyed by the book's id (its position in settings.json)
    private static SparseArray<Bitmap> booksImageBitmaps = new SparseArray<>();

    public MenuItem itemListOrGrid;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    private NavigationView navigationView;
    private ActionBarDrawerToggle toggle;
    private ProgressBar progressBar;

    public static SparseArray<Bitmap> getBooksImageBitmaps() {
        return booksImageBitmaps;
    }

    /**
     * True when at least ADS_INTERVAL has passed since the last time this returned true; the first
     * call counts from app start.
     */
    public static boolean timeoutPassed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastTimeAds >= ADS_INTERVAL) {
            lastTimeAds = now;
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loadBooksImageBitmaps();
        initView();
        // After a re-creation the fragment manager brings back the shown screen by itself
        if (savedInstanceState == null) {
            showFragment(newHomeFragment());
        }
    }

    private void initView() {
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The menu is inflated once here, so the screens can show or hide its items at any time
        toolbar.inflateMenu(R.menu.main);
        itemListOrGrid = toolbar.getMenu().findItem(R.id.action_list_or_grid);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
        showIconToolbar();

        toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.nav_open, R.string.nav_close);
        // Shown instead of the drawer icon by initTootlbarNavi(true)
        toggle.setHomeAsUpIndicator(R.drawable.abc_ic_ab_back_material);
        toggle.setToolbarNavigationClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
    }

    /**
     * Copies each library epub out of the assets into the cache, only to read its cover (the
     * reader opens its own copy), and keeps the cover; other books, and epubs without a cover, get
     * the placeholder.
     */
    private void loadBooksImageBitmaps() {
        // The covers of the shipped books never change, so they are read once
        if (booksImageBitmaps.size() > 0) {
            return;
        }
        for (Book book : Library.getLibraryBooks(this)) {
            Bitmap bitmap = null;
            if ("epubFile".equals(book.getType())) {
                try {
                    File file = new File(getCacheDir(), new File(book.getPath()).getName());
                    try (InputStream in = getAssets().open(book.getPath()); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[1024];
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                        }
                    }
                    Reader reader = new Reader();
                    reader.setFullContent(file.getPath());
                    byte[] cover = reader.getCoverImage();
                    if (cover != null) {
                        bitmap = BitmapFactory.decodeByteArray(cover, 0, cover.length);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (bitmap == null) {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.placeholder);
            }
            booksImageBitmaps.put(Integer.parseInt(book.getId()), bitmap);
        }
    }

    /**
     * Home has only the library page when no server address is set.
     */
    private HomeFragment newHomeFragment() {
        HomeFragment fragment = HomeFragment.newInstance();
        fragment.getArguments().putBoolean("API_DISABLED", !Apis.isApiEnabled(this));
        return fragment;
    }

    /**
     * A stored list of books: option 6 is the history, 7 the bookmarks.
     */
    private FragmentListBook newListBook(int option, int title) {
        Bundle bundle = new Bundle();
        bundle.putInt("OPTIONS_FRAGMENT_LIST_BOOK", option);
        bundle.putString("KEY_TITLE_TOOLBAR", getString(title));
        FragmentListBook fragment = FragmentListBook.newInstance(false);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void showFragment(Fragment fragment) {
        // A category's book list is left first, so back does not return to it
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.content, fragment).commit();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment = null;
        switch (item.getItemId()) {
            case R.id.nav_home:
                fragment = newHomeFragment();
                break;
            case R.id.nav_category:
                fragment = FragmentCategory.newInstance();
                break;
            case R.id.nav_search:
                fragment = FragmentSearch.newInstance();
                break;
            case R.id.nav_history:
                fragment = newListBook(6, R.string.nav_history);
                break;
            case R.id.nav_bookmarks:
                fragment = newListBook(7, R.string.nav_bookmarks);
                break;
            case R.id.nav_settings:
                fragment = FragmentSettings.newInstance();
                break;
            case R.id.nav_feedback:
                fragment = FragmentFeedback.newInstance();
                break;
            case R.id.nav_about:
                fragment = FragmentAbout.newInstance();
                break;
        }
        // The list screens set their own title and items when they start
        setToolbarTitle(item.getTitle().toString());
        showIconToolbar();
        showFragment(fragment);
        drawerLayout.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content);
        switch (item.getItemId()) {
            case R.id.action_search2:
                navigationView.setCheckedItem(R.id.nav_search);
                showFragment(FragmentSearch.newInstance());
                return true;
            case R.id.action_list_or_grid:
                // 1 is the list, 2 the grid; the shown screen switches and the choice is kept
                int type = DataStoreManager.getListType().getId() == 2 ? 1 : 2;
                if (fragment instanceof HomeFragment) {
                    ((HomeFragment) fragment).setTypeList();
                } else if (fragment instanceof FragmentSearch) {
                    ((FragmentSearch) fragment).setUpListOrGrid(type);
                } else if (fragment instanceof FragmentListBook) {
                    ((FragmentListBook) fragment).setUpListOrGrid(type);
                }
                // Config.getListTypes() holds the ids 1 and 2 in that order
                DataStoreManager.saveListType(Config.getListTypes().get(type - 1));
                setIconListOrGrid();
                return true;
            case R.id.action_clear_history:
                DataStoreManager.clearListBook("LIST_BOOK_HISTORY");
                if (fragment instanceof FragmentListBook) {
                    ((FragmentListBook) fragment).getmAdapter().removeAll();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The icon shows the type the list switches to.
     */
    private void setIconListOrGrid() {
        if (DataStoreManager.getListType().getId() == 2) {
            itemListOrGrid.setIcon(R.drawable.ic_list);
        } else {
            itemListOrGrid.setIcon(R.drawable.ic_grid);
        }
    }

    /**
     * Shows only the toolbar items given, none when no id is given, on the saved theme's colour.
     */
    public void showIconToolbar(int... itemIds) {
        toolbar.setBackgroundColor(Color.parseColor(DataStoreManager.getTheme().getColorPrimary()));
        for (int i = 0; i < toolbar.getMenu().size(); i++) {
            MenuItem item = toolbar.getMenu().getItem(i);
            boolean visible = false;
            for (int itemId : itemIds) {
                if (item.getItemId() == itemId) {
                    visible = true;
                }
            }
            item.setVisible(visible);
        }
        setIconListOrGrid();
    }

    public void setToolbarTitle(int resId) {
        toolbar.setTitle(resId);
    }

    public void setToolbarTitle(String title) {
        toolbar.setTitle(title);
    }

    /**
     * A back arrow in place of the drawer icon, used on a category's book list; it goes back to
     * the categories.
     */
    public void initTootlbarNavi(boolean isBack) {
        toggle.setDrawerIndicatorEnabled(!isBack);
    }

    public void showSnackBar(int resId) {
        Snackbar.make(findViewById(R.id.content), resId, Snackbar.LENGTH_SHORT).show();
    }

    public void showProgress(boolean isShow) {
        progressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Books are opened with this activity's startActivityForResult, so request 69 reaches the
     * fragments only from here; the pages of HomeFragment are its child fragments.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 69) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
                for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                    child.onActivityResult(requestCode, resultCode, data);
                }
            }
        }
    }
}
