package com.selronex.ebookbasic.social.googleplus;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Outcome of a Google sign-in; on success GoogleManager has already turned the account into its
 * user.
 */
public interface IGoogle {
    void onSuccess(GoogleSignInAccount account);

    void onError();
}
