package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the ad SDK's constants (the ad service is not rebuilt).
 */
public class TTAdConstant {
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
