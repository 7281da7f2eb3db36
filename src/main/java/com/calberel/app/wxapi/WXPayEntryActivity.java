/*
 * Receives WeChat Pay results and reports them to a static ResultCallback that is set through
 * setPayCallback before payment starts. onCreate and onNewIntent both pass the intent to the SDK,
 * which calls back onResp. Success calls onSuccess, while general failure and cancellation show a
 * toast and call onFail, and each of these three cases finishes the activity.
 */
package com.calberel.app.wxapi;

import app.core.StringIds;
import app.net.callback.ResultCallback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	public IWXAPI api;
    /**
     * onResp uses this without a null check, so it must be set before a handled result arrives; it
     * is never cleared, so it keeps the last registered callback.
     */
    public static ResultCallback payCallback;

    public static void setPayCallback(ResultCallback callback) {
        payCallback = callback;
    }

    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		api.handleIntent(getIntent(), this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so getIntent returns the latest result instead of the one
		// that first started the activity.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {

	}

	@Override
	public void onResp(BaseResp resp) {
		Log.d("WXPayEntryActivity","onPayFinish, errCode = " + resp.errCode + "," + resp.errStr);
		
		// Codes other than these three, such as ERR_SENT_FAILED, trigger no callback and leave the
		// activity open.
		if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
			payCallback.onSuccess(null);
			finish();
		} else if (resp.errCode == BaseResp.ErrCode.ERR_COMM) {
			Toast.makeText(this, this.getString(StringIds.pay_result_fail), Toast.LENGTH_SHORT).show();
			payCallback.onFail(null);
			finish();
		} else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
			Toast.makeText(this, this.getString(StringIds.pay_result_cancel), Toast.LENGTH_SHORT).show();
			payCallback.onFail(null);
			finish();
		}
	}
}
