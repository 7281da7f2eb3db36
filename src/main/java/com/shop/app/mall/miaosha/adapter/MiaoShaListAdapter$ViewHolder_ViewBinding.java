/*
 * Fills the adapter's row holder with the ten views of one list item and releases them on unbind.
 * The constructor resolves each view by id with a type check, so a layout lacking any of these ids
 * fails when the holder is built rather than on first use. Unbind nulls target before clearing the
 * fields, so calling it twice throws.
 */
package com.shop.app.mall.miaosha.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MiaoShaListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MiaoShaListAdapter.ViewHolder target;

  public MiaoShaListAdapter$ViewHolder_ViewBinding(MiaoShaListAdapter.ViewHolder target,
      View source) {
    // target is kept so that unbind can reach the same holder later.
    this.target = target;

    target.mImg = Utils.findRequiredViewAsType(source, ViewIds.img, "field 'mImg'", ImageView.class);
    target.mImgtop = Utils.findRequiredViewAsType(source, ViewIds.imgtop, "field 'mImgtop'", ImageView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'mTitle'", TextView.class);
    target.mLimitCount = Utils.findRequiredViewAsType(source, ViewIds.limit_count, "field 'mLimitCount'", TextView.class);
    target.mBlanceCount = Utils.findRequiredViewAsType(source, ViewIds.blance_count, "field 'mBlanceCount'", TextView.class);
    target.mNewmoney = Utils.findRequiredViewAsType(source, ViewIds.newmoney, "field 'mNewmoney'", TextView.class);
    target.mOldmoney = Utils.findRequiredViewAsType(source, ViewIds.oldmoney, "field 'mOldmoney'", TextView.class);
    // This is the view the adapter writes countdown text into on every redraw.
    target.time = Utils.findRequiredViewAsType(source, ViewIds.time, "field 'time'", TextView.class);
    target.mTimeLayout = Utils.findRequiredViewAsType(source, ViewIds.time_layou, "field 'mTimeLayout'", LinearLayout.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btnSubmit, "field 'btnSubmit'", TextView.class);
  }

  @Override
  public void unbind() {
    MiaoShaListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mImgtop = null;
    target.mTitle = null;
    target.mLimitCount = null;
    target.mBlanceCount = null;
    target.mNewmoney = null;
    target.mOldmoney = null;
    target.time = null;
    target.mTimeLayout = null;
    target.btnSubmit = null;
  }
}
