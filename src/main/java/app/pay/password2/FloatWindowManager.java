/*
 * Keeps one process-wide floating view in a static field and shows or hides it after checks in
 * TimeFormatter. The view is created lazily, so every caller acts on the same instance.
 */
package app.pay.password2;

import app.common.util.TimeFormatter;

import android.content.Context;

import common.app.ui.view.FloatView;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowManager {

    public static FloatView floatView;
    // 悬浮框白名单
    public static List<String> whitelist;
    static {
        // When TimeFormatter.isTopActivityIn reports a match against these names, showFloatView
        // hides the view instead of showing it.
        whitelist = new ArrayList<>();
        whitelist.add("ApiSettingActivity");
    }

    /***
     * 显示悬浮框
     */
    public static void showFloatView(Context context){
        if (TimeFormatter.canShowFloat(context) &&
                !TimeFormatter.isTopActivityIn(context, whitelist)){
            if (floatView == null){
                // Built from the application context, so the shared view does not keep the first
                // caller's activity.
                floatView = new FloatView(context.getApplicationContext());
            }
            if (!floatView.isShown()){
                floatView.show();
            }
        }else {
            if (floatView != null){
                floatView.hide();
            }
        }
    }

    /***
     * 隐藏悬浮框
     */
    public static void hideFloatView(Context context){
        // The window token is null while the view is not attached to a window, so hide is skipped
        // when the view was never shown.
        if (floatView != null && floatView.getWindowToken() != null){
            floatView.hide();
        }
    }


}
