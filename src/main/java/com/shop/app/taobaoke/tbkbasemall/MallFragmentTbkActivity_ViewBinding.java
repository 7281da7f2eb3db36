/*
 * Binds the activity's annotated view fields from a root view when constructed, and clears them
 * again on unbind. The binding holds a reference to the activity until unbind releases it.
 */
package com.shop.app.taobaoke.tbkbasemall;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public class MallFragmentTbkActivity_ViewBinding implements Unbinder {
  public MallFragmentTbkActivity activity;

  /**
   * Each lookup throws if the id is missing from source or the view is of another type, so the
   * layout must contain all seven views.
   */
  public MallFragmentTbkActivity_ViewBinding(MallFragmentTbkActivity target, View source) {
    this.activity = target;

    //初始化view
    target.ptrl = Utils.findRequiredViewAsType(source, ViewIds.refresh_viewsss, "field 'ptrl'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, ViewIds.content_view, "field 'listView'", PullableListView.class);
    target.mShopingCarImg = Utils.findRequiredViewAsType(source, ViewIds.shoping_car, "field 'mShopingCarImg'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, ViewIds.allview, "field 'topLin'", RelativeLayout.class);
    target.gotop = Utils.findRequiredViewAsType(source, ViewIds.gotop, "field 'gotop'", ImageView.class);
    target.back = Utils.findRequiredViewAsType(source, ViewIds.back, "field 'back'", ImageView.class);
    target.search = Utils.findRequiredViewAsType(source, ViewIds.search, "field 'search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MallFragmentTbkActivity target = this.activity;
    // Unbinding a second time throws, because activity is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any repeat call is caught by the check above.
    this.activity = null;


    target.ptrl = null;
    target.listView = null;
    target.mShopingCarImg = null;
    target.topLin = null;
    target.gotop = null;
    target.back = null;

    target.search = null;

  }
}
