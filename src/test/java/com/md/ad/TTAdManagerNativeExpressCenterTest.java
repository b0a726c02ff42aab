/*
 * Robolectric tests of the centre express ad: each starts AppActivity, finds the centre container
 * and drives TTAdManagerNativeExpressCenter's load, show and close. Checks cover the container's
 * children, visibility and top margin, and the messages logged under the tag DML. Each ad answer
 * comes on the main looper, so each call is followed by idling that looper before anything is
 * checked.
 */
package com.md.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.md.woxiaoshuiguozeiliu.R;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.javascript.AppActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * The 420dpi qualifier sets the density to 2.625 (420 / 160), the factor the top-margin check
 * multiplies by.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "420dpi")
public class TTAdManagerNativeExpressCenterTest {

    private FrameLayout container;

    @Before
    public void startTheGame() {
        container = Robolectric.setupActivity(AppActivity.class).findViewById(R.id.express_container_center);
    }

    /**
     * A test may set loads to answer render failures or download ads, and that setting is static,
     * so this puts plain ads back for the tests that follow.
     */
    @After
    public void serveAdsAgain() {
        TTAdNative.answerNextLoads(TTAdNative.Answer.AD);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> logs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("DML")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void loadKeepsTheAdHiddenShowPlacesItAndCloseHidesIt() {
        TTAdManagerNativeExpressCenter.loadExpressAd();
        idle();
        assertEquals(1, container.getChildCount());
        assertEquals(View.GONE, container.getVisibility());

        TTAdManagerNativeExpressCenter.showExpressAd(50);
        idle();
        assertEquals(View.VISIBLE, container.getVisibility());
        // showExpressAd takes dp: 50 × 2.625 is 131.25, which the int cast cuts to 131 px.
        assertEquals((int) (50 * 2.625f), ((FrameLayout.LayoutParams) container.getLayoutParams()).topMargin);
        assertTrue(logs().contains("TTAdManagerNativeExpressCenter 广告展示"));

        TTAdManagerNativeExpressCenter.closeExpressAd();
        idle();
        assertEquals(View.GONE, container.getVisibility());
    }

    @Test
    public void reloadReleasesThePreviousAd() {
        TTAdManagerNativeExpressCenter.loadExpressAd();
        idle();
        View previous = container.getChildAt(0);
        TTAdManagerNativeExpressCenter.loadExpressAd();
        idle();
        assertEquals(1, container.getChildCount());
        // Releasing an ad clears its view's click listener, so a first view with no listener shows
        // the reload released it.
        assertFalse(previous.hasOnClickListeners());
    }

    @Test
    public void failedRendersReloadFiveTimesAtMost() {
        TTAdNative.answerNextLoads(TTAdNative.Answer.RENDER_FAIL);
        TTAdManagerNativeExpressCenter.loadExpressAd();
        idle();
        // Every render fails, so the count of reload messages shows the retries stop after five
        // and that no view is added.
        int reloads = 0;
        for (String message : logs()) {
            if (message.startsWith("中部广告Banner重新渲染")) {
                reloads++;
            }
        }
        assertEquals(5, reloads);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void downloadAdClickReachesItsDownloadListener() {
        TTAdNative.answerNextLoads(TTAdNative.Answer.DOWNLOAD_AD);
        TTAdManagerNativeExpressCenter.loadExpressAd();
        idle();
        TTAdManagerNativeExpressCenter.showExpressAd(50);
        idle();
        // The click runs the download listener through its steps inside performClick, so the logs
        // can be checked without idling.
        container.getChildAt(0).performClick();
        assertTrue(logs().contains("TTAdManagerNativeExpressCenter 点击开始下载"));
        assertTrue(logs().contains("TTAdManagerNativeExpressCenter 安装完成，点击图片打开"));
    }
}
