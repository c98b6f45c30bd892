/*
 * Sends form-encoded POST requests and reports the parsed JSON answer on the main thread. post
 * starts a new thread for each call, and that thread runs request on the single shared ApiManager.
 * request writes the parameters, reads the body from the normal or the error stream, and wraps a
 * JSON body in an ApiResponse. Every outcome, exceptions included, ends in one onSuccess or
 * onError call posted through mainHandler, so listeners run on the UI thread.
 */
package com.selronex.ebookbasic.network;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Sends form POST requests off the main thread and answers on the main thread.
 */
public class ApiManager {
    /**
     * In milliseconds, applied separately to connecting and to reading.
     */
    private static final int TIMEOUT = 15000;

    private static ApiManager instance;

    /**
     * Bound to the main looper, so callbacks posted here run on the UI thread whichever thread
     * request runs on.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Lazy singleton; synchronized, so two first calls from different threads can't build two
     * instances.
     */
    public static synchronized ApiManager getInstance() {
        if (instance == null) {
            instance = new ApiManager();
        }
        return instance;
    }

    public static void post(final String url, final HashMap<String, String> params, final CompleteListener listener) {
        final ApiManager apiManager = getInstance();
        // No pool or queue: each call gets its own thread, and requests can run in parallel.
        new Thread(new Runnable() {
            @Override
            public void run() {
                apiManager.request(url, params, listener);
            }
        }).start();
    }

    /**
     * An answer with status "error" goes to onError with the server's message.
     */
    private void request(String url, HashMap<String, String> params, final CompleteListener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(encodeParams(params).getBytes("UTF-8"));
            out.close();

            // Sends the request and blocks until the status line arrives.
            int code = connection.getResponseCode();
            // Codes from 400 up carry their body on the error stream, which may be null; a null
            // stream is treated as an empty body.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = in == null ? "" : readAll(in);
            JSONObject root = null;
            // An empty or non-JSON body, such as an HTML error page, makes the constructor throw
            // and leaves root null.
            try {
                root = new JSONObject(body);
            } catch (Exception e) {
                // Not an answer of the server; reported below
            }
            if (root == null) {
                // Example: a 502 answer with an HTML body reaches the listener as HTTP 502.
                postError(listener, "HTTP " + code);
                return;
            }
            final ApiResponse response = new ApiResponse(root);
            // ApiResponse decides what counts as an error, and its message is passed on unchanged.
            if (response.isError()) {
                postError(listener, response.getMessage());
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(response);
                    }
                });
            }
        } catch (Exception e) {
            // String.valueOf turns a missing exception message into the text null, so onError
            // never receives a null message.
            postError(listener, String.valueOf(e.getMessage()));
        } finally {
            if (connection != null) {
                // Runs on every path, including the return after a non-JSON answer.
                connection.disconnect();
            }
        }
    }

    private void postError(final CompleteListener listener, final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(message);
            }
        });
    }

    /**
     * A null value is sent as empty text.
     */
    private static String encodeParams(HashMap<String, String> params) throws Exception {
        StringBuilder builder = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // Puts & only between pairs.
                if (builder.length() > 0) {
                    builder.append('&');
                }
                String value = entry.getValue() == null ? "" : entry.getValue();
                // Example: key email with value a b gives email=a+b; HashMap iteration decides the
                // order of the pairs.
                builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
        }
        return builder.toString();
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, closes the stream, and decodes as UTF-8
     * only at the end, so a multi-byte character split across chunks stays intact.
     */
    private static String readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toString("UTF-8");
    }

    /**
     * Both methods are called on the main thread.
     */
    public interface CompleteListener {
        void onSuccess(ApiResponse response);

        void onError(String message);
    }
}
