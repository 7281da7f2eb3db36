/*
 * Wires the activity's view fields to views found by id under the given root, and clears them
 * again on unbind. Each lookup uses ButterKnife's required lookup, which fails when the id is
 * missing or the view has another type, naming the field in the message.
 */
package com.shop.app.mall.personalreceipt;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.TitleBarView;

public class PersonalReceiptActivity_ViewBinding implements Unbinder {
  public PersonalReceiptActivity target;

  public PersonalReceiptActivity_ViewBinding(PersonalReceiptActivity target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TitleBarView.class);
    target.userLogo = Utils.findRequiredViewAsType(source, ViewIds.user_logo, "field 'userLogo'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, ViewIds.user_name, "field 'userName'", TextView.class);
    target.payPrice = Utils.findRequiredViewAsType(source, ViewIds.pay_price, "field 'payPrice'", EditText.class);
    target.remarkEdit = Utils.findRequiredViewAsType(source, ViewIds.remark, "field 'remarkEdit'", EditText.class);
    target.xinzeng = Utils.findRequiredViewAsType(source, ViewIds.xinzeng, "field 'xinzeng'", Button.class);
    target.userTel = Utils.findRequiredViewAsType(source, ViewIds.user_tel, "field 'userTel'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalReceiptActivity target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this object no longer holds the activity once its fields
    // are nulled.
    this.target = null;

    target.titleBar = null;
    target.userLogo = null;
    target.userName = null;
    target.payPrice = null;
    target.remarkEdit = null;
    target.xinzeng = null;
    target.userTel = null;
  }
}
