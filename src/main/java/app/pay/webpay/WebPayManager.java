/*
 * Opens WebPayActivity so a payment can be completed in a page, passing the payment url and
 * payWayName as the "url" and "title" extras after registering the callback with the activity
 * class. Each getInstance call creates a new manager.
 */
package app.pay.webpay;

import app.core.StringIds;
import app.net.callback.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import common.app.base.pay.webpay.WebPayActivity;
import common.app.pojo.PayParams;

public class WebPayManager {
    public static WebPayManager instance = null;
    public Context context = null;

    public WebPayManager(Context mContext) {
        this.context = mContext;
    }

    public static synchronized WebPayManager getInstance(Context mContext) {
        instance = new WebPayManager(mContext);
        return instance;
    }

    public void pay(PayParams params, ResultCallback callback) {
        String url = params.url;
        // url takes priority; pay_link is tried only when url is null or empty, and if both are
        // empty the callback gets onFail and no activity starts.
        if (TextUtils.isEmpty(url)) {
            url = params.pay_link;
        }
        if (TextUtils.isEmpty(url)) {
            callback.onFail(context.getString(StringIds.app_string_33));
            return;
        }
        WebPayActivity.setPayCallback(callback);
        Intent intent = new Intent(context, WebPayActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", params.payWayName);
        context.startActivity(intent);
    }
}
