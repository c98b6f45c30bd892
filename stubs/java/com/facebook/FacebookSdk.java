package com.facebook;

import android.content.Context;

/**
 * Stand-in for the Facebook SDK (served by no registry). It has only the members the app's
 * FacebookManager and LoginActivity call, needs no network service and signs no one in by itself: a
 * sign-in completes only with the activity result that a test or a try hands in.
 */
public final class FacebookSdk {
    // Request codes of the SDK's activities start here; login uses this one (0xface).
    private static final int CALLBACK_REQUEST_CODE_OFFSET = 0xface;

    private static boolean initialized;

    private FacebookSdk() {
    }

    /**
     * The real SDK reads the app id and sets up its services here; the stand-in only records that
     * it was called, since LoginManager refuses to work before it, as the SDK does.
     */
    public static void sdkInitialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static int getCallbackRequestCodeOffset() {
        return CALLBACK_REQUEST_CODE_OFFSET;
    }
}
