package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's entry point (the ad service is not rebuilt): one ad manager.
 */
public class TTAdSdk {
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}
