/*
 * A Scroller whose startScroll durations are multiplied by a settable factor; fling is not
 * overridden.
 */
package app.ui.widget;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * 按比例缩放滚动时长，小于1时滚动变快，大于1时滚动变慢
 */
public class ScaledScroller extends Scroller {

    /**
     * The default of 1.0 leaves durations unchanged.
     */
    public double speedScale = 1.0;

    public ScaledScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setSpeedScale(double scale) {
        speedScale = scale;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The product is truncated to int, so 333 ms at a scale of 0.5 becomes 166 ms.
        super.startScroll(startX, startY, dx, dy, (int)(duration * speedScale));
    }
}
