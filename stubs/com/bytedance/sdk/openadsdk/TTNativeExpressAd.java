package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the ad SDK's express ad (the ad service is not rebuilt): render() answers with the
 * placeholder block and its size in dp, or with onRenderFail where the load was set to fail renders.
 */
public class TTNativeExpressAd extends PlaceholderAd {
    private final AdSlot slot;
    private final boolean renderFails;
    private ExpressAdInteractionListener listener;

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    TTNativeExpressAd(Context context, AdSlot slot, boolean download, boolean renderFails) {
        super(context, slot, 0xFF2E7D32, download);
        this.slot = slot;
        this.renderFails = renderFails;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (renderFails) {
                listener.onRenderFail(block, "render failed", 1);
            } else {
                listener.onRenderSuccess(block, slot.expressWidthDp, slot.expressHeightDp);
            }
        });
    }

    /** Releases the ad: its view leaves its parent and answers no more clicks or callbacks. */
    public void destroy() {
        listener = null;
        block.setOnClickListener(null);
        if (block.getParent() != null) {
            ((ViewGroup) block.getParent()).removeView(block);
        }
    }

    @Override
    void onShow(View view) {
        listener.onAdShow(view, getInteractionType());
    }

    @Override
    void onClick(View view) {
        listener.onAdClicked(view, getInteractionType());
    }
}
