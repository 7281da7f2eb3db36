/*
 * Shows a fixed layout with a title bar and no other logic. onCreate sets the layout, binds the
 * title bar, and makes its back action close the screen.
 */
package com.shop.app.invoice;

import com.calberel.app.R;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import common.app.base.base.BaseActivity;
import common.app.ui.view.TitleBarView;

public class InvoiceRiseActivity extends BaseActivity {

    @BindView(R.id.title_bar)
    public TitleBarView title_bar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_invoicerise);
        // Binding must come before title_bar is used on the next line.
        ButterKnife.bind(this);

        //标题栏项点击
        title_bar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener()
        {
            @Override
            public void onRightClick()
            {

            }

            @Override
            public void onBackClick()
            {
                finish();
            }
        });
    }
}
