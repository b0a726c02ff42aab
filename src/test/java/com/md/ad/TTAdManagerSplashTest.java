/*
 * Checks that the launch activity TTAdManagerSplash ends, in each case tested, by starting
 * AppActivity and finishing: after the splash countdown, after a return from the background, and
 * when the ad load fails or times out.
 */
package com.md.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdNative;

import java.time.Duration;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerSplashTest {

    /**
     * The error and no-answer settings are static, so plain ads are put back for the tests that
     * follow.
     */
    @After
    public void serveAdsAgain() {
        TTAdNative.answerNextLoads(TTAdNative.Answer.AD);
    }

    private static void assertWentToAppActivity(TTAdManagerSplash splash) {
        assertEquals(AppActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void countdownEndStartsAppActivityAndFinishes() {
        TTAdManagerSplash splash = Robolectric.setupActivity(TTAdManagerSplash.class);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        // Four seconds covers the three-second countdown that starts once the ad shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertWentToAppActivity(splash);
    }

    @Test
    public void comingBackAfterStopGoesStraightToAppActivity() {
        ActivityController<TTAdManagerSplash> controller = Robolectric.buildActivity(TTAdManagerSplash.class).setup();
        // No looper is idled here, so the stop and return alone must send the activity on.
        controller.pause().stop().restart().start().resume();
        assertWentToAppActivity(controller.get());
    }

    @Test
    public void loadErrorAndTimeoutGoToAppActivity() {
        TTAdNative.answerError(40001, "no ad");
        // Nothing is idled after setup, so the error answer must have sent the activity on by the
        // time setup returns.
        assertWentToAppActivity(Robolectric.setupActivity(TTAdManagerSplash.class));

        TTAdNative.answerNextLoads(TTAdNative.Answer.NO_ANSWER);
        TTAdManagerSplash splash = Robolectric.setupActivity(TTAdManagerSplash.class);
        // With no answer the load calls onTimeout only after its timeout, which three seconds of
        // idling must cover.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertWentToAppActivity(splash);
    }
}
