package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/**
 * Stand-in for Google Sign-In's account (the Google sign-in SDK is served by no registry; this
 * stand-in signs no one in by itself). Built only from the sign-in result handed in.
 */
public class GoogleSignInAccount {
    private final String id;
    private final String displayName;
    private final String email;
    private final Uri photoUrl;

    GoogleSignInAccount(String id, String displayName, String email, Uri photoUrl) {
        this.id = id;
        this.displayName = displayName;
        this.email = email;
        this.photoUrl = photoUrl;
    }

    public String getId() {
        return id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }
}
