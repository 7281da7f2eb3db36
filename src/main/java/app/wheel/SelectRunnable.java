/*
 * Reports the wheel's current item to its onItemSelectedListener when run, so that listener must
 * be set before the task runs.
 */
package app.wheel;

import common.app.my.pickerview.WheelView;

/**
 * 选中的任务
 */

public final class SelectRunnable implements Runnable{
    public final WheelView wheel;
    public SelectRunnable(WheelView wheel){
        this.wheel = wheel;
    }
    @Override
    public final void run() {
        wheel.onItemSelectedListener.onChanged(wheel.getCurrentItem());
    }
}
