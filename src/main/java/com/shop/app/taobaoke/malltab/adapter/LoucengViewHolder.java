/*
 * Holds five views of a product cell for ButterKnife binding: the container, the image, the name,
 * the price and the huaxian text.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class LoucengViewHolder {
  @BindView(R.id.chanpin) public LinearLayout chanpin;
  @BindView(R.id.huaxian) public TextView huaxian;
  @BindView(R.id.product_img) public ImageView productImg;
  @BindView(R.id.product_name) public TextView productName;
  @BindView(R.id.product_price) public TextView productPrice;
}
