/*
 * Runs the app from its launch intent, steps the main looper by set numbers of seconds and prints
 * one line after each step. Each line gives the activity, whether it is finishing, and whether the
 * splash overlay and centre ad show, with the centre ad's size and top margin. The splash activity
 * runs first; the activity it asked to start is then built from that intent, and the centre ad
 * calls act on it.
 */
package com.md.woxiaoshuiguozeiliu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.md.ad.TTAdManagerNativeExpressCenter;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app in its host, Robolectric, as a user would: `mvn -q test -Dtest=StartApp`.
 * Not a test: it prints the app's log and what shows after each step.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // Sends the app's log to standard output, so it prints between the step lines.
        ShadowLog.stream = System.out;
        Context context = RuntimeEnvironment.getApplication();
        // The first activity is read from the launch intent rather than named, so the run starts
        // where a tap on the app icon would.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        show("launched", splash);
        // Five seconds is more than the four that TTAdManagerSplashTest gives the splash to start
        // AppActivity.
        runFor(5);
        show("splash ad ran its course", splash);

        // Robolectric does not launch started activities, so the next one is built by hand from
        // the recorded intent; if the splash started none, next is null and this fails.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity app = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        show("started " + next.getComponent().getShortClassName(), app);
        runFor(5);
        show("splash overlay ran its course", app);

        // Each ad result comes on the main looper, hence a second of running after each call.
        TTAdManagerNativeExpressCenter.loadExpressAd();
        runFor(1);
        show("loadExpressAd()", app);
        TTAdManagerNativeExpressCenter.showExpressAd(50);
        runFor(1);
        show("showExpressAd(50)", app);
        TTAdManagerNativeExpressCenter.closeExpressAd();
        runFor(1);
        show("closeExpressAd()", app);
    }

    private static void runFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void show(String step, Activity activity) {
        StringBuilder line = new StringBuilder("== " + step + ": " + activity.getClass().getSimpleName()
                + (activity.isFinishing() ? " (finishing)" : ""));
        // findViewById gives null in an activity without that view, such as the splash activity,
        // so each part is added only where its view exists.
        View overlay = activity.findViewById(R.id.splash_container);
        if (overlay != null) {
            line.append(", splash shows: ").append(overlay.isShown());
        }
        View center = activity.findViewById(R.id.express_container_center);
        if (center != null) {
            line.append(", centre ad shows: ").append(center.isShown())
                    .append(" (").append(center.getWidth()).append("x").append(center.getHeight()).append(" px")
                    .append(", top margin ").append(((FrameLayout.LayoutParams) center.getLayoutParams()).topMargin)
                    .append(" px)");
        }
        System.out.println(line);
    }
}
