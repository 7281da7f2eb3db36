/*
 * Counts seconds down on a Handler. On each tick the listener gets the remaining time split into
 * days, hours, minutes and seconds, and onFinish is called when the count reaches zero. start
 * stores the total, the listener and the interval, then posts the first tick. Each tick
 * reschedules itself until the count is used up. release clears the handler's messages and nulls
 * the runnable and listener.
 */
package app.common.util;

import android.os.Handler;

// 定时器工具类
public class CountdownTimer {
    public long remainingSeconds = 0;          // 总剩余秒数
    public long intervalMillis = 1000;         // 基准间隔（1秒）
    /**
     * The no-argument constructor binds this handler to the Looper of the thread that builds the
     * timer, so ticks run on that thread.
     */
    public Handler handler = new Handler();
    public CountdownListener listener;         // 倒计时监听器

    public interface CountdownListener {
        void onTick(int day, int hour, int minute, int second);
        void onFinish();
    }

    // 倒计时任务
    public Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            // Any exception, including one thrown by the listener, is swallowed. If it happens
            // before the repost, no further tick is scheduled and the countdown stops silently.
            try {
                // The count drops before it is reported. A start of 90061 first reports 90060,
                // which is 1501 minutes 0 seconds, then 25 hours 1 minute, then 1 day 1 hour,
                // giving onTick(1, 1, 1, 0).
                remainingSeconds--;

                // 计算天、时、分、秒
                int seconds = Long.valueOf(remainingSeconds).intValue();
                int days = 0;
                int minutes;
                if (seconds >= 60) {
                    minutes = seconds / 60;
                    seconds = seconds % 60;
                } else {
                    minutes = 0;
                }

                int hours;
                if (minutes >= 60) {
                    hours = minutes / 60;
                    minutes = minutes % 60;
                } else {
                    hours = 0;
                }

                if (hours >= 24) {
                    days = hours / 24;
                    hours = hours % 24;
                }

                // 触发监听
                if (listener != null) {
                    listener.onTick(days, hours, minutes, seconds);
                }

                // 判断是否结束
                if (remainingSeconds > 0) {
                    // Each tick subtracts one whatever the interval, so with any interval other
                    // than 1000 ms the reported values drift from wall-clock time.
                    handler.postDelayed(tickRunnable, intervalMillis);
                } else {
                    handler.removeCallbacks(tickRunnable);
                    // When the count reaches zero, onTick(0, 0, 0, 0) has already fired. A start
                    // of 0 reports -1 seconds and then finishes.
                    listener.onFinish();
                }
            }catch (Exception e){
            }
        }
    };

    // 清除定时器
    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(tickRunnable);
        }
        if (tickRunnable != null) {

            // Once this is nulled the instance has no tick task left, so it should not be started
            // again.
            tickRunnable = null;
        }
        if (listener != null) {
            listener = null;
        }
    }

    // 开始倒计时（秒）
    public void start(long seconds, CountdownListener listener, long interval) {
        this.remainingSeconds = seconds;
        this.listener = listener;
        this.intervalMillis = interval;;
        // The first tick fires after one interval, not immediately.
        handler.postDelayed(tickRunnable, interval);
    }
}
