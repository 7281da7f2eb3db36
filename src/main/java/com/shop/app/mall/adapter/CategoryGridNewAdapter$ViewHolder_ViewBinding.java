/*
 * ButterKnife.bind uses this class for CategoryGridNewAdapter.ViewHolder. The constructor looks up
 * the category logo, the category name and the clickable container in the row view and assigns
 * them. unbind releases all three views and the target.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CategoryGridNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryGridNewAdapter.ViewHolder target;

  public CategoryGridNewAdapter$ViewHolder_ViewBinding(CategoryGridNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the view is missing or has the wrong type. In
    // that case the fields after it stay unset.
    target.categoreLogo = Utils.findRequiredViewAsType(source, ViewIds.categore_logo, "field 'categoreLogo'", ImageView.class);
    target.categoreName = Utils.findRequiredViewAsType(source, ViewIds.categore_name, "field 'categoreName'", TextView.class);
    target.sousuo = Utils.findRequiredViewAsType(source, ViewIds.sousuo, "field 'sousuo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryGridNewAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoreLogo = null;
    target.categoreName = null;
    target.sousuo = null;
  }
}
