package com.appsgeyser.sdk;

import android.app.Activity;

/**
 * Ads service stand-in for the Appsgeyser SDK's ads controller (served by no registry): it shows
 * nothing and only records each full-screen request, so a test can read how many were made and
 * the last placement.
 */
public class FastTrackAdsController {
    private int fullscreenCount;
    private String lastPlacement;

    FastTrackAdsController() {
    }

    public void showFullscreen(String placement, Activity activity) {
        fullscreenCount++;
        lastPlacement = placement;
    }

    public int getFullscreenCount() {
        return fullscreenCount;
    }

    public String getLastPlacement() {
        return lastPlacement;
    }
}
