package com.appsgeyser.sdk;

/**
 * Ads service stand-in for the Appsgeyser SDK (served by no registry): only the entry the app
 * calls. Its controller records the calls and shows no ad.
 */
public final class AppsgeyserSDK {
    private static final FastTrackAdsController fastTrackAdsController = new FastTrackAdsController();

    private AppsgeyserSDK() {
    }

    public static FastTrackAdsController getFastTrackAdsController() {
        return fastTrackAdsController;
    }
}
