/*
 * Runs repeatedly on a timer to animate a wheel after a fling, moving its scroll offset each tick
 * and slowing down until it stops. Each run changes totalScrollY directly and posts message 1000
 * to redraw. Once the speed is 20 or below, it cancels itself through cancelFuture and posts 2000
 * so the handler starts a smooth scroll to settle on an item.
 */
package app.wheel;

import common.app.my.pickerview.WheelView;

import java.util.TimerTask;

/**
 * 极速滚动任务
 */

public final class FlingTask extends TimerTask {
    public final WheelView wheel;
    public final float velocity;
    public float currentVelocity;

    public FlingTask(WheelView wheel,float velocity){
        this.wheel = wheel;
        this.velocity = velocity;

        // Integer.MAX_VALUE marks that the start speed is not set yet; the first run clamps
        // velocity to plus or minus 2000.
        currentVelocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (currentVelocity == Integer.MAX_VALUE) {
            if (Math.abs(velocity) > 2000F) {
                if (velocity > 0.0F) {
                    currentVelocity = 2000F;
                } else {
                    currentVelocity = -2000F;
                }
            } else {
                currentVelocity = velocity;
            }
        }
        if (Math.abs(currentVelocity) >= 0.0F && Math.abs(currentVelocity) <= 20F) {
            wheel.cancelFuture();
            wheel.handler.sendEmptyMessage(2000);
            return;
        }
        // Each tick moves velocity*10/1000 pixels, so a speed of 2000 moves 20. Subtracting 20 per
        // tick means a 2000 fling moves for 99 ticks before stopping.
        int offset = (int) ((currentVelocity * 10F) / 1000F);
        wheel.totalScrollY -= offset;
        if (!wheel.isLoop) {
            float itemHeight = wheel.itemHeight;
            float top = (-wheel.initPosition) * itemHeight;
            float bottom = (wheel.getItemsCount() - 1 - wheel.initPosition) * itemHeight;
            if (wheel.totalScrollY - itemHeight * 0.3D < top)
                top = wheel.totalScrollY + offset;
            else if (wheel.totalScrollY + itemHeight * 0.3D > bottom) {
                bottom = wheel.totalScrollY + offset;
            }
            // In non-loop mode, reaching the first or last item pins totalScrollY to that bound
            // and sets the speed to 40. The per-tick decrease brings that to 20, so the next run
            // ends the fling.
            if (wheel.totalScrollY <= top) {
                currentVelocity = 40F;
                wheel.totalScrollY = (int) top;
            } else if (wheel.totalScrollY >= bottom) {
                wheel.totalScrollY = (int) bottom;
                currentVelocity = -40F;
            }
        }
        if (currentVelocity < 0.0F)
            currentVelocity += 20F;
        else
            currentVelocity -= 20F;
        wheel.handler.sendEmptyMessage(1000);
    }
}
