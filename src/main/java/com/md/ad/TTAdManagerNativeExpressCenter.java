/*
 * Shows one template (express) ad in a container laid over the game view, with all state in static
 * fields shared by every call. init must run first: it inflates the container into the host
 * FrameLayout, sets window flags and creates the ad loader. loadExpressAd requests and renders one
 * ad. On render success the view is put in the container but hidden; showExpressAd later reveals
 * it at a top margin and closeExpressAd hides it again. Render failures trigger a bounded number
 * of reloads.
 */
package com.md.ad;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.md.woxiaoshuiguozeiliu.R;

import java.util.List;

import org.cocos2dx.javascript.AppActivity;

public class TTAdManagerNativeExpressCenter {

    /**
     * Static, so the first download-progress callback is logged once for the whole process, across
     * every ad bound here.
     */
    private static boolean mHasShowDownloadActive = false;
    private  static Activity activity;
    private static TTAdNative mTTAdNative;

    private static  FrameLayout mExpressContainer=null;

    /**
     * Counts render-failure reloads. No code in this class resets it, so at most currentCountMax
     * (5) retries happen in total after the class loads, whichever ad failed.
     */
    private static int currentCount = 0;

    private static int currentCountMax = 5;

    /**
     * Kept so that the next successful load can destroy this ad before replacing it.
     */
    private static TTNativeExpressAd mTTAd;

    /**
     * hostActivity must be an AppActivity, because the cast below throws ClassCastException
     * otherwise. Calling init again adds another container and repoints the static fields to it.
     */
    public static void init(Activity hostActivity,FrameLayout layout){

        activity = hostActivity;
        View v  = LayoutInflater.from(activity).inflate(R.layout.activity_native_express_center,null);
        layout.addView(v);
        mExpressContainer = v.findViewById(R.id.express_container_center);
        ((AppActivity) activity).getGLSurfaceView().getHolder().setFormat(PixelFormat.TRANSLUCENT);
        activity.getWindow()
                .addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);

    }

    /**
     * Runs on the UI thread because it changes view properties. topMargin is scaled by the
     * UIUtils.getScale factor and truncated: 100 with a factor of 2.0 gives 200, and 33 with 1.5
     * gives 49.
     */
    public static void showExpressAd(final int topMargin ){

        if(activity == null){

            Log.e("DML","请先初始化TTAdManagerNativeExpressCenter");
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.d("DML","TTAdManagerNativeExpressCenter.showExpressAd");
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mExpressContainer.getLayoutParams();
                float dens = UIUtils.getScale(activity);
                Log.d("DML","TTAdManagerNativeExpressCenter.getScale():"+dens+"    xdp::"+ UIUtils.getScreenMetrics(activity).xdpi);
                layoutParams.topMargin = (int) (topMargin*dens);
                mExpressContainer.setVisibility(View.VISIBLE);

            }
        });

    }



    /**
     * Hides the container without destroying the ad, so showExpressAd can reveal the same view
     * again. init must have run first, since activity is used without a check.
     */
    public static void closeExpressAd(){
        Log.e("DML","TTAdManagerNativeExpressCenter.closeExpressAd");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("DML","setVisibility false");
                mExpressContainer.setVisibility(View.GONE);
            }
        });
    }

    public static void loadExpressAd()
    {

        if(activity == null){

            Log.e("DML","请先初始化TTAdManagerNativeExpressCenter");
            return;
        }

        mExpressContainer.removeAllViewsInLayout();
        // Asks for a single ad whose view width is three quarters of the screen width in dp, e.g.
        // 270 for a 360-dp screen; the height is passed as 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("945068393") //广告位id
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(UIUtils.getScreenWidthDp(activity)*3/4,0)
                .build();
        mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("DML","TTAdManagerNativeExpressCenter load error : " + code + ", " + message);
                mExpressContainer.removeAllViewsInLayout();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Returns early and leaves mTTAd unchanged, although its view was already removed
                // at the start of loadExpressAd.
                if (ads == null || ads.size() == 0){
                    return;
                }
                // Only the first ad is used, matching setAdCount(1). The ad it replaces is released.
                if (mTTAd != null) {
                    mTTAd.destroy();
                }
                mTTAd = ads.get(0);
                // Listeners are bound before render() so that the render result reaches them.
                bindAdListener(mTTAd);
                mTTAd.render();
            }
        });
    }

    private static void bindAdListener(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                Log.d("DML","TTAdManagerNativeExpressCenter 广告被点击");
            }

            @Override
            public void onAdShow(View view, int type) {
                Log.d("DML","TTAdManagerNativeExpressCenter 广告展示");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                Log.e("DML","TTAdManagerNativeExpressCenter render fail:"+msg+"  code:"+code);
                // Each failure reloads a fresh ad through loadExpressAd until currentCount reaches
                // 5; after that, for example on the sixth failure overall, it only logs.
                if(currentCount<currentCountMax){
                    ++currentCount;
                    Log.e("DML","中部广告Banner重新渲染, 次数："+currentCount);
                    loadExpressAd();
                }

            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.d("DML","TTAdManagerNativeExpressCenter 渲染成功, width:"+width+"    height:"+height);
                // The rendered view replaces whatever the container held but is set GONE, even if
                // showExpressAd already ran. It appears only on the next showExpressAd.
                mExpressContainer.removeAllViewsInLayout();
                mExpressContainer.addView(view);
                mExpressContainer.setVisibility(View.GONE);
            }
        });
        // Ads that do not download an app get no download listener.
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                Log.d("DML","TTAdManagerNativeExpressCenter 点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    Log.d("DML","TTAdManagerNativeExpressCenter 下载中，点击暂停");
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML","TTAdManagerNativeExpressCenter 下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d("DML","TTAdManagerNativeExpressCenter 下载失败，点击重新下载");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d("DML","TTAdManagerNativeExpressCenter 点击安装");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d("DML","TTAdManagerNativeExpressCenter 安装完成，点击图片打开");
            }
        });
    }


}
