/*
 * Looks up the four views of one ReEvaluationAdapter row inside the given source view and stores
 * them in the ViewHolder's fields, and unbind later clears those fields again. A binding instance
 * can be unbound only once.
 */
package com.shop.app.my.reevaluate.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.NoScrollGridView;

public class ReEvaluationAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ReEvaluationAdapter.ViewHolder target;

  public ReEvaluationAdapter$ViewHolder_ViewBinding(ReEvaluationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source view or the view has a different
    // type. The quoted string names the field in that error message.
    target.mProductImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'mProductImg'", ImageView.class);
    target.mProductName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'mProductName'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, ViewIds.content, "field 'mContent'", EditText.class);
    target.mImgGv = Utils.findRequiredViewAsType(source, ViewIds.img_gv, "field 'mImgGv'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ReEvaluationAdapter.ViewHolder target = this.target;
    // target is set to null before the fields are cleared, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProductImg = null;
    target.mProductName = null;
    target.mContent = null;
    target.mImgGv = null;
  }
}
