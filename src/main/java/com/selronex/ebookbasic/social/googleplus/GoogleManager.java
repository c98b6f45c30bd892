package com.selronex.ebookbasic.social.googleplus;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.selronex.ebookbasic.model.User;

/**
 * Signs in with Google: the client is made once per screen, signIn starts the sign-in and the
 * activity hands its result to handleGoogleSignInResult, which keeps the account as the user.
 */
public class GoogleManager {
    private static final String TAG = GoogleManager.class.getSimpleName();

    private static GoogleManager instance;

    private GoogleSignInClient mGoogleSignInClient;
    private User user;

    public static GoogleManager getInstance() {
        if (instance == null) {
            instance = new GoogleManager();
        }
        return instance;
    }

    public void initGoogleApiClient(FragmentActivity activity) {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    /**
     * The result comes back to the activity's onActivityResult under requestCode.
     */
    public void signIn(Activity activity, int requestCode) {
        activity.startActivityForResult(mGoogleSignInClient.getSignInIntent(), requestCode);
    }

    public void handleGoogleSignInResult(Intent data, IGoogle listener) {
        try {
            GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
            String avatar = account.getPhotoUrl() != null ? account.getPhotoUrl().toString() : "";
            // The user is built before the listener runs, since it saves getUser().
            user = new User(account.getId(), account.getDisplayName(), account.getEmail(), avatar);
            listener.onSuccess(account);
        } catch (ApiException e) {
            Log.e(TAG, "signInResult:failed code=" + e.getStatusCode());
            listener.onError();
        }
    }

    /**
     * The user of the last account signed in, or null.
     */
    public User getUser() {
        return user;
    }
}
