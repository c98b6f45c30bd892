package com.facebook;

/**
 * Stand-in for the Facebook SDK's exception (the SDK is served by no registry; this stand-in signs
 * no one in by itself).
 */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
