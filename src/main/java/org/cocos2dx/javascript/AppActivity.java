package org.cocos2dx.javascript;

import android.os.Bundle;

import com.md.ad.TTAdManagerNativeExpressCenter;
import com.md.ad.TTAdManagerNativeExpressInteraction;
import com.md.ad.TTAdManagerSplashExpress;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game screen: the engine's activity with the ad managers joined to its frame layout.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TTAdManagerNativeExpressCenter.init(this, mFrameLayout);
        TTAdManagerNativeExpressInteraction.init(this, mFrameLayout);
        // Last, so that the splash overlay lies on top of the others.
        TTAdManagerSplashExpress.init(this, mFrameLayout);
    }
}
