package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Tasks (the Google sign-in SDK is served by no registry; this
 * stand-in signs no one in by itself).
 */
public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Task<>(result, null);
    }

    public static <TResult> Task<TResult> forException(Exception e) {
        return new Task<>(null, e);
    }
}
