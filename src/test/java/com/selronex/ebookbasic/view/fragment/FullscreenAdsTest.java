/*
 * Counts the fullscreen ads requested through the SDK's FastTrackAdsController around two
 * triggers. One is moving MainActivity's drawer to a book list; the other is leaving
 * DetailsBookActivity's epub reader with back. Time moves by idling the main looper for set
 * durations, and startInterval first opens MainActivity.timeoutPassed once, so each test measures
 * from a fresh interval. Each test checks that 59 seconds bring no ad and one more second brings
 * exactly one, under its placement name.
 */
package com.selronex.ebookbasic.view.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.appsgeyser.sdk.AppsgeyserSDK;
import com.appsgeyser.sdk.FastTrackAdsController;
import com.google.gson.Gson;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.datastore.Library;
import com.selronex.ebookbasic.view.activity.DetailsBookActivity;
import com.selronex.ebookbasic.view.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Full-screen ads: an ad is asked for when a book list opens or the epub reader closes, but only
 * once a minute (MainActivity.timeoutPassed) has passed since the last one.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenAdsTest {
    /**
     * Counts are read as differences from a before value taken in each test, so totals from
     * earlier tests do not matter.
     */
    private final FastTrackAdsController ads = AppsgeyserSDK.getFastTrackAdsController();

    private static void pass(Duration time) {
        // Idling for a duration advances Robolectric's clock by that time and runs whatever falls
        // due in it.
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /**
     * Lets time pass until the gate opens once, so a new interval starts now, whatever the
     * static timer kept from an earlier test.
     */
    private static void startInterval() {
        while (!MainActivity.timeoutPassed()) {
            // Hour-long steps overshoot the one-minute interval, so few rounds are needed whatever
            // time the timer last kept.
            pass(Duration.ofHours(1));
        }
    }

    private static void navigate(MainActivity activity, int navId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(navId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the first chapter in the epub reader and leaves it with back. */
    private static void openAndCloseReader(DetailsBookActivity activity, RecyclerView chapters) {
        // The row exists only because the caller laid the chapter list out; its read-now view
        // opens the reader.
        chapters.getChildAt(0).findViewById(R.id.tv_read_now).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.content_details)
                instanceof FragmentDetailsChapterEpub);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingABookListShowsAnAdOnlyOnceTheIntervalHasPassed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This first navigation comes before the interval starts, so any ad it requests falls
        // outside before.
        navigate(activity, R.id.nav_history);
        startInterval();
        int before = ads.getFullscreenCount();

        // 59 seconds stay inside the interval, so opening bookmarks requests no ad. One more
        // second reaches the minute, and opening history requests exactly one, placed as
        // on_resume.
        pass(Duration.ofSeconds(59));
        navigate(activity, R.id.nav_bookmarks);
        assertEquals(before, ads.getFullscreenCount());

        pass(Duration.ofSeconds(1));
        navigate(activity, R.id.nav_history);
        assertEquals(before + 1, ads.getFullscreenCount());
        assertEquals("on_resume", ads.getLastPlacement());

        // The ad just shown restarted the interval, so an immediate second list gets none.
        navigate(activity, R.id.nav_bookmarks);
        assertEquals(before + 1, ads.getFullscreenCount());
    }

    @Test
    public void closingTheEpubReaderShowsAnAdOnlyOnceTheIntervalHasPassed() {
        // The first library book is serialised as JSON under KEY_BOOK, the form the details screen
        // reads.
        String book = new Gson().toJson(Library.getLibraryBooks(RuntimeEnvironment.getApplication()).get(0));
        DetailsBookActivity activity = Robolectric.buildActivity(DetailsBookActivity.class,
                new Intent().putExtra("KEY_BOOK", book)).setup().get();
        RecyclerView chapters = activity.findViewById(R.id.rcv_chapter);
        // Laid out by hand so the first chapter row exists to be clicked.
        chapters.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        chapters.layout(0, 0, 480, 800);
        startInterval();
        int before = ads.getFullscreenCount();

        pass(Duration.ofSeconds(59));
        openAndCloseReader(activity, chapters);
        assertEquals(before, ads.getFullscreenCount());

        pass(Duration.ofSeconds(1));
        openAndCloseReader(activity, chapters);
        assertEquals(before + 1, ads.getFullscreenCount());
        // Leaving the reader uses the on_timeout placement, not the list's on_resume.
        assertEquals("on_timeout", ads.getLastPlacement());
    }
}
