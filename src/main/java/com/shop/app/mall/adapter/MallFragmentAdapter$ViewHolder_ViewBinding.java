/*
 * Binds the six views of a MallFragmentAdapter row holder from a source view by id: the category
 * name, the title bar, the more link, the total and floor-number texts, and the nested product
 * grid. Unbind nulls each of them and drops the holder reference.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.NoScrollGridView;

public class MallFragmentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MallFragmentAdapter.ViewHolder holder;

  public MallFragmentAdapter$ViewHolder_ViewBinding(MallFragmentAdapter.ViewHolder holder,
      View source) {
    this.holder = holder;

    holder.mallitemTypeName = Utils.findRequiredViewAsType(source, ViewIds.mallitem_type_name, "field 'mallitemTypeName'", TextView.class);
    holder.loucengTitle = Utils.findRequiredViewAsType(source, ViewIds.louceng_title, "field 'loucengTitle'", LinearLayout.class);
    holder.more = Utils.findRequiredViewAsType(source, ViewIds.more, "field 'more'", TextView.class);
    holder.loucengSum = Utils.findRequiredViewAsType(source, ViewIds.louceng_sum, "field 'loucengSum'", TextView.class);
    holder.loucengNum = Utils.findRequiredViewAsType(source, ViewIds.louceng_num, "field 'loucengNum'", TextView.class);
    // The grid is looked up as NoScrollGridView, so the lookup throws if the view at that id has a
    // different type.
    holder.productLouceng = Utils.findRequiredViewAsType(source, ViewIds.product_louceng, "field 'productLouceng'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    MallFragmentAdapter.ViewHolder holder = this.holder;
    // The null check makes a second unbind throw instead of passing silently.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.mallitemTypeName = null;
    holder.loucengTitle = null;
    holder.more = null;
    holder.loucengSum = null;
    holder.loucengNum = null;
    holder.productLouceng = null;
  }
}
