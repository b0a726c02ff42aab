/*
 * Checks that the splash overlay AppActivity lays over the game goes away both when Skip is
 * clicked and when the ad's countdown ends.
 */
package com.md.ad;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.md.woxiaoshuiguozeiliu.R;

import java.time.Duration;
import java.util.ArrayList;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TTAdManagerSplashExpressTest {

    @Test
    public void skipHidesTheOverlay() {
        View overlay = Robolectric.setupActivity(AppActivity.class).findViewById(R.id.splash_container);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(overlay.isShown());

        ArrayList<View> skip = new ArrayList<>();
        // The Skip button is found by its text within the overlay.
        overlay.findViewsWithText(skip, "Skip", View.FIND_VIEWS_WITH_TEXT);
        skip.get(0).performClick();
        assertFalse(overlay.isShown());
    }

    @Test
    public void countdownEndHidesTheOverlay() {
        View overlay = Robolectric.setupActivity(AppActivity.class).findViewById(R.id.splash_container);
        // The three-second countdown starts once the ad first shows, so after two seconds the
        // overlay still shows and after four it is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(overlay.isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(overlay.isShown());
    }
}
