/*
 * Fills the product QR-code screen from intent extras. The two image urls are loaded into the
 * product and code images, and the name, shop and price are shown as text.
 */
package com.shop.app.mall;

import app.common.util.ImageLoadUtils;
import app.resource.ids.ResourceIds;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;

import common.app.base.base.BaseActivity;
import common.app.ui.view.TitleBarView;

/**
 * 商品二维码：商品图、名称、价格（积分商品 sell_type 2 显示积分）、店铺名和商品二维码图。
 */
public class ProductQRCodeActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_product_qrcode);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener() {
            @Override
            public void onRightClick() {
            }

            @Override
            public void onBackClick() {
                finish();
            }
        });
        ImageLoadUtils.loadImageWithSharedOptions(this, getIntent().getStringExtra("logoUrl"), (ImageView) findViewById(R.id.product_img));
        ImageLoadUtils.loadImageWithSharedOptions(this, getIntent().getStringExtra("qrcodeUrl"), (ImageView) findViewById(R.id.qrcode));
        ((TextView) findViewById(R.id.product_name)).setText(getIntent().getStringExtra("productName"));
        ((TextView) findViewById(R.id.business_name)).setText(getIntent().getStringExtra("businessName"));
        // A missing productPrice extra gives the text ¥null, because string concatenation prints
        // null.
        String price = "¥" + getIntent().getStringExtra("productPrice");
        // sell_type defaults to 0 when absent, which gives the yuan price. Only 2 replaces it with
        // the score label followed by the score extra, and productPrice is then ignored.
        if (getIntent().getIntExtra("sell_type", 0) == 2) {
            price = getString(ResourceIds.mall_sorce) + getIntent().getStringExtra("score");
        }
        ((TextView) findViewById(R.id.product_price)).setText(price);
    }
}
