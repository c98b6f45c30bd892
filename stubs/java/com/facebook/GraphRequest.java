package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph request (the SDK is served by no registry; this stand-in
 * signs no one in by itself). Only the "me" request exists, and it goes to no server: it answers
 * with the profile its access token came with.
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    /**
     * Ignored here, while the SDK sends these parameters, such as the fields asked for, with the
     * request.
     */
    public void setParameters(Bundle parameters) {
    }

    /**
     * Nothing to wait for, so the callback runs at once on the calling thread.
     */
    public void executeAsync() {
        callback.onCompleted(accessToken.profile, new GraphResponse());
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
