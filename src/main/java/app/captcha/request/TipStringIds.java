/*
 * Holds resource ids for the captcha's tip strings plus a global on/off flag. All of them are
 * mutable statics shared by every instance's getters.
 */
package app.captcha.request;

public class TipStringIds {
    /**
     * Process-wide switch. It is read through isEnabled and changed through setEnabled.
     */
    public static boolean enabled = true;

    /**
     * Defaults come from ResourceIds. The fields are public and non-final, so other code can
     * assign different ids.
     */
    public static int clickTipId = ResourceIds.gt3_geetest_click;
    public static int httpErrorTipId = ResourceIds.gt3_geetest_http_error;
    public static int waitTipId = ResourceIds.gt3_geetest_wait;
    public static int successTipId = ResourceIds.gt3_geetest_success;
    public static int jianceTipId = ResourceIds.gt3_geetest_jiance;
    public static int httpTimeoutTipId = ResourceIds.gt3_geetest_http_timeout;
    public static int closeTipId = ResourceIds.gt3_geetest_close;

    public static void setEnabled(boolean enabled) {
        TipStringIds.enabled = enabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * The instance getters return the shared statics, so every instance sees the same values. Only
     * the timeout and close getters are static.
     */
    public int getClickTipId() {
        return clickTipId;
    }

    public int getHttpErrorTipId() {
        return httpErrorTipId;
    }

    public int getWaitTipId() {
        return waitTipId;
    }

    public int getSuccessTipId() {
        return successTipId;
    }

    public int getJianceTipId() {
        return jianceTipId;
    }

    public static int getHttpTimeoutTipId() {
        return httpTimeoutTipId;
    }

    public static int getCloseTipId() {
        return closeTipId;
    }
}
