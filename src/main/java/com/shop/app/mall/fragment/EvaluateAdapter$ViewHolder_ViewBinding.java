/*
 * Looks up each view of a review row by id inside the given root and stores it in the matching
 * field of the row's holder, then clears the same fields on unbind. The constructor must run
 * before the holder's fields are read. Each lookup is required, so a layout missing one of these
 * ids fails at bind time rather than leaving a null field. The binding keeps the holder only until
 * unbind runs.
 */
package com.shop.app.mall.fragment;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.my.view.CircularImage;
import common.app.my.view.Stars;
import common.app.ui.view.NoScrollGridView;

public class EvaluateAdapter$ViewHolder_ViewBinding implements Unbinder {
  public EvaluateAdapter.ViewHolder holder;

  /**
   * Fills all eleven fields in one pass. The text passed with each lookup names the field in the
   * error raised when its id is missing or its view has another type.
   */
  public EvaluateAdapter$ViewHolder_ViewBinding(EvaluateAdapter.ViewHolder target, View source) {
    this.holder = target;

    target.userLogo = Utils.findRequiredViewAsType(source, ViewIds.user_logo, "field 'userLogo'", CircularImage.class);
    target.commandUsername = Utils.findRequiredViewAsType(source, ViewIds.command_username, "field 'commandUsername'", TextView.class);
    target.commandTime = Utils.findRequiredViewAsType(source, ViewIds.command_time, "field 'commandTime'", TextView.class);
    target.stars1 = Utils.findRequiredViewAsType(source, ViewIds.stars1, "field 'stars1'", Stars.class);
    target.commandContent = Utils.findRequiredViewAsType(source, ViewIds.command_content, "field 'commandContent'", TextView.class);
    target.businessRespod = Utils.findRequiredViewAsType(source, ViewIds.business_respond, "field 'businessRespod'", TextView.class);
    target.zhuipin = Utils.findRequiredViewAsType(source, ViewIds.zhuipin, "field 'zhuipin'", TextView.class);
    target.businessRespodRel = Utils.findRequiredViewAsType(source, ViewIds.business_respond_rel, "field 'businessRespodRel'", RelativeLayout.class);
    target.commandZhuiImgs = Utils.findRequiredViewAsType(source, ViewIds.commandzhui_imgs, "field 'commandZhuiImgs'", NoScrollGridView.class);
    target.tv_zhuitime = Utils.findRequiredViewAsType(source, ViewIds.tv_zhuitime, "field 'tv_zhuitime'", TextView.class);
    target.commandImgs = Utils.findRequiredViewAsType(source, ViewIds.command_imgs, "field 'commandImgs'", NoScrollGridView.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter.ViewHolder target = holder;
    // A second unbind finds the holder already dropped and throws instead of doing nothing, so
    // each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    holder = null;

    target.userLogo = null;
    target.commandUsername = null;
    target.commandTime = null;
    target.stars1 = null;
    target.commandContent = null;
    target.businessRespod = null;
    target.zhuipin = null;
    target.businessRespodRel = null;
    target.commandZhuiImgs = null;
    target.tv_zhuitime = null;
    target.commandImgs = null;
  }
}
