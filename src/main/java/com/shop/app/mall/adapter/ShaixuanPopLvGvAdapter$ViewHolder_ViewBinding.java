/*
 * Binds the single check box of ShaixuanPopLvGvAdapter.ViewHolder from the row view and nulls it
 * on unbind. A second unbind throws, because the first call drops the target reference.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShaixuanPopLvGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShaixuanPopLvGvAdapter.ViewHolder target;

  public ShaixuanPopLvGvAdapter$ViewHolder_ViewBinding(ShaixuanPopLvGvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.checkBox = Utils.findRequiredViewAsType(source, ViewIds.shaixuan_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShaixuanPopLvGvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkBox = null;
  }
}
