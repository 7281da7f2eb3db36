/*
 * Form for agreeing to a return, filled in with a recipient name, phone, return address and an
 * optional remark. The refund comes from the "refundid" extra, and initData closes the screen if
 * that extra is empty. Pressing submit first runs isTrue; only when it passes does halder post the
 * form under request code 1. A non-empty reply shows a message, sets RESULT_OK and closes the
 * screen.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.calberel.app.R;
import app.res.ResourceIds;
import app.merchants.supply.api.ApiUrls;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.ui.view.TitleBarView;

public class Return extends BaseActivity implements View.OnClickListener, BusinessResponse {

    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText shuomingEdit;
    public EditText dizhiEdit;
    /**
     * Read once in initData and sent as "refund_id" with every submission.
     */
    public String refundId;
    public OkHttps okHttps;

    @Override
    public void OnMessageResponse(int what, String json) {
        switch (what){
            case 1:
                // An empty reply leaves the form open with no message, so the user can submit
                // again.
                if(!TextUtils.isEmpty(json)){
                    showMessage("操作成功！");
                    // The caller is told the action succeeded through RESULT_OK, along with an
                    // empty intent.
                    setResult(RESULT_OK,new Intent());
                    finish();
                }
               break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(R.layout.activity_return);
    }

    @Override
    public void initViews() {
        super.initViews();
        TitleBarView title = (TitleBarView) findViewById(ResourceIds.title_bar);
        title.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
        findViewById(ResourceIds.tijiaoButton).setOnClickListener(this);
        nameEdit = (EditText) findViewById(ResourceIds.nameEditText);
        phoneEdit = (EditText) findViewById(ResourceIds.phoneEditText);
        shuomingEdit = (EditText) findViewById(ResourceIds.shuomingEditText);
        dizhiEdit = (EditText) findViewById(ResourceIds.dizhiEditText);
    }

    @Override
    public void initData() {
        super.initData();
        refundId=getIntent().getStringExtra("refundid");
        // isEmpty covers both a missing extra (null) and an empty string.
        if(TextUtils.isEmpty(refundId)){
            finish();
            return;
        }
        okHttps = new OkHttps(this);
        okHttps.addResponseListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == ResourceIds.tijiaoButton){
            // Validation runs first, so no request is posted while a required field is blank.
            if(isTrue()){
                halder();
            }
        }
    }

    /**
     * Checks name, then phone, then address, and stops at the first blank one with its own
     * message. Each value is trimmed first, so whitespace alone counts as blank. The remark field
     * is never checked.
     */
    public final boolean isTrue() {
        if(TextUtils.isEmpty(nameEdit.getText().toString().trim())){
            showMessage("收货人不能为空！");
            return false;
        }
        if(TextUtils.isEmpty(phoneEdit.getText().toString().trim())){
            showMessage("手机号不能为空！");
            return false;
        }
        if(TextUtils.isEmpty(dizhiEdit.getText().toString().trim())){
            showMessage("退货地址不能为空！");
            return false;
        }
        return true;
    }

    public final void halder() {
        // Keys and values are matched by index, so "address" takes dizhiEdit and "remark" takes
        // shuomingEdit. All values are trimmed just as in validation.
        String[] type={"refund_id","name","mobile","address","remark"};
        String[] typeValue={refundId,nameEdit.getText().toString().trim(),phoneEdit.getText().toString().trim(),
                dizhiEdit.getText().toString().trim(),shuomingEdit.getText().toString().trim()};
        okHttps.httppost(ApiUrls.agreeReturnRefundUrl,okHttps.getCanshuPaixu(type,typeValue),true,1);
    }
}
