package com.facebook;

/**
 * Stand-in for the Facebook SDK's Graph response (the SDK is served by no registry; this stand-in
 * signs no one in by itself). Only passed along; the answer is the JSONObject given with it.
 */
public class GraphResponse {
    GraphResponse() {
    }
}
