/*
 * Wraps View.postOnAnimation, which needs API 16, so callers can run a task on the next animation
 * frame.
 */
package app.common.ui.poster;

import android.annotation.TargetApi;
import android.os.Build;
import android.view.View;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class AnimationPoster {

    public static void postOnAnimation(View view, Runnable runnable) {
        view.postOnAnimation(runnable);
    }
}
