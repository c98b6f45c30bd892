package com.selronex.ebookbasic.social.facebook;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.selronex.ebookbasic.model.User;

import org.json.JSONObject;

import java.util.Arrays;

/**
 * Signs in with Facebook: logs in for the public profile and email, then reads the profile and
 * keeps it as the user. The login result comes back through the activity's onActivityResult,
 * which passes it to getCallbackManager().
 */
public class FacebookManager {
    private static FacebookManager instance;

    private CallbackManager callbackManager;
    private User user;

    public static FacebookManager getInstance() {
        if (instance == null) {
            instance = new FacebookManager();
        }
        return instance;
    }

    /**
     * Null until the first sign-in starts.
     */
    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    /**
     * The user of the last profile read, or null.
     */
    public User getUser() {
        return user;
    }

    public void signIn(Activity activity, final IFacebook listener) {
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                listener.onSuccess(loginResult);
                getProfile(loginResult, listener);
            }

            @Override
            public void onCancel() {
                listener.onCancel();
            }

            @Override
            public void onError(FacebookException error) {
                listener.onError(error);
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
    }

    private void getProfile(LoginResult loginResult, final IFacebook listener) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                // The user is built before the listener runs, since it saves getUser().
                user = new User(object.optString("id"), object.optString("name"), object.optString("email"), "");
                listener.onGettingProfileCompleted(object, response);
            }
        });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }
}
