/*
 * Tells whether a click falls within one second of the last accepted click, using a single static
 * timestamp shared by every caller.
 */
package app.common.util;

// 1 秒内的重复点击视为连续点击
public class ClickThrottle {
    public static long lastClickTime;

    public static boolean isRapidClick() {
        long currentTime = System.currentTimeMillis();
        // Only accepted clicks move the timestamp. After an accepted click at 5000 ms, a click at
        // 5800 returns true and one at 6001 returns false.
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
            return false;
        }
        return true;
    }
}
