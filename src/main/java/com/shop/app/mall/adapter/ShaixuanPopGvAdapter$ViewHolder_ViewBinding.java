/*
 * Assigns the image_pinpai ImageView and the check_box_pinpai CheckBox of a grid cell to a
 * ShaixuanPopGvAdapter.ViewHolder, and each lookup fails with an error naming the field when the
 * view is absent. unbind releases the target reference, nulls both fields, and throws if it finds
 * the bindings already cleared.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ShaixuanPopGvAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ShaixuanPopGvAdapter.ViewHolder target;

  public ShaixuanPopGvAdapter$ViewHolder_ViewBinding(ShaixuanPopGvAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, ViewIds.image_pinpai, "field 'imageView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, ViewIds.check_box_pinpai, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    ShaixuanPopGvAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.checkBox = null;
  }
}
