/*
 * Checks where AppActivity puts the ad containers within the engine's frame layout and which
 * window flags it sets.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.md.woxiaoshuiguozeiliu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    @Test
    public void joinsTheAdManagersToItsFrameLayout() {
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        // The frame layout is found as the parent of the GL surface view.
        ViewGroup frame = (ViewGroup) activity.getGLSurfaceView().getParent();

        View centre = activity.findViewById(R.id.express_container_center);
        View splash = activity.findViewById(R.id.splash_container);
        // The centre container sits inside a view that is itself a child of the frame.
        assertSame(frame, centre.getParent().getParent());
        // The splash overlay is added last, so it lies on top.
        assertSame(frame.getChildAt(frame.getChildCount() - 1), splash.getParent());

        int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON;
        // Masking with the two flags checks both are set, whatever other flags the window has.
        assertEquals(flags, activity.getWindow().getAttributes().flags & flags);
    }
}
