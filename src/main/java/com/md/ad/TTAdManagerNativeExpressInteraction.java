/*
 * Stores a host activity, sets its show-when-locked and turn-screen-on window flags, creates an ad
 * loader for it through TTAdManagerHolder and asks for any needed permissions.
 */
package com.md.ad;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;

public class TTAdManagerNativeExpressInteraction {

    private  static Activity activity;
    private static TTAdNative mTTAdNative;

    public static void init(Activity hostActivity,FrameLayout layout){

        activity = hostActivity;
        activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);

    }



}
