package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for what the ad SDK's ads share (the ad service is not rebuilt): a solid block with the
 * word "AD", sized from the slot, that reports once when it first shows and each time it is
 * clicked. A download-type ad's click walks its download listener through the steps of a download;
 * nothing is downloaded.
 */
abstract class PlaceholderAd {
    final Handler main = new Handler(Looper.getMainLooper());
    final TextView block;
    private final boolean download;
    private boolean shown;
    private TTAppDownloadListener downloadListener;

    PlaceholderAd(Context context, AdSlot slot, int colour, boolean download) {
        this.download = download;
        float density = context.getResources().getDisplayMetrics().density;
        block = new TextView(context);
        // Checked after each layout of the window: the first one in which the block shows.
        block.getViewTreeObserver().addOnGlobalLayoutListener(() -> main.post(this::showOnce));
        block.setText("AD");
        block.setTextColor(Color.WHITE);
        block.setGravity(Gravity.CENTER);
        block.setBackgroundColor(colour);
        block.setLayoutParams(new FrameLayout.LayoutParams(size(slot.expressWidthDp, slot.imageWidthPx, density),
                size(slot.expressHeightDp, slot.imageHeightPx, density)));
        block.setOnClickListener(v -> {
            onClick(v);
            if (download && downloadListener != null) {
                downloadListener.onIdle();
                downloadListener.onDownloadActive(1024, 512, "ad.apk", "AD");
                downloadListener.onDownloadFinished(1024, "ad.apk", "AD");
                downloadListener.onInstalled("ad.apk", "AD");
            }
        });
    }

    private static int size(float dp, int px, float density) {
        return dp > 0 ? (int) (dp * density) : px > 0 ? px : ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    private void showOnce() {
        if (block.isShown() && !shown) {
            shown = true;
            onShow(block);
        }
    }

    abstract void onShow(View view);

    abstract void onClick(View view);

    /** 0 stands for an ad that downloads nothing. */
    public int getInteractionType() {
        return download ? TTAdConstant.INTERACTION_TYPE_DOWNLOAD : 0;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
    }
}
