/*
 * Connects a Category_GridViewHolder to a cell view. The constructor finds the logo image, the
 * name text and the container layout and assigns them to the holder. unbind sets the three fields
 * and the target to null.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Category_GridViewHolder_ViewBinding implements Unbinder {
  public Category_GridViewHolder target;

  public Category_GridViewHolder_ViewBinding(Category_GridViewHolder target,
      View source) {
    this.target = target;

    // Throws IllegalStateException if a view with this id is missing or has another type.
    target.categoreLogo = Utils.findRequiredViewAsType(source, ViewIds.categore_logo, "field 'categoreLogo'", ImageView.class);
    target.categoreName = Utils.findRequiredViewAsType(source, ViewIds.categore_name, "field 'categoreName'", TextView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, ViewIds.sousuo, "field 'sousuo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    Category_GridViewHolder target = this.target;
    // Clearing target first means a repeated unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoreLogo = null;
    target.categoreName = null;
    target.sousuo = null;
  }
}
