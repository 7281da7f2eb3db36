/*
 * Holds a grid product cell's views: a linear layout, the product image, the name text and the
 * price text, each bound by ButterKnife from its layout id.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class GridView_DataViewHolder {

    @BindView(R.id.chanpin)
    public LinearLayout chanpin;
    @BindView(R.id.product_img)
    public ImageView productImg;
    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.product_price)
    public TextView productPrice;
}
