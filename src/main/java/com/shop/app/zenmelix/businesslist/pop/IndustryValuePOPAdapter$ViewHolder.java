package com.shop.app.zenmelix.businesslist.pop;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Binds by numeric id literals, unlike the other holders, which use ViewIds constants.
 */
public class IndustryValuePOPAdapter$ViewHolder {
  @BindView(2936) public ImageView chooseImg;
  @BindView(3851) public TextView shoplistpopItemName;
  @BindView(3436) public LinearLayout menuBody;
}
