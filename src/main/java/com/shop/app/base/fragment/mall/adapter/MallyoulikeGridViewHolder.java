/*
 * Holds six views of a goods grid item, with the fields filled by id and cleared again by
 * MallyoulikeGridViewHolder_ViewBinding.
 */
package com.shop.app.base.fragment.mall.adapter;

import com.calberel.app.R;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import common.app.base.view.RoundImageView;

public class MallyoulikeGridViewHolder {
  @BindView(R.id.product_logo)
  public RoundImageView productLogo;
  @BindView(R.id.product_name)
  public TextView productName;
  @BindView(R.id.product_price)
  public TextView productPrice;
  @BindView(R.id.xiaoshu)
  public TextView xiaoshu;
  @BindView(R.id.huaxian)
  public TextView huaxian;
  @BindView(R.id.item_body)
  public LinearLayout itemBody;
}
