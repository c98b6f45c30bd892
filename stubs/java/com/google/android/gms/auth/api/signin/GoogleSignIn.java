package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's entry class (the Google sign-in SDK is served by no registry). It
 * signs no one in by itself: GoogleSignInClient.signIn only records the pending sign-in, and the
 * activity result handed in for that request code completes it. The result Intent carries the
 * account in its extras "id", "name", "email" and, optionally, "photo_url"; no pending sign-in,
 * or no "id", gives a failed task.
 */
public final class GoogleSignIn {
    // Status codes of the SDK's GoogleSignInStatusCodes.
    private static final int SIGN_IN_FAILED = 12500;
    private static final int SIGN_IN_CANCELLED = 12501;

    // The sign-in waiting for its result: its options and request code (-1 when none).
    static GoogleSignInOptions pendingOptions;
    static int pendingRequestCode = -1;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(options);
    }

    /**
     * The request code the pending sign-in waits on, or -1 when no sign-in is pending.
     */
    public static int getPendingRequestCode() {
        return pendingRequestCode;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInOptions options = pendingOptions;
        pendingOptions = null;
        pendingRequestCode = -1;
        if (options == null) {
            return Tasks.forException(new ApiException(SIGN_IN_FAILED));
        }
        String id = data != null ? data.getStringExtra("id") : null;
        if (id == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        String photoUrl = data.getStringExtra("photo_url");
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra("name"),
                options.emailRequested ? data.getStringExtra("email") : null,
                photoUrl != null ? Uri.parse(photoUrl) : null));
    }
}
