package com.shop.app.zenmelix;

import app.net.rx.ApiObserver;

import app.resource.ids.LayoutIds;
import app.resource.ids.ViewIds;
import app.resource.ids.ResourceIds;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import app.update.util.ToastUtil;

import common.app.ActivityRouter;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.mall.BaseActivity;

import mall.common.json.JsonParser;
import mall.shop.base.offline.api.OfflineShopApi;

import java.util.Map;
import java.util.TreeMap;

public class VerificationActivity extends BaseActivity {


    public OfflineShopApi service = new OfflineShopApi();
    public OooO.OooO00o.o0OOO0o.OooO00o_2 presenter;

    public VerificationActivity() {
        new JsonParser();
        presenter = new OooO.OooO00o.o0OOO0o.OooO00o_2();
    }

    @Override
    public void initViews() {
        super.initViews();

    }


    /**
     * The raw ids here are not used for dispatch. Routing is done by comparing view.getId() with
     * the ViewIds constants.
     */
    @OnClick({2751, 3259, 3783})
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

            if (TextUtils.isEmpty(input_number)) {
                ToastUtil.showDebounced(getString(ResourceIds.mall_526));
                return;
            }
            //提交：网络请求
            Map<String, Object> params = new TreeMap<>();
            params.put("ticket_no", input_number);
            service.verifyTicket(params)
                    .observeOn(OooO.OooO00o.o0ooOoO.OooO0O0.OooO00o_2.OooO00o())
                    .subscribe(new ApiObserver<BaseEntity>(this, this.presenter) {
                        @Override
                        public void handleResult(BaseEntity result) {
                            // Status 1 means the ticket was verified. Any other status shows the
                            // server's info message.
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
        // A cancelled scan or one with no data leaves the current input unchanged.
        if ((resultCode == RESULT_OK) && (data != null)) {
            String code = data.getStringExtra("code");
            yanzheng.setText(code);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(LayoutIds.activity_verification);
    }

    @BindView(4197)
    public EditText yanzheng;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter that was passed to ApiObserver, so the activity is not referenced
        // after it is destroyed.
        if (this.presenter != null) {
            this.presenter.OooO0Oo();
        }

    }
}
