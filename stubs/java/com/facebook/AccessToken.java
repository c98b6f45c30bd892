package com.facebook;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's access token (the SDK is served by no registry; this stand-in
 * signs no one in by itself). There is no Graph service behind it: it carries the profile that came
 * with the sign-in result, and the stand-in's GraphRequest answers the "me" request from it.
 */
public class AccessToken {
    final JSONObject profile;

    public AccessToken(JSONObject profile) {
        this.profile = profile;
    }
}
