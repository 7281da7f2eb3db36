/*
 * Fills the four public view fields of ShaixuanPopListViewHolder by looking up each id in the
 * given source view, and nulls them again on unbind. Each lookup names the field it is for, so if
 * the layout lacks an id, or holds a view of another class there, the constructor throws with that
 * field in the message.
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

public class ShaixuanPopListViewHolder_ViewBinding implements Unbinder {
  public ShaixuanPopListViewHolder target;

  public ShaixuanPopListViewHolder_ViewBinding(ShaixuanPopListViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, ViewIds.title_ll, "field 'title'", LinearLayout.class);
    target.titleText = Utils.findRequiredViewAsType(source, ViewIds.title_text, "field 'titleText'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, ViewIds.title_arrow, "field 'arrow'", ImageView.class);
    target.contentGv = Utils.findRequiredViewAsType(source, ViewIds.gv_content, "field 'contentGv'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ShaixuanPopListViewHolder target = this.target;
    // The target is cleared just below, so a second unbind call reaches this check and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.titleText = null;
    target.arrow = null;
    target.contentGv = null;
  }
}
