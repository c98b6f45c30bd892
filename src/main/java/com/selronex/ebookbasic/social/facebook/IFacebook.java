package com.selronex.ebookbasic.social.facebook;

import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;

import org.json.JSONObject;

/**
 * Steps of a Facebook sign-in: the login, then the profile, which FacebookManager has already
 * turned into its user when onGettingProfileCompleted runs.
 */
public interface IFacebook {
    void onSuccess(LoginResult loginResult);

    void onGettingProfileCompleted(JSONObject object, GraphResponse response);

    void onCancel();

    void onError(FacebookException ex);
}
