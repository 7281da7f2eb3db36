/*
 * Connects MyTeamActivity's view fields to the views in its layout and clears them again. The
 * constructor finds each view by id in source, checks its type and assigns the matching public
 * field. unbind drops the activity reference and nulls every one of those fields. Both methods
 * cover the same sixteen fields, so a new bound field in the activity needs a line in each.
 */
package com.cyrevel.myteam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

public class MyTeamActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null means the binding has already been released.
   */
  public MyTeamActivity target;

  public MyTeamActivity_ViewBinding(MyTeamActivity target, View source) {
    this.target = target;

    // A view missing from the layout, or of another type, stops binding at that line with an error
    // naming the field; fields assigned before it stay set.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NoScrollListView.class);
    target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
    target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
    target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.tvJrxzrs = Utils.findRequiredViewAsType(source, R.id.tv_jrxzrs, "field 'tvJrxzrs'", TextView.class);
    target.tvJiriZhaipai = Utils.findRequiredViewAsType(source, R.id.tv_jiri_zhaipai, "field 'tvJiriZhaipai'", TextView.class);
    target.tvLisTdrs = Utils.findRequiredViewAsType(source, R.id.tv_lis_tdrs, "field 'tvLisTdrs'", TextView.class);
    target.tvLisZhaipai = Utils.findRequiredViewAsType(source, R.id.tv_lis_zhaipai, "field 'tvLisZhaipai'", TextView.class);
    target.tv_lis_thd = Utils.findRequiredViewAsType(source, R.id.tv_lis_thd, "field 'tv_lis_thd'", TextView.class);
    target.tv_lis_thdteam = Utils.findRequiredViewAsType(source, R.id.tv_lis_thdteam, "field 'tv_lis_thdteam'", TextView.class);
    // Here the id and the field name differ, and the error text uses the field name, xiaoquNumTv.
    target.xiaoquNumTv = Utils.findRequiredViewAsType(source, R.id.xiaoquNum, "field 'xiaoquNumTv'", TextView.class);
    target.xiaoquNumView = Utils.findRequiredViewAsType(source, R.id.xiaoquNumView, "field 'xiaoquNumView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The reference is copied to a local so this.target can be cleared before the fields are
    // nulled; a second call then sees null and throws.
    MyTeamActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields stay null until a new binding is made.
    target.gridView = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateIv = null;
    target.loadstateTv = null;
    target.iv_back = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.tvJrxzrs = null;
    target.tvJiriZhaipai = null;
    target.tvLisTdrs = null;
    target.tvLisZhaipai = null;
    target.tv_lis_thd = null;
    target.tv_lis_thdteam = null;
    target.xiaoquNumTv = null;
    target.xiaoquNumView = null;
  }
}
