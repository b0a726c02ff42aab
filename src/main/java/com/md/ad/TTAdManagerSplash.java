/*
 * Launch activity that shows one splash ad full screen and then opens AppActivity. onCreate
 * creates the ad loader and starts a load with a 3000 ms timeout; the load callbacks either attach
 * the splash view to the container or leave at once. Each exit path goes through goToMainActivity,
 * which starts AppActivity and finishes this activity. Those paths are a load error, a timeout, a
 * missing view, a skip, the countdown ending, or a resume after a stop.
 */
package com.md.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.md.woxiaoshuiguozeiliu.R;

import org.cocos2dx.javascript.AppActivity;

public class TTAdManagerSplash extends Activity {

    /**
     * Load timeout in milliseconds, passed to loadSplashAd.
     */
    private static final int AD_TIME_OUT = 3000;
    private FrameLayout mSplashContainer;

    private TTAdNative mTTAdNative;

    /**
     * Starts false and no code in the class changes it, so loadSplashAd builds the slot without an
     * express view size.
     */
    private boolean mIsExpress = false;

    /**
     * Set once the activity stops; the next onResume then leaves for AppActivity instead of
     * staying on the splash.
     */
    private boolean mForceGoMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_splash);

        mSplashContainer = findViewById(R.id.splash_container);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        getExtraInfo();

        loadSplashAd();
    }

    /**
     * 获取Extra信息
     */
    private void getExtraInfo() {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
    }




    @Override
    protected void onResume() {
      // Checked before super.onResume, so a return to this stopped splash goes straight on to
      // AppActivity.
      if (mForceGoMain) {
            goToMainActivity();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        mForceGoMain = true;
    }

    /**
     * 加载开屏广告
     */
    private void loadSplashAd() {
        AdSlot adSlot;
        // Both branches use the same slot and a 1080x1920 image size. The express branch also
        // sends the screen width in dp and the UIUtils.getHeight value as the template view size.
        if (mIsExpress) {
            //个性化模板广告需要传入期望广告view的宽、高，单位dp，
            float expressViewWidth = UIUtils.getScreenWidthDp(this);
            float expressViewHeight = UIUtils.getHeight(this);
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
                // A null ad returns without navigating or attaching anything.
                if (ad == null) {
                    return;
                }
                //获取SplashView
                View view = ad.getSplashView();
                // The view is attached only if it exists, the container was found and the activity
                // is not already finishing. Otherwise the app moves on, though the listeners below
                // are still set on the ad.
                if (view != null && mSplashContainer != null && !TTAdManagerSplash.this.isFinishing()) {
                    mSplashContainer.removeAllViews();
                    //把SplashView 添加到ViewGroup中
                    mSplashContainer.addView(view);
                } else {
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

                    // Skipping and the countdown ending are the two ways a shown ad hands over to
                    // AppActivity.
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
                        // each splash ad rather than once per process.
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
     * Empties the container after starting AppActivity so the ad view is detached before this
     * activity finishes.
     */
    private void goToMainActivity() {

        Intent intent = new Intent(this, AppActivity.class);

        startActivity(intent);
        mSplashContainer.removeAllViews();
        finish();
    }

}
