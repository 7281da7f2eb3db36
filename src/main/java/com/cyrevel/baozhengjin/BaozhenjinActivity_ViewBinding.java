/*
 * Binds and unbinds the activity's twelve annotated view fields through Butter Knife. The
 * constructor looks up each view by id in the given root and assigns it to the matching field on
 * the target. unbind nulls the same fields and drops the target, so binding and clearing form a
 * one-time pair.
 */
package com.cyrevel.baozhengjin;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.PullToRefreshLayout;

public class BaozhenjinActivity_ViewBinding implements Unbinder {
  public BaozhenjinActivity target;

  public BaozhenjinActivity_ViewBinding(BaozhenjinActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has another type. The quoted
    // field name appears in that error message.
    target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
    target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    target.linTop = Utils.findRequiredViewAsType(source, R.id.lin_top, "field 'linTop'", LinearLayout.class);
    target.linShouru = Utils.findRequiredViewAsType(source, R.id.lin_shouru, "field 'linShouru'", LinearLayout.class);
    target.lin_quyu = Utils.findRequiredViewAsType(source, R.id.lin_quyu, "field 'lin_quyu'", LinearLayout.class);
    target.tvZhuanzhang = Utils.findRequiredViewAsType(source, R.id.tv_zhuanzhang, "field 'tvZhuanzhang'", TextView.class);
    target.tvDuihuan = Utils.findRequiredViewAsType(source, R.id.tv_duihuan, "field 'tvDuihuan'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.linZhaipai = Utils.findRequiredViewAsType(source, R.id.lin_zhaipai, "field 'linZhaipai'", LinearLayout.class);
    target.linZhuanzang = Utils.findRequiredViewAsType(source, R.id.lin_zhuanzang, "field 'linZhuanzang'", LinearLayout.class);
    target.linDuihuan = Utils.findRequiredViewAsType(source, R.id.lin_duihuan, "field 'linDuihuan'", LinearLayout.class);
    target.linCangdan = Utils.findRequiredViewAsType(source, R.id.lin_cangdan, "field 'linCangdan'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    BaozhenjinActivity target = this.target;
    // A second unbind finds target already null and throws, so unbind must run exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadmoreView = null;
    target.refreshView = null;
    target.linTop = null;
    target.linShouru = null;
    target.lin_quyu = null;
    target.tvZhuanzhang = null;
    target.tvDuihuan = null;
    target.tvYue = null;
    target.linZhaipai = null;
    target.linZhuanzang = null;
    target.linDuihuan = null;
    target.linCangdan = null;
  }
}
