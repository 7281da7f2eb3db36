/*
 * Loads avatar images with Glide, but only into a non-null view and only while the context is
 * still usable. Relative avatar paths are made absolute through UrlHelper first.
 */
package app.media.picker;

import com.calberel.app.R;

import com.bumptech.glide.Glide;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.widget.ImageView;

public class ImageLoadHelper {

    /**
     * Returns false for a null context or a destroyed or finishing activity.
     */
    public static boolean isActivityAlive(Context context) {
        if (context != null) {
            if (context instanceof Activity) {
                final Activity activity = ((Activity) context);
                // Activity.isDestroyed exists only from API 17, so older devices check only
                // isFinishing. Non-activity contexts, such as the application context, count as
                // alive.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed()) {
                    return false;
                }
                if (activity.isFinishing()) {
                    return false;
                }
            }
        } else {
            return false;
        }
        return true;
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        // The liveness guard keeps Glide.with from running on a destroyed activity, where Glide
        // rejects the load. ic_head shows while loading and again if the load fails.
        if (imageView != null && isActivityAlive(context)) {
            Glide.with(context)
                    .load(UrlHelper.toAbsoluteUrl(url))
                    .centerCrop()
                    .error(R.drawable.ic_head)
                    .placeholder(R.drawable.ic_head)
                    .into(imageView);
        }
    }
}
