/*
 * Finds the four child views of a category row in a source view and stores them in the holder.
 * Three of them are kept as plain View with no type check. unbind() clears the fields and may run
 * only once.
 */
package com.shop.app.base.fragment.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MallCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallCategoryAdapter.ViewHolder target;

  @UiThread
  public MallCategoryAdapter$ViewHolder_ViewBinding(MallCategoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView throws if the id is absent but does no cast, so leftView stays a plain
    // View.
    target.leftView = Utils.findRequiredView(source, ViewIds.left_view, "field 'leftView'");
    target.categoryName = Utils.findRequiredViewAsType(source, ViewIds.category_name, "field 'categoryName'", TextView.class);
    target.productChoose = Utils.findRequiredView(source, ViewIds.product_choose, "field 'productChoose'");
    target.itemBody = Utils.findRequiredView(source, ViewIds.item_body, "field 'itemBody'");
  }

  @Override
  public void unbind() {
    MallCategoryAdapter.ViewHolder target = this.target;
    // A repeat unbind() throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.categoryName = null;
    target.productChoose = null;
    target.itemBody = null;
  }
}
