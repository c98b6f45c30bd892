package com.selronex.ebookbasic.network;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps the server's answer {"status", "message", "data", "total_page", "time_updated"}; the
 * root may be null when no answer was found.
 */
public class ApiResponse {
    private static final String KEY_STATUS = "status";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_DATA = "data";
    private static final String STATUS_SUCCESS = "success";

    private JSONObject root;
    private Gson gson = new Gson();

    public ApiResponse(JSONObject root) {
        this.root = root;
    }

    public JSONObject getRoot() {
        return root;
    }

    public boolean isError() {
        return root == null || !STATUS_SUCCESS.equals(root.optString(KEY_STATUS));
    }

    public String getMessage() {
        return getValueFromRoot(KEY_MESSAGE);
    }

    /**
     * A root value as text, "" when it is missing.
     */
    public String getValueFromRoot(String key) {
        return root == null ? "" : root.optString(key);
    }

    public JSONObject getDataObject() {
        return root == null ? null : root.optJSONObject(KEY_DATA);
    }

    public JSONArray getDataArray() {
        return root == null ? null : root.optJSONArray(KEY_DATA);
    }

    /**
     * The data object read into a model, or null when data is not an object.
     */
    public <T> T getDataObject(Class<T> clazz) {
        JSONObject data = getDataObject();
        return data == null ? null : gson.fromJson(data.toString(), clazz);
    }

    /**
     * The data array read into models; empty when data is not an array.
     */
    public <T> List<T> getDataList(Class<T> clazz) {
        List<T> list = new ArrayList<>();
        JSONArray data = getDataArray();
        if (data != null) {
            for (int i = 0; i < data.length(); i++) {
                try {
                    list.add(gson.fromJson(data.get(i).toString(), clazz));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }
}
