package com.google.android.gms.auth.api.signin;

/**
 * Stand-in for Google Sign-In's client (the Google sign-in SDK is served by no registry; this
 * stand-in signs no one in by itself).
 */
public class GoogleSignInClient {
    private final GoogleSignInOptions options;

    GoogleSignInClient(GoogleSignInOptions options) {
        this.options = options;
    }

    /**
     * Takes the place of starting the SDK's sign-in activity for result (the SDK's
     * getSignInIntent()): that activity does not exist here, so this only records that a sign-in
     * is pending for requestCode; the result handed in for it completes the sign-in.
     */
    public void signIn(int requestCode) {
        GoogleSignIn.pendingOptions = options;
        GoogleSignIn.pendingRequestCode = requestCode;
    }
}
