package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ad SDK's ad loader (the ad service is not rebuilt). Each answer comes on the main
 * looper, never inside the load call. A load serves placeholder ads unless a test's own call has set
 * what the next loads answer.
 */
public class TTAdNative {

    /** What a load answers: ads, onError, nothing (a splash load then times out), ads whose render fails, or download-type ads. */
    public enum Answer { AD, ERROR, NO_ANSWER, RENDER_FAIL, DOWNLOAD_AD }

    private static Answer answer = Answer.AD;
    private static int errorCode;
    private static String errorMessage;

    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        this.context = context;
    }

    /** For tests only: what the next loads answer. */
    public static void answerNextLoads(Answer next) {
        answer = next;
    }

    /** For tests only: the next loads answer onError with this code and message. */
    public static void answerError(int code, String message) {
        answer = Answer.ERROR;
        errorCode = code;
        errorMessage = message;
    }

    public void loadSplashAd(final AdSlot slot, final SplashAdListener listener, int timeout) {
        final Answer now = answer;
        main.postDelayed(() -> {
            if (now == Answer.NO_ANSWER) {
                listener.onTimeout();
            } else if (now == Answer.ERROR) {
                listener.onError(errorCode, errorMessage);
            } else {
                listener.onSplashAdLoad(new TTSplashAd(context, slot, now == Answer.DOWNLOAD_AD));
            }
        }, now == Answer.NO_ANSWER ? timeout : 0);
    }

    public void loadNativeExpressAd(final AdSlot slot, final NativeExpressAdListener listener) {
        final Answer now = answer;
        if (now == Answer.NO_ANSWER) {
            return;
        }
        main.post(() -> {
            if (now == Answer.ERROR) {
                listener.onError(errorCode, errorMessage);
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(context, slot, now == Answer.DOWNLOAD_AD, now == Answer.RENDER_FAIL));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }
}
