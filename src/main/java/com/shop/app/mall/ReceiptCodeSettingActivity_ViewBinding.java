/*
 * Binds ReceiptCodeSettingActivity's six view fields from a source view by id and clears them in
 * unbind; no click listeners are attached here.
 */
package com.shop.app.mall;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.TitleBarView;

public class ReceiptCodeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  public ReceiptCodeSettingActivity target;

  public ReceiptCodeSettingActivity_ViewBinding(ReceiptCodeSettingActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong view type.
    target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBarView.class);
    target.top = Utils.findRequiredViewAsType(source, ViewIds.top, "field 'top'", LinearLayout.class);
    target.xiaofeiPrice = Utils.findRequiredViewAsType(source, ViewIds.xiaofei_price, "field 'xiaofeiPrice'", EditText.class);
    target.notJoinMoney = Utils.findRequiredViewAsType(source, ViewIds.not_join_money, "field 'notJoinMoney'", EditText.class);
    target.xinzeng = Utils.findRequiredViewAsType(source, ViewIds.xinzeng, "field 'xinzeng'", Button.class);
    target.nojoin = Utils.findRequiredViewAsType(source, ViewIds.nojoin, "field 'nojoin'", TextView.class);
  }

  @Override
  public void unbind() {
    ReceiptCodeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.top = null;
    target.xiaofeiPrice = null;
    target.notJoinMoney = null;
    target.xinzeng = null;
    target.nojoin = null;
  }
}
