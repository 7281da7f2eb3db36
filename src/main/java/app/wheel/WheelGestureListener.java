/*
 * Forwards the vertical fling speed to the wheel's scrollBy and consumes the event. Other gestures
 * keep SimpleOnGestureListener's default handling.
 */
package app.wheel;

import android.view.GestureDetector;
import android.view.MotionEvent;

import common.app.my.pickerview.WheelView;

/**
 * 监听滑动手势
 */
public final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final WheelView wheel;

    public WheelGestureListener(WheelView wheel){
        this.wheel = wheel;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheel.scrollBy(velocityY);
        return true;
    }
}
