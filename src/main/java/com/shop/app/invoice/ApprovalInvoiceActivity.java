/*
 * Shows a screen built from the activity_invoiceapproval layout with a title bar. The title bar's
 * back action closes the activity and its right action does nothing.
 */
package com.shop.app.invoice;

import com.calberel.app.R;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.base.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class ApprovalInvoiceActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBarView title_bar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invoiceapproval);
        // Comes after setContentLayout so the layout holding title_bar is in place before binding
        // looks the view up; the listener call below needs the bound field.
        ButterKnife.bind(this);
        title_bar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });
    }
}
