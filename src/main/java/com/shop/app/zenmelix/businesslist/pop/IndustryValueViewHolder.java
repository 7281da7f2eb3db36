/*
 * ButterKnife fills the three public fields from a row view by resource id; the holder has no
 * logic, and each field stays null until it is bound.
 */
package com.shop.app.zenmelix.businesslist.pop;

import com.calberel.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the views of one industry filter item.
 */
public class IndustryValueViewHolder {
  @BindView(R.id.choose_img) public ImageView chooseImg;
  @BindView(R.id.shoplistpop_item_name) public TextView shoplistpopItemName;
  @BindView(R.id.menu_body) public LinearLayout menuBody;
}
