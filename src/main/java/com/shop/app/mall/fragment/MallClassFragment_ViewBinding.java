/*
 * Fills the fragment's five view fields by id from the inflated root and clears them again on
 * unbind. likeGoodsBody and loading stay plain views, while the others are cast to their declared
 * types. Each lookup is required, so a missing id fails during binding.
 */
package com.shop.app.mall.fragment;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableRecyclerView;

public class MallClassFragment_ViewBinding implements Unbinder {
  public MallClassFragment fragment;

  public MallClassFragment_ViewBinding(MallClassFragment target, View source) {
    this.fragment = target;

    target.productsList = Utils.findRequiredViewAsType(source, ViewIds.youlike_product_list, "field 'productsList'", PullableRecyclerView.class);
    target.likeGoodsBody = Utils.findRequiredView(source, ViewIds.like_goods_body, "field 'likeGoodsBody'");
    target.nodata = Utils.findRequiredViewAsType(source, ViewIds.nodata, "field 'nodata'", LinearLayout.class);
    target.loading = Utils.findRequiredView(source, ViewIds.loading, "field 'loading'");
    target.refreshView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MallClassFragment target = fragment;
    // A second unbind throws, because the first call dropped the fragment reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    fragment = null;

    target.productsList = null;
    target.likeGoodsBody = null;
    target.nodata = null;
    target.loading = null;
    target.refreshView = null;
  }
}
