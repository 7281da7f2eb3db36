/*
 * Fills a ProductCommandViewHolder's four fields from a source view by id and nulls them again on
 * unbind. The holder's own constructor binds nothing, so its fields stay null until this binding
 * runs.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

public class ProductCommandViewHolder_ViewBinding implements Unbinder {
  public ProductCommandViewHolder holder;

  public ProductCommandViewHolder_ViewBinding(ProductCommandViewHolder holder,
      View source) {
    this.holder = holder;

    holder.stars1 = Utils.findRequiredViewAsType(source, ViewIds.stars1, "field 'stars1'", Stars.class);
    holder.commandUsername = Utils.findRequiredViewAsType(source, ViewIds.command_username, "field 'commandUsername'", TextView.class);
    holder.commandContent = Utils.findRequiredViewAsType(source, ViewIds.command_content, "field 'commandContent'", TextView.class);
    // Each lookup throws if the id is missing or the view is not of the requested type, such as
    // Stars or NoScrollGridView.
    holder.commandImgs = Utils.findRequiredViewAsType(source, ViewIds.command_imgs, "field 'commandImgs'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    ProductCommandViewHolder holder = this.holder;
    // Only the first unbind succeeds; later calls throw because the holder was already cleared.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.stars1 = null;
    holder.commandUsername = null;
    holder.commandContent = null;
    holder.commandImgs = null;
  }
}
