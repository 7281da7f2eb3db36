/*
 * Starts a WeChat login through the WeChat open SDK, using a lazily created singleton bound to the
 * application context. login() checks that the WeChat app is installed, hands the callback to
 * WXEntryActivity, and then sends an authorization request. Problems found before the request is
 * sent are reported through the callback's onError.
 */
package app.wechat.auth;

import app.core.AppState;
import app.core.StringIds;
import OooO0o.OooO00o.o00Ooo.login.AuthCallback;

import android.content.Context;

import com.calberel.app.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信授权的方法
 */
public class WechatAuth {

    public Context context;
    public IWXAPI api;
    public static WechatAuth instance;

    public WechatAuth() {
        context = AppState.getInstance().getApplicationContext();
        api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Synchronized so that concurrent first calls do not each create an instance.
     */
    public synchronized static WechatAuth getInstance() {
        if (instance == null) {
            instance = new WechatAuth();
        }
        return instance;
    }

    /**
     * 登录
     */
    public void login(AuthCallback callback) {
        if (api == null) {
            callback.onError("unknow error!");
        }
        if (!api.isWXAppInstalled()) {
            callback.onError(context.getString(StringIds.un_install_wx));
            return;
        }

        // 设置回调
        WXEntryActivity.setAuthCallback(callback);

        final SendAuth.Req req = new SendAuth.Req();
        // The snsapi_userinfo scope asks for authorization to read the user's profile information.
        req.scope = "snsapi_userinfo";
        req.state = "com.newsc";
        api.sendReq(req);
    }

}
