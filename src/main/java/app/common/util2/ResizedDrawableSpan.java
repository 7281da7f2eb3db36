/*
 * Image span that loads a drawable resource and draws it as a square of the given size.
 */
package app.common.util2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

public class ResizedDrawableSpan extends DynamicDrawableSpan {
    public final Context context;
    public final int size;
    public final int resId;
    public Drawable drawable;

    public ResizedDrawableSpan(Context context, int resId, int size) {
        this.context = context;
        this.resId = resId;
        this.size = size;
    }

    @Override
    public Drawable getDrawable() {
        // Loaded once and cached with size-by-size bounds, so 48 gives a 48x48 box; if loading
        // throws, null is returned and the next call tries again.
        if (drawable == null) {
            try {
                drawable = context.getResources().getDrawable(resId);
                drawable.setBounds(0, 0, size, size);
            } catch (Exception e) {
            }
        }
        return drawable;
    }
}
