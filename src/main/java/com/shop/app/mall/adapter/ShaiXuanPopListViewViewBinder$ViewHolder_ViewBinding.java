/*
 * Binds the four views of a ShaiXuanPopListViewViewBinder row to its ViewHolder: the title_ll
 * LinearLayout, the title_text label, the title_arrow image and the gv_content NoScrollGridView.
 * Each lookup checks both presence and type and fails with an error naming the field. unbind nulls
 * target before clearing the fields, so calling it twice throws IllegalStateException.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.NoScrollGridView;

public class ShaiXuanPopListViewViewBinder$ViewHolder_ViewBinding implements Unbinder {
  public ShaiXuanPopListViewViewBinder.ViewHolder target;

  public ShaiXuanPopListViewViewBinder$ViewHolder_ViewBinding(
      ShaiXuanPopListViewViewBinder.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, ViewIds.title_ll, "field 'title'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, ViewIds.title_text, "field 'titleText'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, ViewIds.title_arrow, "field 'arrow'", ImageView.class);
    target.contentGv = Utils.findRequiredViewAsType(source, ViewIds.gv_content, "field 'contentGv'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ShaiXuanPopListViewViewBinder.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleText = null;
    target.arrow = null;
    target.contentGv = null;
  }
}
