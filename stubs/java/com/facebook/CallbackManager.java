package com.facebook;

import android.content.Intent;

import com.facebook.internal.CallbackManagerImpl;

/**
 * Stand-in for the Facebook SDK's CallbackManager (the SDK is served by no registry; this stand-in
 * signs no one in by itself). The activity passes every result here; the callback registered for
 * that request code gets it.
 */
public interface CallbackManager {

    /**
     * Returns true when a registered callback took the result.
     */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManagerImpl();
        }
    }
}
