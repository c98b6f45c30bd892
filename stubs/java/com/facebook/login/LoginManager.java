package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (the SDK is served by no registry). It signs no one
 * in by itself: logging in only records that a login is pending, since the SDK's login activity
 * does not exist here. The login completes with the activity result handed in for the SDK's login
 * request code (0xface): RESULT_OK with the extras "id", "name" and "email" gives onSuccess,
 * RESULT_CANCELED gives onCancel, anything else onError.
 */
public class LoginManager {
    private static final int LOGIN_REQUEST_CODE = 0xface;

    private static LoginManager instance;

    private boolean loginPending;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * A CallbackManager not made by its Factory fails here with ClassCastException, unlike the
     * SDK, which throws FacebookException.
     */
    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        return LoginManager.this.onActivityResult(resultCode, data, callback);
                    }
                });
    }

    /**
     * The SDK starts its login activity for result here; the stand-in only records the pending
     * login.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        loginPending = true;
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        // A result with no login waiting for it is not a login.
        if (!loginPending) {
            return false;
        }
        loginPending = false;

        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
            return true;
        }
        String id = data != null ? data.getStringExtra("id") : null;
        if (resultCode != Activity.RESULT_OK || id == null) {
            callback.onError(new FacebookException("Login failed"));
            return true;
        }
        JSONObject profile = new JSONObject();
        try {
            profile.put("id", id);
            profile.putOpt("name", data.getStringExtra("name"));
            profile.putOpt("email", data.getStringExtra("email"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onSuccess(new LoginResult(new AccessToken(profile)));
        return true;
    }
}
