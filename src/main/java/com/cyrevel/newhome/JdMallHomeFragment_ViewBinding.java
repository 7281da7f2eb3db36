/*
 * Binds JdMallHomeFragment's view fields. The constructor looks up each id in the fragment's root
 * view and assigns the matching public field, and unbind clears all fourteen of them along with
 * the stored target. ButterKnife.bind(this, view) in the fragment's initView creates one instance
 * per view and returns it as the Unbinder the fragment keeps.
 */
package com.cyrevel.newhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;

import com.calberel.app.view.RoundImageCycleViewNew;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import common.app.base.view.RoundImageView;

public class JdMallHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set while bound; unbind nulls it so a later call can tell the bindings are already gone.
   */
  public JdMallHomeFragment target;

  public JdMallHomeFragment_ViewBinding(JdMallHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field when the id is missing
    // or the view is not of the given class. Layout mismatches therefore surface when the view is
    // bound, not on first use.
    target.mImageCycleView = Utils. findRequiredViewAsType(source, R.id.view_pager, "field 'mImageCycleView'", RoundImageCycleViewNew.class);
    target.smartRefresh = Utils. findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    target.jdRecycler = Utils. findRequiredViewAsType(source, R.id.jd_recycler, "field 'jdRecycler'", RecyclerView.class);
    target.tvGonggao = Utils. findRequiredViewAsType(source, R.id.tv_gonggao, "field 'tvGonggao'", TextView.class);
    target.mViewFlipper = Utils. findRequiredViewAsType(source, R.id.marquee_view, "field 'mViewFlipper'", ViewFlipper.class);
    target.tvVip = Utils. findRequiredViewAsType(source, R.id.tv_vip, "field 'tvVip'", TextView.class);
    target.ivLogo = Utils. findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", RoundImageView.class);
    target.tvName = Utils. findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvMoney = Utils. findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvYishouchu = Utils. findRequiredViewAsType(source, R.id.tv_yishouchu, "field 'tvYishouchu'", TextView.class);
    target.rlProduct = Utils. findRequiredViewAsType(source, R.id.rl_product, "field 'rlProduct'", RelativeLayout.class);
    target.toolbarView = Utils. findRequiredViewAsType(source, R.id.toolbar_view, "field 'toolbarView'", RelativeLayout.class);
    target.titleTv = Utils. findRequiredViewAsType(source, R.id.toolbar_title, "field 'titleTv'", TextView.class);
    target.backImg = Utils. findRequiredViewAsType(source, R.id.toolbar_back, "field 'backImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    JdMallHomeFragment target = this.target;
    // Unbinding twice throws, so the fragment must pair each bind with exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy, which the
    // fragment instance may outlive.
    target.mImageCycleView = null;
    target.smartRefresh = null;
    target.jdRecycler = null;
    target.tvGonggao = null;
    target.mViewFlipper = null;
    target.tvVip = null;
    target.ivLogo = null;
    target.tvName = null;
    target.tvMoney = null;
    target.tvYishouchu = null;
    target.rlProduct = null;
    target.toolbarView = null;
    target.titleTv = null;
    target.backImg = null;
  }
}
