package com.shop.app.taobaoke.malltab.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the product image, title, current price and huaxian price of a card; the ids match those
 * used by IntegralAdapters.
 */
public class LoucengAdapters$ViewHolder {
  @BindView(2850) public LinearLayout chanpin;
  @BindView(3087) public TextView huaxian;
  @BindView(3379) public ImageView productImg;
  @BindView(3382) public TextView productName;
  @BindView(3384) public TextView productPrice;
}
