package com.selronex.ebookbasic;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selronex.ebookbasic.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared by the tests: the server stand-in on the port that the app's server_url names, and a wait that
 * runs the main looper while requests and tasks finish on their own threads.
 */
public final class TestSupport {

    private TestSupport() {
    }

    /** Starts the stand-in on the port of the address that the app reads (string server_url). */
    public static StubServer startServer() {
        // The port comes from the app's own string, so tests and app meet on one port; Uri.getPort
        // gives -1 when the address names none.
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url);
        return StubServer.start(Uri.parse(url).getPort());
    }

    /** Runs the main looper until the condition holds, failing after ten seconds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        // This is a wall-clock deadline: answers come from other threads, so the looper is idled
        // many times rather than once.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idled before the check, so callbacks already posted to the main thread run before
            // the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                // Gives the background threads time to post; 10000 ms at 20 ms per round is at
                // most about 500 checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of going unnoticed.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    /** The shown texts below a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden group hides its whole subtree, so none of its texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
