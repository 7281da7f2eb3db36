/*
 * Connects the list activity's view fields to the views of its inflated layout and clears them
 * again. The constructor looks up each required view by id and type, failing if one is absent, and
 * unbind nulls the fields.
 */
package com.shop.app.mall.miaosha;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.NoDataView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public class MiaoShaListActivity_ViewBinding implements Unbinder {
  public MiaoShaListActivity target;

  public MiaoShaListActivity_ViewBinding(MiaoShaListActivity target, View source) {
    this.target = target;

    // Each lookup fills a field the activity reads later, for example in showError and
    // showProducts.
    target.mTitleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'mTitleBar'", TitleBarView.class);
    target.mListView = Utils.findRequiredViewAsType(source, ViewIds.list_view, "field 'mListView'", PullableListView.class);
    target.mRefreshView = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'mRefreshView'", PullToRefreshLayout.class);
    target.mDataView = Utils.findRequiredViewAsType(source, ViewIds.data_view, "field 'mDataView'", LinearLayout.class);
    target.mNoDataView = Utils.findRequiredViewAsType(source, ViewIds.no_data_view, "field 'mNoDataView'", NoDataView.class);
  }

  @Override
  public void unbind() {
    MiaoShaListActivity target = this.target;
    // Clearing target before the fields makes a second unbind call throw instead of repeating
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mListView = null;
    target.mRefreshView = null;
    target.mDataView = null;
    target.mNoDataView = null;
  }
}
