/*
 * Assigns MallFragment's eight annotated view fields from the fragment's root view and sets them
 * back to null on unbind; ButterKnife.bind in MallFragment.onCreateView creates it, and
 * onDestroyView calls unbind.
 */
package com.shop.app.base.fragment.mall;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableListView;

public class MallFragment_ViewBinding implements Unbinder {
  public MallFragment target;

  public MallFragment_ViewBinding(MallFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears only in that error message.
    target.ptrl = Utils.findRequiredViewAsType(source, ViewIds.refresh_view, "field 'ptrl'", PullToRefreshLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, ViewIds.content_view, "field 'listView'", PullableListView.class);
    target.mShopingCarImg = Utils.findRequiredViewAsType(source, ViewIds.shoping_car, "field 'mShopingCarImg'", ImageView.class);
    target.topLin = Utils.findRequiredViewAsType(source, ViewIds.top, "field 'topLin'", LinearLayout.class);
    target.gotop = Utils.findRequiredViewAsType(source, ViewIds.gotop, "field 'gotop'", ImageView.class);
    target.topview = Utils.findRequiredView(source, ViewIds.topview, "field 'topview'");
    target.saoyisao = Utils.findRequiredViewAsType(source, ViewIds.saoyisao, "field 'saoyisao'", ImageView.class);
    target.logoMobile = Utils.findRequiredViewAsType(source, ViewIds.logoMobile, "field 'logoMobile'", ImageView.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // target is cleared before the fields, so a second unbind always reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ptrl = null;
    target.listView = null;
    target.mShopingCarImg = null;
    target.topLin = null;
    target.gotop = null;
    target.topview = null;
    target.saoyisao = null;
    target.logoMobile = null;
  }
}
