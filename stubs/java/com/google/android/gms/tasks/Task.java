package com.google.android.gms.tasks;

/**
 * Stand-in for Google Play services' Task (the Google sign-in SDK is served by no registry; this
 * stand-in signs no one in by itself). Always complete: it holds a result or an exception.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    /**
     * Throws the task's exception when it is of the given type, as the SDK does.
     */
    public <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            // The SDK throws RuntimeExecutionException here, not IllegalStateException.
            throw new IllegalStateException(exception);
        }
        return result;
    }
}
