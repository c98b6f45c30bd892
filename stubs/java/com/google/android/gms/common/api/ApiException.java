package com.google.android.gms.common.api;

/**
 * Stand-in for Google Play services' ApiException (the Google sign-in SDK is served by no
 * registry; this stand-in signs no one in by itself).
 */
public class ApiException extends Exception {
    private final int statusCode;

    /**
     * The SDK's constructor takes a Status, not a bare code.
     */
    public ApiException(int statusCode) {
        super(statusCode + ": ");
        this.statusCode = statusCode;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
