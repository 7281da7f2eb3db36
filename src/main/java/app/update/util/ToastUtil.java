/*
 * Static helpers for short toasts that use one stored application context, so init must run before
 * any show call.
 */
package app.update.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil
{

    public static Context appContext;
    public static void init(Context ctx){
        appContext=ctx.getApplicationContext();
    }
    public static void showString(String msg )
    {
        Toast.makeText(appContext, msg, Toast. LENGTH_SHORT).show();

    }

    public static void showStringRes(int stringRes )
    {
        Toast.makeText(appContext,appContext.getString(stringRes), Toast. LENGTH_SHORT).show();

    }

    public static String lastMessage = "curStirng";
    public static long lastShowTime=0;

    // 同一条消息在一秒内不重复显示
    public static void showDebounced(String msg )
    {
        // Each call resets the timer even when the toast is skipped, so a message repeated more
        // than once a second is shown only once.
        if(msg.equals(lastMessage)){
            long delay= System.currentTimeMillis()-lastShowTime;
            if(delay>1000)showString(msg);

        }else{
            showString(msg);
        }
        lastMessage=msg;
        lastShowTime=System.currentTimeMillis();

    }



}
