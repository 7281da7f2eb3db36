/*
 * Binds twenty views of CangDanDetailActivity's layout to the activity's public fields and nulls
 * them on unbind. They cover the list, the pull-to-refresh parts, the views that open the buy and
 * sell dialogs, the balance texts, the tabs with their indicators, the countdown text and
 * linBezhoudaijie. The constructor needs the inflated layout as source and must finish before the
 * activity uses any of these fields. After unbind, every field it set is null again.
 */
package com.cyrevel.suocang;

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

public class CangDanDetailActivity_ViewBinding implements Unbinder {
  public CangDanDetailActivity target;

  public CangDanDetailActivity_ViewBinding(CangDanDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails when source has no view with that id or the view is of another type. The
    // quoted string names the field in that failure.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", NoScrollListView.class);
    target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
    target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
    target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
    target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.tv_mairu = Utils.findRequiredViewAsType(source, R.id.tv_mairu, "field 'tv_mairu'", TextView.class);
    target.tv_maichu = Utils.findRequiredViewAsType(source, R.id.tv_maichu, "field 'tv_maichu'", TextView.class);
    target.tv_keyong = Utils.findRequiredViewAsType(source, R.id.tv_keyong, "field 'tv_keyong'", TextView.class);
    target.tv_suocang = Utils.findRequiredViewAsType(source, R.id.tv_suocang, "field 'tv_suocang'", TextView.class);
    target.tv_jirzdajia = Utils.findRequiredViewAsType(source, R.id.tv_jirzdajia, "field 'tv_jirzdajia'", TextView.class);
    target.tv_mrumx = Utils.findRequiredViewAsType(source, R.id.tv_mrumx, "field 'tv_mrumx'", TextView.class);
    // The three tab indicator fields are plain View, so they are fetched without a type check.
    target.view_mrumx = Utils.findRequiredView(source, R.id.view_mrumx, "field 'view_mrumx'");
    target.tv_dhmx = Utils.findRequiredViewAsType(source, R.id.tv_dhmx, "field 'tv_dhmx'", TextView.class);
    target.view_dhmx = Utils.findRequiredView(source, R.id.view_dhmx, "field 'view_dhmx'");
    target.tv_fugotime = Utils.findRequiredViewAsType(source, R.id.tv_fugotime, "field 'tv_fugotime'", TextView.class);
    target.tv_sfmx = Utils.findRequiredViewAsType(source, R.id.tv_sfmx, "field 'tv_sfmx'", TextView.class);
    target.view_sfmx = Utils.findRequiredView(source, R.id.view_sfmx, "field 'view_sfmx'");
    target.linBezhoudaijie = Utils.findRequiredViewAsType(source, R.id.lin_bezhoudaijie, "field 'linBezhoudaijie'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CangDanDetailActivity target = this.target;
    // this.target is read and cleared before the fields, so a second unbind throws
    // IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbind runs, the activity must not use any of these fields, since each is null.
    target.gridView = null;
    target.pullupIcon = null;
    target.loadingIcon = null;
    target.loadstateIv = null;
    target.loadstateTv = null;
    target.loadmoreView = null;
    target.refreshView = null;
    target.tv_mairu = null;
    target.tv_maichu = null;
    target.tv_keyong = null;
    target.tv_suocang = null;
    target.tv_jirzdajia = null;
    target.tv_mrumx = null;
    target.view_mrumx = null;
    target.tv_dhmx = null;
    target.view_dhmx = null;
    target.tv_fugotime = null;
    target.tv_sfmx = null;
    target.view_sfmx = null;
    target.linBezhoudaijie = null;
  }
}
