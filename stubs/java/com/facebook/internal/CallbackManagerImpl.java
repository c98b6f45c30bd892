package com.facebook.internal;

import android.content.Intent;
import android.util.SparseArray;

import com.facebook.CallbackManager;

/**
 * Stand-in for the Facebook SDK's callback manager (the SDK is served by no registry; this stand-in
 * signs no one in by itself): keeps one callback per request code and hands each activity result to
 * the one of its code.
 */
public final class CallbackManagerImpl implements CallbackManager {
    private final SparseArray<Callback> callbacks = new SparseArray<>();

    public void registerCallback(int requestCode, Callback callback) {
        callbacks.put(requestCode, callback);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Callback callback = callbacks.get(requestCode);
        return callback != null && callback.onActivityResult(resultCode, data);
    }

    public interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }
}
