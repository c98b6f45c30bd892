package com.google.android.gms.auth.api.signin;

import android.content.Intent;

/**
 * Stand-in for Google Sign-In's client (the Google sign-in SDK is served by no registry; this
 * stand-in signs no one in by itself).
 */
public class GoogleSignInClient {

    GoogleSignInClient() {
    }

    /**
     * The SDK's sign-in activity does not exist here, so this is a plain Intent; the result handed
     * in for it completes the sign-in.
     */
    public Intent getSignInIntent() {
        return new Intent();
    }
}
