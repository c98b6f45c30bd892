/*
 * Builds MainActivity with Robolectric, usually after start() has launched the StubServer through
 * TestSupport, and reaches screens as a user would. navigate() fires drawer items and
 * toolbarAction() fires toolbar menu items, each then idling the main looper so fragment
 * transactions are applied. Lists are read by laying each RecyclerView out in a tall fixed box and
 * taking the first non-empty text of every row. Counts that depend on the server are polled with
 * TestSupport.waitFor. start or startWithoutServer must set the fields server, controller and
 * activity before any helper runs.
 */
package com.selronex.ebookbasic.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.TestSupport;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.Book;
import com.selronex.ebookbasic.stubserver.StubServer;
import com.selronex.ebookbasic.view.fragment.FragmentCategory;
import com.selronex.ebookbasic.view.fragment.FragmentListBook;
import com.selronex.ebookbasic.view.fragment.FragmentSearch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowResources;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screens (home tabs, list or grid, categories, search, history, bookmarks) reached
 * through MainActivity's toolbar and drawer, with the server stand-in; and home without a server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Titles of the Library tab in display order. The test without a server expects the same list,
     * so this page does not depend on the server.
     */
    private static final List<String> LIBRARY = Arrays.asList("Lighthouse", "Orchard", "Garden", "Harbour");

    /**
     * Stays null in tests that run without a server, which is why tearDown checks it.
     */
    private StubServer server;
    /**
     * Kept so a test can recreate the activity; activity must be read from it again afterwards.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void homeShowsLibraryMostViewedAndLatestPages() {
        start();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Library", tabs.getTabAt(0).getText());
        assertEquals("Most viewed", tabs.getTabAt(1).getText());
        // The Library page is read without waiting. The server-fed pages are polled until ten
        // books, their first page, have arrived.
        assertEquals(LIBRARY, titles(homePage(0)));
        // Most viewed: highest read count first; latest: newest first; ten a page
        assertEquals(Arrays.asList("The Clockmaker's Apprentice", "The Lantern Road", "Night Train to Vell"),
                waitForTitles(homePage(1), 10).subList(0, 3));
        assertEquals(Arrays.asList("Paper Boats", "Under the Linden", "The Clockmaker's Apprentice"),
                waitForTitles(homePage(2), 10).subList(0, 3));
    }

    @Test
    public void listOrGridSwitchesEveryHomePageAndTheIcon() {
        start();
        MenuItem listOrGrid = toolbar().getMenu().findItem(R.id.action_list_or_grid);
        assertTrue(listOrGrid.isVisible());
        // The grid icon shows while the pages are single-column lists.
        assertEquals(R.drawable.ic_grid, iconOf(listOrGrid));

        // One switch turns every home page, not just the visible one, into a three-column grid and
        // stores list type 2. The second switch returns to one column and type 1.
        toolbarAction(R.id.action_list_or_grid);
        for (int i = 0; i < 3; i++) {
            assertEquals(3, columns(homePage(i)));
        }
        assertEquals(R.drawable.ic_list, iconOf(listOrGrid));
        assertEquals(2, DataStoreManager.getListType().getId());

        toolbarAction(R.id.action_list_or_grid);
        for (int i = 0; i < 3; i++) {
            assertEquals(1, columns(homePage(i)));
        }
        assertEquals(R.drawable.ic_grid, iconOf(listOrGrid));
        assertEquals(1, DataStoreManager.getListType().getId());

        // Pages that the pager restores when the screen is made again switch as well
        activity = controller.recreate().get();
        // After recreation the stored type is still 1, so one switch must give three columns on
        // the pages the pager restored. Idling first lets those pages attach.
        shadowOf(Looper.getMainLooper()).idle();
        toolbarAction(R.id.action_list_or_grid);
        for (int i = 0; i < 3; i++) {
            assertEquals(3, columns(homePage(i)));
        }
    }

    /**
     * ShadowNoServerResources makes server_url read as empty for this test only. The pager then
     * holds just the Library page, and the list or grid switch still works on it.
     */
    @Test
    @Config(shadows = ShadowNoServerResources.class)
    public void withoutServerHomeHasOnlyTheLibraryPageAndListOrGridWorks() {
        startWithoutServer();

        ViewPager pager = activity.findViewById(R.id.view_pagger);
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("Library", pager.getAdapter().getPageTitle(0));
        assertEquals(LIBRARY, titles(homePage(0)));

        toolbarAction(R.id.action_list_or_grid);
        assertEquals(3, columns(homePage(0)));
        assertEquals(R.drawable.ic_list, iconOf(toolbar().getMenu().findItem(R.id.action_list_or_grid)));
    }

    @Test
    public void categoryListsItsBooksAndLoadsTheSecondPageOnScroll() {
        start();
        navigate(R.id.nav_category);
        FragmentCategory categories = (FragmentCategory) shownFragment();
        assertEquals("Categories", toolbar().getTitle());
        RecyclerView categoryList = listOf(categories);
        // The category list is fed by the server, so it is polled until all four categories
        // arrive. It is then laid out so that rows exist to read and click.
        TestSupport.waitFor("categories", () -> categoryList.getAdapter().getItemCount() == 4);
        layOut(categoryList);
        assertEquals("Fiction", firstText(categoryList.getChildAt(0)));

        // Clicking the first row, Fiction, replaces the content with a FragmentListBook titled
        // after the category.
        categoryList.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentListBook fiction = (FragmentListBook) shownFragment();
        assertEquals("Fiction", toolbar().getTitle());
        // 13 books in the category: a first page of ten, the rest when the end of the list shows
        TestSupport.waitFor("first page", () -> fiction.getmAdapter().getItemCount() == 10);
        // Scrolling far past the laid-out end triggers the second page. Index 11 lies on that
        // page, so its title proves the page was appended after the first ten.
        listOf(fiction).scrollBy(0, 100000);
        List<String> titles = waitForTitles(fiction, 13);
        assertEquals("The Lantern Road", titles.get(0));
        assertEquals("The Copper Kite", titles.get(11));

        // Back returns to the categories
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shownFragment() instanceof FragmentCategory);
    }

    @Test
    public void searchListsMatchingBooksAndRefusesAnEmptyKeyword() {
        start();
        toolbarAction(R.id.action_search2);
        assertTrue(shownFragment() instanceof FragmentSearch);
        assertEquals("Search", toolbar().getTitle());
        EditText keyword = activity.findViewById(R.id.edt_search);
        View searchButton = activity.findViewById(R.id.imv_search);

        // With the keyword empty the click only shows a snackbar; idling lets it appear before its
        // text is read.
        searchButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.message_search_empty), snackbarText());

        // The upper-case keyword still matches "The Lantern Road", so matching ignores case, and
        // no other book matches.
        keyword.setText("LANTERN");
        searchButton.performClick();
        RecyclerView results = activity.findViewById(R.id.rcv_data);
        TestSupport.waitFor("search results", () -> results.getAdapter().getItemCount() > 0);
        assertEquals(Collections.singletonList("The Lantern Road"), titles(results));
    }

    @Test
    public void openedBooksAreInHistoryOnceAndClearEmptiesIt() {
        start();
        // Orchard twice, Lighthouse between: each book once, the latest opened first
        openBook(homePage(0), 1);
        openBook(homePage(0), 0);
        Intent opened = openBook(homePage(0), 1);
        // Each openBook call consumes its started intent, so only the last one is checked. It
        // targets DetailsBookActivity and carries the book as JSON under KEY_BOOK.
        assertEquals(DetailsBookActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Orchard", new Gson().fromJson(opened.getStringExtra("KEY_BOOK"), Book.class).getTitle());

        navigate(R.id.nav_history);
        // The stored history is shown after half a second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        FragmentListBook history = (FragmentListBook) shownFragment();
        assertEquals("History", toolbar().getTitle());
        assertEquals(Arrays.asList("Orchard", "Lighthouse"), titles(history));

        assertTrue(toolbar().getMenu().findItem(R.id.action_clear_history).isVisible());
        // Clearing empties both the shown adapter and the list stored under LIST_BOOK_HISTORY with
        // no waiting.
        toolbarAction(R.id.action_clear_history);
        assertEquals(0, history.getmAdapter().getItemCount());
        assertTrue(DataStoreManager.getListBook("LIST_BOOK_HISTORY").isEmpty());
    }

    @Test
    public void bookmarkedBookIsListedInBookmarks() {
        start();
        Intent opened = openBook(homePage(0), 2);
        // The details screen is built from the very intent the home list started, so it receives
        // the Garden book.
        DetailsBookActivity details = Robolectric.buildActivity(DetailsBookActivity.class, opened).setup().get();
        shadowOf(details).clickMenuItem(R.id.action_bookmark_book);
        details.finish();
        // Delivers the details screen's result to MainActivity, as if returning from it, before
        // the bookmarks are opened.
        shadowOf(activity).receiveResult(opened, Activity.RESULT_OK, null);

        navigate(R.id.nav_bookmarks);
        assertEquals("Bookmarks", toolbar().getTitle());
        assertEquals(Collections.singletonList("Garden"), titles((FragmentListBook) shownFragment()));
    }

    /**
     * server_url reads as empty, as in a build without a server.
     */
    @Implements(Resources.class)
    public static class ShadowNoServerResources extends ShadowResources {
        /**
         * The Resources object being shadowed, used to read every string other than server_url.
         */
        @RealObject
        private Resources realResources;

        /**
         * Only this getString overload is replaced. Every other id reads its real text through
         * getText.
         */
        @Implementation
        protected String getString(int id) {
            return id == R.string.server_url ? "" : realResources.getText(id).toString();
        }
    }

    private void start() {
        // Starts the server before the activity is built, so the activity can reach it from the
        // outset.
        server = TestSupport.startServer();
        startWithoutServer();
    }

    private void startWithoutServer() {
        // setup() takes the activity through create, start and resume before the controller is
        // kept.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Lays out the home pager, which makes its pages
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Toolbar toolbar() {
        return activity.findViewById(R.id.toolbar);
    }

    private Fragment shownFragment() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Performs the drawer item as if it were tapped, then idles so that the fragment it commits is
     * in place before the caller reads shownFragment.
     */
    private void navigate(int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void toolbarAction(int itemId) {
        toolbar().getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int iconOf(MenuItem item) {
        // Reads the resource the icon drawable was created from, which tells ic_grid apart from
        // ic_list.
        return shadowOf(item.getIcon()).getCreatedFromResId();
    }

    /** The home page at a position of the pager (FragmentPagerAdapter's tag). */
    private FragmentListBook homePage(int position) {
        // The home fragment sits in R.id.content; its pager's pages belong to its child fragment
        // manager.
        Fragment home = shownFragment();
        return (FragmentListBook) home.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pagger + ":" + position);
    }

    private static RecyclerView listOf(Fragment fragment) {
        return fragment.getView().findViewById(R.id.rcv_data);
    }

    private static int columns(FragmentListBook page) {
        RecyclerView.LayoutManager layoutManager = listOf(page).getLayoutManager();
        // A GridLayoutManager reports its span count; any other manager is counted as the
        // one-column list.
        return layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
    }

    /** Clicks the book at a position of a list and returns the started details screen. */
    private Intent openBook(FragmentListBook page, int position) {
        RecyclerView list = listOf(page);
        // Rows exist only after layout, so the list is laid out before the child at position is
        // clicked.
        layOut(list);
        // The row's card, around the cover, takes the click
        ((View) list.getChildAt(position).findViewById(R.id.rl_image).getParent()).performClick();
        // The intent is null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static List<String> waitForTitles(FragmentListBook page, int count) {
        // The condition is equality, so an adapter holding 11 items never satisfies an expected
        // count of 10.
        TestSupport.waitFor(count + " books", () -> page.getmAdapter().getItemCount() == count);
        return titles(page);
    }

    private static List<String> titles(FragmentListBook page) {
        return titles(listOf(page));
    }

    /** The title of every row, after laying the list out tall enough for all of them. */
    private static List<String> titles(RecyclerView list) {
        layOut(list);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(firstText(list.getChildAt(i)));
        }
        return titles;
    }

    private static void layOut(RecyclerView list) {
        // EXACTLY specs give the list this size whatever its parent. At 20000 pixels high, rows up
        // to that total height are created, so getChildCount counts them rather than only a
        // screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows that use data binding may still hold pending bindings; executing them puts the
            // texts into the views before they are read. Rows without a binding are left as they
            // are.
            ViewDataBinding binding = DataBindingUtil.getBinding(list.getChildAt(i));
            if (binding != null) {
                binding.executePendingBindings();
            }
        }
    }

    /** A row's first shown text: a book's title or a category's name. */
    private static String firstText(View row) {
        // Empty texts are skipped, so a blank first view still yields the title; a row with no
        // text at all gives the empty string.
        for (String text : TestSupport.texts(row)) {
            if (!text.isEmpty()) {
                return text;
            }
        }
        return "";
    }

    private String snackbarText() {
        // snackbar_text is the design library's id for a Snackbar's message view; the first match
        // in the activity is read.
        TextView text = activity.findViewById(R.id.snackbar_text);
        return text.getText().toString();
    }
}
