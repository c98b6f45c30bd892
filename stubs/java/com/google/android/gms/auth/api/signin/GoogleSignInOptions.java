package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's options (the Google sign-in SDK is served by no registry; this
 * stand-in signs no one in by itself). The app only builds the default options with the email.
 */
public class GoogleSignInOptions {
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    private GoogleSignInOptions() {
    }

    public static final class Builder {

        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
