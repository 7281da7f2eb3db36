/*
 * Sets the three view fields of WalletOutHitoryListActivity from a root view and clears them
 * again. The constructor finds each id with findRequiredViewAsType, which fails if the view is
 * missing or has another type. unbind nulls the fields and may run only once.
 */
package com.app.my.wallet.walletdetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;
import common.app.ui.view.TitleBarView;

public class WalletOutHitoryListActivity_ViewBinding implements Unbinder {
  public WalletOutHitoryListActivity target;

  public WalletOutHitoryListActivity_ViewBinding(WalletOutHitoryListActivity target, View source) {
    this.target = target;

    target.titleBarView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBarView'", TitleBarView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", PullableListView.class);
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WalletOutHitoryListActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBarView = null;
    target.listView = null;
    target.ptrl = null;
  }
}
