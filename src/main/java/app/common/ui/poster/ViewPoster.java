/*
 * Runs a task on the next frame: API 16 and newer use postOnAnimation, older devices post it with
 * a 16 ms delay.
 */
package app.common.ui.poster;

import android.os.Build;
import android.view.View;

public class ViewPoster {

    public static void post(View view, Runnable runnable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            AnimationPoster.postOnAnimation(view, runnable);
        } else {
            view.postDelayed(runnable, 16);
        }
    }
}
