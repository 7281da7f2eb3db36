/*
 * Sends WeChat payment requests through one IWXAPI created in the constructor: payOrder sends a
 * PayReq built from PayParams, and the two launch methods open a mini-program instead. Every send
 * first hands the callback to WXPayEntryActivity.setPayCallback. Unlike the other managers,
 * getInstance keeps the first instance, so the Context given on later calls is not used.
 */
package app.pay.wechat;

import app.core.StringIds;
import app.net.callback.ResultCallback;
import app.net.callback.StateFlag;
import app.common.util.DebugLog;

import android.content.Context;

import com.calberel.app.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import common.app.pojo.PayParams;

public class WeChatPayManager {
    public static WeChatPayManager instance = null;
    public Context context = null;
    public IWXAPI api;

    public WeChatPayManager(Context mContext) {
        this.context = mContext;
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
    }

    public static synchronized WeChatPayManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeChatPayManager(context);
        }
        return instance;
    }

    /**
     * Returns a new StateFlag whose enabled field is true only when api reports the WeChat app as
     * installed.
     */
    public StateFlag checkInstalled() {
        StateFlag stateFlag = new StateFlag();
        if (!api.isWXAppInstalled()) {
            stateFlag.enabled = false;
            context.getString(StringIds.pay_weixin_uninstall);
        } else {
            stateFlag.enabled = true;
        }
        return stateFlag;
    }

    /**
     * Copies the seven order fields from params into the PayReq unchanged and sends it without
     * checking any of them.
     */
    public void payOrder(PayParams params, ResultCallback callback) {
        WXPayEntryActivity.setPayCallback(callback);
        PayReq req = new PayReq();
        req.appId = params.appid;
        req.partnerId = params.partnerid;
        req.prepayId = params.prepayid;
        req.packageValue = params.packageValue;
        req.nonceStr = params.noncestr;
        req.timeStamp = params.timestamp;
        req.sign = params.sign;
        api.sendReq(req);
    }

    /**
     * params.gd_id becomes the request userName and params.path the page to open; the release
     * build type is always requested.
     */
    public void launchMiniProgram(PayParams params, ResultCallback callback) {
        WXPayEntryActivity.setPayCallback(callback);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.gd_id;
        req.path = params.path;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
    public void launchPayMiniProgram(PayParams params, ResultCallback callback) {
        WXPayEntryActivity.setPayCallback(callback);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = params.gd_id;
        // Appends "&pay_name=" and pay_name to path, so "pages/pay?id=7" with pay_name "abc"
        // becomes "pages/pay?id=7&pay_name=abc"; the build type comes from params instead of the
        // fixed release type.
        req.path = params.path+"&pay_name="+params.pay_name;
        DebugLog.logDebug("fsefsefsfsfs",params.path+"&pay_name="+params.pay_name);
        req.miniprogramType = params.getMiniProgramType();
        api.sendReq(req);
    }
}
