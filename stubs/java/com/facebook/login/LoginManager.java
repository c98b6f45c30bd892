package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collection;

/**
 * Stand-in for the Facebook SDK's LoginManager (the SDK is served by no registry). It signs no one
 * in by itself: logging in only records that a login is pending, since the SDK's login activity
 * does not exist here. The login completes with the activity result handed in for request code
 * FacebookSdk.getCallbackRequestCodeOffset() (0xface): RESULT_OK with the extras "id", "name" and
 * "email" gives onSuccess, RESULT_CANCELED gives onCancel, anything else onError. The email is kept
 * only when the "email" permission was asked for.
 */
public class LoginManager {
    private static LoginManager instance;

    // Permissions of the login waiting for its result; null when none is pending.
    private Collection<String> pendingPermissions;

    public static LoginManager getInstance() {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.");
        }
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(FacebookSdk.getCallbackRequestCodeOffset(),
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
        pendingPermissions = permissions;
    }

    /**
     * The request code the pending login waits on, or -1 when no login is pending.
     */
    public int getPendingRequestCode() {
        return pendingPermissions != null ? FacebookSdk.getCallbackRequestCodeOffset() : -1;
    }

    private boolean onActivityResult(int resultCode, Intent data, FacebookCallback<LoginResult> callback) {
        // A result with no login waiting for it is not a login.
        if (pendingPermissions == null) {
            return false;
        }
        Collection<String> permissions = pendingPermissions;
        pendingPermissions = null;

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
            if (permissions.contains("email")) {
                profile.putOpt("email", data.getStringExtra("email"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        callback.onSuccess(new LoginResult(new AccessToken(profile)));
        return true;
    }
}
