/*
 * Binds MyTeamOneActivity's view fields. The constructor looks up each id in the given source view
 * and assigns the matching field, and unbind later clears every field and the stored target.
 * ButterKnife.bind on the activity creates one instance, so unbind can run once per binding.
 */
package com.cyrevel.myteamone;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.my.view.CircularImage;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.TitleBarView;

public class MyTeamOneActivity_ViewBinding implements Unbinder {
  /**
   * This is held only until unbind; null here marks the binding as cleared.
   */
  public MyTeamOneActivity target;

  public MyTeamOneActivity_ViewBinding(MyTeamOneActivity target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is absent.
    // The AsType variants also cast to the given class, so a view type that no longer matches the
    // layout is reported here, at bind time.
    target.titabar = Utils. findRequiredViewAsType(source, R.id.titabar, "field 'titabar'", TitleBarView.class);
    // bg is kept as a plain View, so no cast is done.
    target.bg = Utils. findRequiredView(source, R.id.bg, "field 'bg'");
    target.ivLogo = Utils. findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", CircularImage.class);
    target.ivName = Utils. findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", TextView.class);
    target.tyvIdPhone = Utils. findRequiredViewAsType(source, R.id.tyv_id_phone, "field 'tyvIdPhone'", TextView.class);
    target.tvJibie = Utils. findRequiredViewAsType(source, R.id.tv_jibie, "field 'tvJibie'", TextView.class);
    target.tvJrxz = Utils. findRequiredViewAsType(source, R.id.tv_jrxz, "field 'tvJrxz'", TextView.class);
    target.tvJrxzTuandui = Utils. findRequiredViewAsType(source, R.id.tv_jrxz_tuandui, "field 'tvJrxzTuandui'", TextView.class);
    target.tvJrxzZhaipai = Utils. findRequiredViewAsType(source, R.id.tv_jrxz_zhaipai, "field 'tvJrxzZhaipai'", TextView.class);
    target.tvLszl = Utils. findRequiredViewAsType(source, R.id.tv_lszl, "field 'tvLszl'", TextView.class);
    target.tvLisTuandui = Utils. findRequiredViewAsType(source, R.id.tv_lis_tuandui, "field 'tvLisTuandui'", TextView.class);
    target.tvLisZhaipai = Utils. findRequiredViewAsType(source, R.id.tv_lis_zhaipai, "field 'tvLisZhaipai'", TextView.class);
    target.refreshView = Utils. findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.tv_lis_thd = Utils. findRequiredViewAsType(source, R.id.tv_lis_thd, "field 'tv_lis_thd'", TextView.class);
    target.tv_lis_thdteam = Utils. findRequiredViewAsType(source, R.id.tv_lis_thdteam, "field 'tv_lis_thdteam'", TextView.class);
    target.xiaoquNumTv = Utils. findRequiredViewAsType(source, R.id.xiaoquNum,"field 'xiaoquNumTv'",TextView.class);
    target.xiaoquNumView = Utils. findRequiredViewAsType(source, R.id.xiaoquNumView,"field 'xiaoquNumView'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyTeamOneActivity target = this.target;
    // A second call throws instead of silently doing nothing, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared; after this, the activity
    // holds none of its seventeen bound views.
    this.target = null;

    target.titabar = null;
    target.bg = null;
    target.ivLogo = null;
    target.ivName = null;
    target.tyvIdPhone = null;
    target.tvJibie = null;
    target.tvJrxz = null;
    target.tvJrxzTuandui = null;
    target.tvJrxzZhaipai = null;
    target.tvLszl = null;
    target.tvLisTuandui = null;
    target.tvLisZhaipai = null;
    target.refreshView = null;
    target.tv_lis_thd = null;
    target.tv_lis_thdteam = null;
    target.xiaoquNumTv = null;
    target.xiaoquNumView = null;
  }
}
