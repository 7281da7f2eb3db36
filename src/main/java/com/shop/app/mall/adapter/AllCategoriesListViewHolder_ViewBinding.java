/*
 * Connects an AllCategoriesListViewHolder to a row view. The constructor looks up the search-text
 * view in the source and stores it in the holder. unbind clears both that field and the stored
 * target.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AllCategoriesListViewHolder_ViewBinding implements Unbinder {
  public AllCategoriesListViewHolder target;

  public AllCategoriesListViewHolder_ViewBinding(AllCategoriesListViewHolder target,
      View source) {
    this.target = target;

    target.seachText = Utils.findRequiredViewAsType(source, ViewIds.seach_text, "field 'seachText'", TextView.class);
  }

  @Override
  public void unbind() {
    AllCategoriesListViewHolder target = this.target;
    // Because target is set to null next, a second unbind call fails here instead of clearing the
    // bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachText = null;
  }
}
