/*
 * Shows a splash ad as an overlay inside an existing activity instead of as a separate screen,
 * with all state in static fields. init stores the activity, inflates the splash layout into the
 * host FrameLayout, creates the loader and starts loading at once. The load handling follows the
 * splash activity: the ad view goes into the container, and a load error, timeout, skip or
 * countdown end calls goToMainActivity. Here that method only hides the overlay rather than
 * starting another screen.
 */
package com.md.ad;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.md.woxiaoshuiguozeiliu.R;

public class TTAdManagerSplashExpress {

    /**
     * Load timeout in milliseconds, passed to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private  static FrameLayout mSplashContainer;
    /**
     * The inflated overlay; goToMainActivity sets it to null after hiding it.
     */
    private static View layout;

    private static TTAdNative mTTAdNative;

    /**
     * Starts false and no code in the class changes it, so the slot built carries no express view
     * size.
     */
    private static boolean mIsExpress = false;

    private static boolean mForceGoMain;
    private  static Activity activity;

    /**
     * Calling init again inflates a new overlay and replaces the static references, while an
     * earlier overlay stays in its parent.
     */
    public static void init(Activity hostActivity,FrameLayout hostLayout){

        activity = hostActivity;
        TTAdManagerSplashExpress.layout = LayoutInflater.from(activity).inflate(R.layout.activity_native_splash,null);
        hostLayout.addView(TTAdManagerSplashExpress.layout);
        // Searched through the activity, so the container is found only if hostLayout is already
        // attached to the activity's views. A null here leads straight to goToMainActivity on
        // load.
        mSplashContainer = activity.findViewById(R.id.splash_container);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);



        // Loading starts inside init, so activity, the container and mTTAdNative must already be
        // set here.
        loadSplashAd();
    }



    /**
     * 加载开屏广告
     */
    private static void loadSplashAd() {
        AdSlot adSlot;
        // Both slots share the slot id and the 1080x1920 image size. The express one adds the
        // screen width in dp and the UIUtils.getHeight value as the view size.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，
            float expressViewWidth = UIUtils.getScreenWidthDp(activity);
            float expressViewHeight = UIUtils.getHeight(activity);
            adSlot = new AdSlot.Builder()
                    .setCodeId("887302268")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                    .build();
        } else {
            adSlot = new AdSlot.Builder()
                    .setCodeId("887302268")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }
        //加载开屏广告
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("DML",String.valueOf(message));
                goToMainActivity();
            }

            @Override
            public void onTimeout() {
                Log.d("DML","开屏广告加载超时");
                goToMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                Log.d("DML","开屏广告请求成功");
                // A null ad returns without hiding the overlay.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The finishing check is made on the host activity, since the overlay lives in
                // that activity's views.
                if (view != null && mSplashContainer != null && !activity.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
                    // Without a view or container the overlay is hidden right away, yet the
                    // listeners below are still set on the ad.
                    goToMainActivity();
                }
                //设置SplashView的互动监听器
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("DML","开屏广告点击");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("DML","开屏广告展示");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("DML","开屏广告跳过");
                        goToMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("DML","开屏广告倒计时结束");
                        goToMainActivity();
                    }
                });
                if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                    ad.setDownloadListener(new TTAppDownloadListener() {
                        // Belongs to this listener, so the downloading message is logged once for
                        // each ad.
                        boolean isDownloadActiveShown = false;
                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!isDownloadActiveShown) {
                                Log.d("DML","下载中...");
                                isDownloadActiveShown = true;
                            }
                        }
                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML","下载暂停。。");
                        }
                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            Log.d("DML","下载失败....");
                        }
                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            Log.d("DML","下载完成...");
                        }
                        @Override
                        public void onInstalled(String fileName, String appName) {
                            Log.d("DML","安装完成...");
                        }
                        @Override
                        public void onIdle() {

                        }
                    });
                }
            }
        }, AD_TIME_OUT);
    }

    /**
     * Hides the overlay and drops the reference. Later calls find it null and do nothing, and the
     * view stays in hostLayout as GONE.
     */
    private static void goToMainActivity() {

        Log.d("DML","==goToMainActivity===");

        if(layout ==null){
            return;
        }

        // GONE stops the overlay from drawing or taking space in hostLayout, so the views beneath
        // show through.
        layout.setVisibility(View.GONE);
        // Releases any drawing cache built for the overlay before the reference is dropped.
        layout.destroyDrawingCache();
        layout = null;

    }

}
