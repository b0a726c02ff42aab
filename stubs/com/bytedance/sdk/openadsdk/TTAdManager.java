package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's manager (the ad service is not rebuilt).
 */
public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }

    /** The stand-in needs no permission, so it asks for none. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
