/*
 * Receives WeChat SDK results on the activity WeChat opens and routes them by error code and then
 * by request type. Login results go to one static AuthCallback, which is set before the request
 * through setAuthCallback and cleared after one delivery. Share results go to
 * WeChatHelper.onWxResponse, and mini program results are only logged. The activity finishes after
 * share and mini program results, but for login results only when a callback was registered.
 */
package com.calberel.app.wxapi;

import app.core.StringIds;
import OooO0o.OooO00o.o00Ooo.login.AuthCallback;
import app.core.base.share.WeChatHelper;
import app.common.util.DebugLog;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
  /**
   * Static so that the caller can register it before WeChat starts this activity; it is set to
   * null after each delivery, so a second response cannot reach the same callback.
   */
  public static AuthCallback authCallback;
  public IWXAPI wxApi;

  public static void setAuthCallback(AuthCallback callback) {
    authCallback = callback;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    wxApi.registerApp("YOUR_WECHAT_APP_ID");
    try {
      // handleIntent dispatches the response to onReq or onResp on this handler; exceptions are
      // only printed, so the activity still starts.
      wxApi.handleIntent(getIntent(), this);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onReq(BaseReq baseReq) {
  }

  @Override
  public void onResp(BaseResp baseResp) {
    Log.d("WXEntryActivity", "onResp:" + baseResp.errStr + "," + baseResp.errCode);

    // Error codes with no case here, such as ERR_COMM, are only logged and the activity is not
    // finished.
    switch (baseResp.errCode) {
      case BaseResp.ErrCode.ERR_OK:
        switch (baseResp.getType()) {
          case ConstantsAPI.COMMAND_SENDAUTH:
            // Login responses with any other state are ignored and the activity stays open.
            if ("com.newsc".equals(((SendAuth.Resp) baseResp).state)) {
              String code = ((SendAuth.Resp) baseResp).code;
              DebugLog.logError("WXEntryActivity", code);
              // Without a registered callback the code is only logged and finish is not called.
              if (authCallback != null) {
                authCallback.onComplete(code);
                authCallback = null;
                finish();
              }
            }
            break;
          case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            WeChatHelper.onWxResponse(BaseResp.ErrCode.ERR_OK);
            finish();
            break;
          case ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM:
            WXLaunchMiniProgram.Resp launchMiniProgramResp = (WXLaunchMiniProgram.Resp) baseResp;
            String extMsg = launchMiniProgramResp.extMsg;
            DebugLog.logDebug("logN", "微信小程序回调" + extMsg);
            // There is no break here, so control falls into default, which just breaks.
            finish();
          default:
            break;
        }
        break;
      // Only the login callback is told about an unsupported request, whatever the request type.
      case BaseResp.ErrCode.ERR_UNSUPPORT:
        String error = getString(StringIds.errcode_unsupported);
        if (authCallback != null) {
          authCallback.onError(error);
          authCallback = null;
          finish();
        }
        break;
      case BaseResp.ErrCode.ERR_USER_CANCEL:
        switch (baseResp.getType()) {
          case ConstantsAPI.COMMAND_SENDAUTH:
            if (authCallback != null) {
              authCallback.onCancel();
              authCallback = null;
              finish();
            }
            break;
          case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            WeChatHelper.onWxResponse(BaseResp.ErrCode.ERR_USER_CANCEL);
            finish();
            break;
          default:
            break;
        }
        break;
      // A denied login is reported as a cancel, while a share passes the ERR_AUTH_DENIED code
      // through unchanged.
      case BaseResp.ErrCode.ERR_AUTH_DENIED:
        switch (baseResp.getType()) {
          case ConstantsAPI.COMMAND_SENDAUTH:
            if (authCallback != null) {
              authCallback.onCancel();
              authCallback = null;
              finish();
            }
            break;
          case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
            WeChatHelper.onWxResponse(BaseResp.ErrCode.ERR_AUTH_DENIED);
            finish();
            break;
          default:
            break;
        }
        break;
    }
  }
}
