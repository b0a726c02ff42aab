/*
 * Reports show, click and skip to the listener from setSplashInteractionListener, passing the
 * whole splash view, not the block; set that listener before the view shows or is touched.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK's splash ad (the ad service is not rebuilt): the placeholder block with a
 * "Skip" button. Once shown it counts down, then calls onAdTimeOver if it still shows.
 */
public class TTSplashAd extends PlaceholderAd {
    static final long COUNTDOWN_MS = 3000;

    private final FrameLayout splashView;
    private AdInteractionListener listener;

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onAdSkip();

        void onAdTimeOver();
    }

    TTSplashAd(Context context, AdSlot slot, boolean download) {
        super(context, slot, 0xFF1565C0, download);
        splashView = new FrameLayout(context);
        splashView.addView(block);
        Button skip = new Button(context);
        skip.setText("Skip");
        skip.setOnClickListener(v -> listener.onAdSkip());
        splashView.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public View getSplashView() {
        return splashView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    void onShow(View view) {
        listener.onAdShow(splashView, getInteractionType());
        main.postDelayed(() -> {
            if (block.isShown()) {
                listener.onAdTimeOver();
            }
        }, COUNTDOWN_MS);
    }

    @Override
    void onClick(View view) {
        listener.onAdClicked(splashView, getInteractionType());
    }
}
