package com.facebook;

import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the Facebook SDK's Graph request (the SDK is served by no registry; this stand-in
 * signs no one in by itself). Only the "me" request exists, and it goes to no server: it answers
 * from the profile its access token came with, keeping the fields asked for ("id,name" when none
 * are, as the Graph API does).
 */
public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /**
     * Nothing to wait for, so the callback runs at once on the calling thread.
     */
    public void executeAsync() {
        JSONObject object = new JSONObject();
        for (String field : parameters.getString("fields", "id,name").split(",")) {
            String name = field.trim();
            if (accessToken.profile.has(name)) {
                try {
                    object.put(name, accessToken.profile.get(name));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        callback.onCompleted(object, new GraphResponse());
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
