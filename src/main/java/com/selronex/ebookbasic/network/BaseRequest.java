/*
 * Runs every server call in the app through one singleton: a static get overload fixes the
 * progress and caching flags, request checks connectivity, optionally tells the shared
 * ListenerLoading, posts through ApiManager and routes the outcome to the caller's listener. With
 * caching on, replies that carry data are stored per URL in DataStoreManager and served back when
 * the device is offline, the post fails or the reply has no data. init must run first, because
 * getInstance throws until it has.
 */
package com.selronex.ebookbasic.network;

import android.content.Context;

import com.selronex.ebookbasic.AppController;
import com.selronex.ebookbasic.R;
import com.selronex.ebookbasic.datastore.DataStoreManager;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseRequest {
    private static final String PARAM_USER_ID = "user_id";
    private static final String PARAM_TOKEN = "token";

    /**
     * Set only by init; each init call replaces it, dropping any ListenerLoading set on the
     * earlier instance.
     */
    private static BaseRequest instance;

    private Context mActivity;
    /**
     * One listener for the whole app, since every request runs on the singleton; a later
     * setListenerLoading replaces the previous one.
     */
    private ListenerLoading listenerLoading;

    public static void init(Context context) {
        instance = new BaseRequest();
        ApiManager.getInstance();
    }

    private static void addDefaultParams(HashMap<String, String> params) {
        params.put(PARAM_USER_ID, DataStoreManager.getUser() != null ? DataStoreManager.getUser().getId() : "");
        params.put(PARAM_TOKEN, AppController.getInstance().getToken());
    }

    public static BaseRequest getInstance() {
        if (instance == null) {
            throw (new IllegalStateException("Not initialized"));
        }
        return instance;
    }

    public ListenerLoading getListenerLoading() {
        return listenerLoading;
    }

    public void setListenerLoading(ListenerLoading listenerLoading) {
        this.listenerLoading = listenerLoading;
    }


    private void showProgress(boolean isShowProgress) {
        if (isShowProgress && listenerLoading != null) {
            listenerLoading.onLoadingIsProcessing();
        }
    }

    /**
     * Called from both ApiManager callbacks, so a processing notice from showProgress is followed
     * by completed whether the post succeeds or fails.
     */
    public void hideProgress(boolean isShowProgress) {
        if (isShowProgress && listenerLoading != null) {
            listenerLoading.onLoadingIsCompleted();
        }
    }

    public static void get(String url, HashMap<String, String> params, boolean isShowProgress, boolean isCaching, ApiManager.CompleteListener listener) {
        getInstance().request( url, params,  isShowProgress, isCaching, listener);
    }

    /**
     * Caching off, so failures reach onError instead of being replaced by stored data.
     */
    public static void get(String url, HashMap<String, String> params, boolean isShowProgress, ApiManager.CompleteListener listener) {
        getInstance().request(url, params,  isShowProgress, false, listener);
    }

    public static void get(String url, HashMap<String, String> params, ApiManager.CompleteListener listener) {
        getInstance().request(url, params,  true, false, listener);
    }

    private void request(String url, HashMap<String, String> params, boolean isShowProgress,
                         boolean isCaching, ApiManager.CompleteListener listener) {

        // When offline, showProgress is never called, so no loading callbacks fire on that path.
        if (NetworkUtility.isNetworkAvailable()) {
            showProgress(isShowProgress);
            ApiManager.post(url, params, new ApiManager.CompleteListener() {
                @Override
                public void onSuccess(ApiResponse response) {
                    hideProgress(isShowProgress);
                    // A reply with neither object nor array data: with caching the stored reply is
                    // delivered instead; without caching it is passed on only if not flagged as an
                    // error, so an error reply with no data reaches neither callback.
                    if (response.getDataObject() == null && response.getDataArray() == null) {
                        if (isCaching) {
                            listener.onSuccess(new ApiResponse(getOfflineResponse(url)));
                        }
                        else {
                            if (!response.isError()) {
                                listener.onSuccess(response);
                            }
                        }
                    }
                    else {
                        // The cache entry is keyed by URL alone, so two calls to one URL with
                        // different params write to the same entry.
                        String objectRoot = response.getRoot().toString();
                        listener.onSuccess(response);
                        if (isCaching) {
                            String timeUpdate = response.getValueFromRoot("time_updated");
                            DataStoreManager.saveCaching(url, objectRoot,timeUpdate);
                        }

                    }
                }

                @Override
                public void onError(String message) {
                    hideProgress(isShowProgress);
                    // With caching, a failed post is reported through onSuccess carrying the
                    // stored reply, and the error message is dropped.
                    if (!isCaching) {
                        listener.onError(message);
                    }
                    else {
                        listener.onSuccess(new ApiResponse(getOfflineResponse(url)));
                    }
                }
            });
        }
        else {
            if (isCaching) {
                listener.onSuccess(new ApiResponse(getOfflineResponse(url)));
            }
            else {
                listener.onError(AppController.getInstance().getString(R.string.msg_connection_network_error));
            }
        }

    }

    /**
     * Returns null when the stored text cannot be parsed as JSON; the exception is only printed.
     */
    private JSONObject getOfflineResponse(String url) {
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(DataStoreManager.getCaching(url));
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * Notified only for requests made with isShowProgress true, and only while a listener is set.
     */
    public interface ListenerLoading {
        void onLoadingIsProcessing();

        void onLoadingIsCompleted();
    }
}
