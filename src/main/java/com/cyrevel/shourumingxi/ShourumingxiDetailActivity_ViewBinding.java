/*
 * Binds six views of ShourumingxiDetailActivity's layout to its public fields and nulls them
 * again, as a Butter Knife Unbinder. The constructor needs the inflated layout as source, and
 * unbind may be called only once.
 */
package com.cyrevel.shourumingxi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

public class ShourumingxiDetailActivity_ViewBinding implements Unbinder {
  public ShourumingxiDetailActivity target;

  public ShourumingxiDetailActivity_ViewBinding(ShourumingxiDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails when source has no view with that id or the view has another type, and the
    // quoted string names the field in that failure.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NoScrollListView.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.nodata = Utils.findRequiredViewAsType(source, R.id.nodata, "field 'nodata'", LinearLayout.class);
    target.titblear = Utils.findRequiredViewAsType(source, R.id.titblear, "field 'titblear'", TitleBarView.class);
    target.tv_djs = Utils.findRequiredViewAsType(source, R.id.tv_djs, "field 'tv_djs'", TextView.class);
    target.tv_fugotime = Utils.findRequiredViewAsType(source, R.id.tv_fugotime, "field 'tv_fugotime'", TextView.class);
  }

  @Override
  public void unbind() {
    ShourumingxiDetailActivity target = this.target;
    // this.target is read into a local and cleared first, so a second unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.refreshView = null;
    target.nodata = null;
    target.titblear = null;
    target.tv_djs = null;
    target.tv_fugotime = null;
  }
}
