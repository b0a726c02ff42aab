/*
 * Reads the display metrics from a context's resources and turns their pixel sizes into dp by
 * dividing by the density.
 */
package com.md.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes from the context's resources, in pixels or in dp.
 */
public class UIUtils {

    public static float getScale(Context context) {
        return getScreenMetrics(context).density;
    }

    public static DisplayMetrics getScreenMetrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static float getScreenWidthDp(Context context) {
        DisplayMetrics metrics = getScreenMetrics(context);
        // For example, 1080 px wide at density 2.625 gives about 411.4 dp.
        return metrics.widthPixels / metrics.density;
    }

    public static float getHeight(Context context) {
        DisplayMetrics metrics = getScreenMetrics(context);
        // Like the width, the height comes back in dp, not pixels.
        return metrics.heightPixels / metrics.density;
    }
}
