/*
 * Moves a wheel's scroll offset by a set distance in shrinking steps on a timer, which settles it
 * onto an item. Each run moves a tenth of the remaining distance, at least one pixel, and posts
 * 1000 to redraw. When the remainder is one pixel or less, or a non-loop wheel would reach its
 * first or last item, it cancels itself and posts 3000 so the handler reports the selection.
 */
package app.wheel;

import common.app.my.pickerview.WheelView;

import java.util.TimerTask;

/**
 * 平滑滚动任务
 */

public final class SmoothScrollTask extends TimerTask {
    public final WheelView wheel;
    public int velocity;
    public int step;
    public int smoothLength;
    public SmoothScrollTask(WheelView wheel,final int velocity){
        this.wheel = wheel;
        this.velocity = velocity;

        smoothLength = Integer.MAX_VALUE;
        step = 0;
    }
    @Override
    public final void run() {
        if (smoothLength == Integer.MAX_VALUE) {
            smoothLength = velocity;
        }
        // Example: a remainder of 50 gives a step of 5, leaving 45. Below 10 the tenth truncates
        // to 0, so the step becomes plus or minus 1.
        step = (int) ((smoothLength * 0.1F));
        if (step == 0) {
            if (smoothLength < 0)
                step = -1;
            else {
                step = 1;
            }
        }
        if (Math.abs(smoothLength) <= 1) {
            wheel.cancelFuture();
            wheel.handler.sendEmptyMessage(3000);
            return;
        }
        wheel.totalScrollY += step;
        if (!wheel.isLoop) {
            float itemHeight = wheel.itemHeight;
            float top = (-wheel.initPosition) * itemHeight;
            float bottom = (wheel.getItemsCount() - 1 - wheel.initPosition) * itemHeight;
            if (wheel.totalScrollY <= top || wheel.totalScrollY >= bottom) {
                // Undoes the step so the offset stays inside the bounds before stopping.
                wheel.totalScrollY -= step;
                wheel.cancelFuture();
                wheel.handler.sendEmptyMessage(3000);
                return;
            }
        }
        wheel.handler.sendEmptyMessage(1000);
        smoothLength -= step;
    }

}
