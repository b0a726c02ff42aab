package com.md.ad;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Hands every ad manager the ad SDK's one TTAdManager.
 */
public class TTAdManagerHolder {

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
