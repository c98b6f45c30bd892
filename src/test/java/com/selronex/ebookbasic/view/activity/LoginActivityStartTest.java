/*
 * Clicks btnStart on LoginActivity and follows the intent it starts. MainActivity must be the
 * target, the login screen must finish, and DataStoreManager must hold no user and a false status.
 * A MainActivity built from that same intent must show HomeFragment in its content container.
 */
package com.selronex.ebookbasic.view.activity;

import android.content.Intent;

import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.datastore.DataStoreManager;
import com.selronex.ebookbasic.view.fragment.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starting as a guest from the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityStartTest {

    @Test
    public void startOpensMainActivityOnHomeWithoutSigningIn() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        login.findViewById(R.id.btnStart).performClick();

        Intent started = shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(login.isFinishing());
        // A guest is not signed in
        assertNull(DataStoreManager.getUser());
        assertFalse(DataStoreManager.getStatus());

        // Building MainActivity from the captured intent keeps whatever extras LoginActivity set,
        // so the check covers the screen the guest actually reaches.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content) instanceof HomeFragment);
    }
}
