/*
 * Converts between dp, sp and pixels with the display metrics of the given context, rounding to
 * the nearest whole pixel.
 */
package app.common.util;

import android.content.Context;

/**
 * dp/px conversion and screen size.
 */
public class DensityUtils {

    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: at density
        // 3, 10.2dp gives 30.6 + 0.5 = 31.1, so 31.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(context, dp);
    }

    /**
     * Uses scaledDensity, so the result follows the user's font size setting as well as the screen
     * density.
     */
    public static int sp2px(Context context, float sp) {
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Example at density 2: 45px gives 22.5 + 0.5 = 23.
     */
    public static int pxToDp(Context context, float px) {
        return (int) (px / context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
