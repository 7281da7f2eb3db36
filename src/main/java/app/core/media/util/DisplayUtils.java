package app.core.media.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen measures for the picture preview.
 */
public class DisplayUtils {

    /** Height of the system navigation bar, 0 when there is none. */
    public static int getNavigationBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
