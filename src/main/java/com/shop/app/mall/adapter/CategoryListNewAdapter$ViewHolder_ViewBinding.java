/*
 * ButterKnife.bind uses this class for CategoryListNewAdapter.ViewHolder. The constructor assigns
 * the section title, the nested NoScrollGridView and the clickable container from the row view.
 * unbind clears those three fields and the target.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.NoScrollGridView;

public class CategoryListNewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategoryListNewAdapter.ViewHolder target;

  public CategoryListNewAdapter$ViewHolder_ViewBinding(CategoryListNewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classTitle = Utils.findRequiredViewAsType(source, ViewIds.class_title, "field 'classTitle'", TextView.class);
    // The grid is requested as NoScrollGridView, so a plain GridView with this id fails the type
    // check and throws.
    target.classList = Utils.findRequiredViewAsType(source, ViewIds.class_list, "field 'classList'", NoScrollGridView.class);
    target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CategoryListNewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the target cannot be unbound again; another call throws IllegalStateException.
    this.target = null;

    target.classTitle = null;
    target.classList = null;
    target.chanpin = null;
  }
}
