package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (served by no registry). It has only the members the app's
 * FacebookManager and LoginActivity call, needs no network service and signs no one in by itself: a
 * sign-in completes only with the activity result that a test or a try hands in.
 */
public final class FacebookSdk {

    private FacebookSdk() {
    }

    /**
     * The real SDK reads the app id and sets up its services here; the stand-in has none to set up.
     */
    public static void sdkInitialize(Context context) {
    }
}
