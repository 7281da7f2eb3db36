/*
 * Starts a web payment page for an order: pay() fails through the callback when params.url is
 * empty, otherwise registers the callback with TianFuPayWebActivity and opens that activity with
 * the url. Each getInstance call builds a new manager and overwrites the static instance.
 */
package app.pay.tianfu;

import app.core.StringIds;
import app.net.callback.ResultCallback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import common.app.base.pay.tianfupay.TianFuPayWebActivity;
import common.app.pojo.PayParams;

public class TianFuPayManager {
    public static TianFuPayManager instance = null;
    public Context context = null;

    public TianFuPayManager(Context mContext) {
        this.context = mContext;
    }

    public static synchronized TianFuPayManager getInstance(Context mContext) {
        instance = new TianFuPayManager(mContext);
        return instance;
    }

    public void pay(PayParams params, ResultCallback callback) {
        if (TextUtils.isEmpty(params.url)) {
            callback.onFail(context.getString(StringIds.tianfu_url_null));
            return;
        }
        // The callback is set on the activity class before it starts, because the activity is
        // given only the url extra.
        TianFuPayWebActivity.setPayCallback(callback);
        Intent intent = new Intent(context, TianFuPayWebActivity.class);
        intent.putExtra("url", params.url);
        context.startActivity(intent);
    }
}
