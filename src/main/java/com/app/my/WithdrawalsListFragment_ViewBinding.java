/*
 * Assigns WithdrawalsListFragment's list, refresh layout and title fields from the views with
 * matching ids, failing with an exception if one is missing or of another type. unbind nulls those
 * three fields and works only once; a second call throws.
 */
package com.app.my;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public class WithdrawalsListFragment_ViewBinding implements Unbinder {
  public WithdrawalsListFragment target;

  public WithdrawalsListFragment_ViewBinding(WithdrawalsListFragment target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listview'", PullableListView.class);
    target.ptrl = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    WithdrawalsListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.ptrl = null;
    target.title = null;
  }
}
