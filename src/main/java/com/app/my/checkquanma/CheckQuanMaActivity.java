/*
 * Screen where a code is typed in or a scan screen is opened; a non-empty trimmed code is handed
 * to QuanMaInfoActivity under the extra key ticket_no.
 */
package com.app.my.checkquanma;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import com.calberel.app.R;


import common.app.ActivityRouter;
import common.app.mvvm.base.BaseActivity;

public class CheckQuanMaActivity extends BaseActivity {

    @BindView(R.id.input_edit)
    public EditText mInputEdit;
    @BindView(R.id.saoyiso_btn)
    public ImageView mSaoyisoBtn;
    @BindView(R.id.check_btn)
    public Button mCheckBtn;

    @Override
    public void initView(View roodView) {
        super.initView(roodView);
    }

    @Override
    public void afterInit() {
        mCheckBtn.setOnClickListener(v -> {
            // Trimming first means input made only of spaces counts as empty and shows the hint
            // toast instead of opening the info screen.
            String code = mInputEdit.getText().toString().trim();
            if(TextUtils.isEmpty(code)){
                showToast(R.string.quanma_input_hint);
                return;
            }
            Intent intent = new Intent(this,QuanMaInfoActivity.class);
            // This key must match the one QuanMaInfoActivity reads in beforeInit, or that screen
            // finishes at once with an error toast.
            intent.putExtra("ticket_no", code);
            startActivity(intent);
        });
        mSaoyisoBtn.setOnClickListener(v -> {
            // The fragment is named by a string, so this must follow that class's fully qualified
            // name if it moves or is renamed.
            ActivityRouter.startEmptyContentActivity(this,"common.app.im.ui.fragment.qrcode.QRCodeFragment");
        });
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_checkquanma;
    }
}
