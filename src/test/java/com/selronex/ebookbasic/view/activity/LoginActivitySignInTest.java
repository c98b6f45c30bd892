/*
 * Drives LoginActivity under Robolectric through its two sign-in buttons. Each online test clicks
 * a button and passes onActivityResult a hand-built account intent. assertSignedIn then checks
 * that DataStoreManager holds that user with a true status, that MainActivity was started and that
 * the login screen is finishing. The offline test first removes the active network, so each click
 * only shows a toast. It then checks that a late result leaves the store empty and the screen
 * open.
 */
package com.selronex.ebookbasic.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Signing in with Facebook or Google: a sign-in result handed to LoginActivity saves the user and
 * opens MainActivity; offline, either button shows the network error and starts no sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivitySignInTest {

    /**
     * Builds the result data LoginActivity reads back: only the extras id, name and email, with no
     * action or component.
     */
    private static Intent account(String id, String name, String email) {
        return new Intent().putExtra("id", id).putExtra("name", name).putExtra("email", email);
    }

    /**
     * Checks every effect of a completed sign-in, field by field, then the stored status.
     * Robolectric's getNextStartedActivity removes the intent it returns, so this check works once
     * per sign-in.
     */
    private static void assertSignedIn(LoginActivity activity, String id, String name, String email) {
        User user = DataStoreManager.getUser();
        assertEquals(id, user.getId());
        assertEquals(name, user.getName());
        assertEquals(email, user.getEmail());
        assertTrue(DataStoreManager.getStatus());
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void facebookResultSavesUserAndOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.btnFacebook).performClick();
        // The Facebook click starts no activity here, so the intent that assertSignedIn later
        // finds can only come from handling the result.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Delivers the account under request code 64206, the code this test pairs with the
        // Facebook button.
        activity.onActivityResult(64206, Activity.RESULT_OK, account("fb-7", "Ann Reader", "ann@example.com"));

        assertSignedIn(activity, "fb-7", "Ann Reader", "ann@example.com");
    }

    @Test
    public void googleResultSavesUserAndOpensMain() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();

        activity.findViewById(R.id.btnGoogle).performClick();
        // The Google button starts an activity for result with request code 999, and the result
        // below must carry that same code.
        assertEquals(999, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        activity.onActivityResult(999, Activity.RESULT_OK, account("g-42", "Bo Page", "bo@example.com"));

        assertSignedIn(activity, "g-42", "Bo Page", "bo@example.com");
    }

    @Test
    public void offlineBothButtonsShowNetworkErrorAndStartNoSignIn() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A sign-in that an earlier test left waiting is ended first.
        activity.onActivityResult(64206, Activity.RESULT_CANCELED, null);
        // With no active network, each button click below must stop at the network error toast.
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String networkError = activity.getString(R.string.msg_connection_network_error);

        for (int button : new int[]{R.id.btnFacebook, R.id.btnGoogle}) {
            // Cleared before each click so the check sees only the toast from this button.
            ShadowToast.reset();
            activity.findViewById(button).performClick();
            assertEquals(networkError, ShadowToast.getTextOfLatestToast());
        }

        // No sign-in is waiting: Google's activity was not started, and a Facebook result is no login.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // A result under the Facebook code after only offline clicks must change nothing: no user,
        // status false, no activity started and the screen still open.
        activity.onActivityResult(64206, Activity.RESULT_OK, account("fb-8", "Cy Offline", "cy@example.com"));
        assertNull(DataStoreManager.getUser());
        assertFalse(DataStoreManager.getStatus());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
