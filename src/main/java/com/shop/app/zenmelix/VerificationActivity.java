/*
 * Lets the user enter a ticket number, or fill it by scanning a QR code, and submit it for
 * verification. Scanning starts a QR code fragment for a result, and onActivityResult copies the
 * returned "code" extra into the input field. Submitting sends the text as "ticket_no" through
 * OfflineShopApi.verifyTicket, with the result observed on the main thread. A toast then shows
 * either the success message or the server's info text. Each request's subscription is tracked in
 * requests, which onDestroy clears.
 */
package com.shop.app.zenmelix;

import app.net.rx.ApiObserver;

import com.calberel.app.R;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.update.util.ToastUtil;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;

import com.google.gson.Gson;
import app.zenmelix.model.OfflineShopApi;

import java.util.Map;
import java.util.TreeMap;

public class VerificationActivity extends BaseActivity {


    public OfflineShopApi service = new OfflineShopApi();
    /**
     * Passed to each ApiObserver so that pending subscriptions can be cleared together in
     * onDestroy.
     */
    public io.reactivex.disposables.CompositeDisposable requests;

    public VerificationActivity() {
        new Gson();
        requests = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void initViews() {
        super.initViews();
        ButterKnife.bind(this);

    }


    /**
     * The ids here are not used for dispatch. Routing is done by comparing view.getId() with
     * the ViewIds constants.
     */
    @OnClick({R.id.app_logout, R.id.img_back, R.id.saoyisao})
    public void onViewClicked(View view) {
        int id = view.getId();
        if(id == ViewIds.img_back){
            finish();
        }else if(id == ViewIds.saoyisao){
            //扫描二维码
            startActivityForResult(ActivityRouter.getEmptyContentIntent(VerificationActivity.this, "common.app.im.ui.fragment.qrcode.QRCodeFragment"), 1000);
        }else if(id == ViewIds.app_logout){
            //提交验证码

            String input_number = yanzheng.getText().toString();

            // Empty input shows a toast and sends no request.
            if (TextUtils.isEmpty(input_number)) {
                ToastUtil.showDebounced(getString(ResourceIds.mall_526));
                return;
            }
            //提交：网络请求
            Map<String, Object> params = new TreeMap<>();
            params.put("ticket_no", input_number);
            service.verifyTicket(params)
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<BaseEntity>(this, this.requests) {
                        @Override
                        public void handleResult(BaseEntity result) {
                            // A status of 1 counts as success; any other status shows the message
                            // the server returned.
                            if(result.getStatus() == 1){
                                ToastUtil.showDebounced(VerificationActivity.this.getString(ResourceIds.mall_527));
                            }else{
                                ToastUtil.showDebounced(result.getInfo());
                            }

                        }
                    });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, so any OK result that carries data sets the field.
        if ((resultCode == RESULT_OK) && (data != null)) {
            String code = data.getStringExtra("code");
            yanzheng.setText(code);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_verification);
    }

    /**
     * Filled by VerificationActivity_ViewBinding, which also wires the three clickable views to
     * onViewClicked.
     */
    @BindView(R.id.yanzheng)
    public EditText yanzheng;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the requests that were passed to ApiObserver, so the activity is not referenced
        // after it is destroyed.
        if (this.requests != null) {
            this.requests.clear();
        }

    }
}
