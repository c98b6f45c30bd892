package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Stand-in for Google Sign-In's entry class (the Google sign-in SDK is served by no registry). It
 * signs no one in by itself: the account comes only from the activity result handed in for the
 * sign-in Intent, in its extras "id", "name", "email" and, optionally, "photo_url"; no "id" gives a
 * failed task.
 */
public final class GoogleSignIn {
    // Status code of the SDK's GoogleSignInStatusCodes.SIGN_IN_CANCELLED.
    private static final int SIGN_IN_CANCELLED = 12501;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String id = data != null ? data.getStringExtra("id") : null;
        // Any result without an id fails here as cancelled, while the SDK reports the status the
        // result carried.
        if (id == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        String photoUrl = data.getStringExtra("photo_url");
        return Tasks.forResult(new GoogleSignInAccount(id, data.getStringExtra("name"),
                data.getStringExtra("email"), photoUrl != null ? Uri.parse(photoUrl) : null));
    }
}
