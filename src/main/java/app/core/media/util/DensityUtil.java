package app.core.media.util;

import android.content.res.Resources;

/**
 * dp to pixels on the device screen, for code that has no context at hand.
 */
public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
