package com.facebook;

/**
 * Stand-in for the Facebook SDK's result callback (the SDK is served by no registry; this stand-in
 * signs no one in by itself).
 */
public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
