/*
 * Generated ButterKnife binder that assigns PointFragment's four view fields from the inflated
 * view and sets them back to null in unbind.
 */
package com.app.base.fragment.me.wallet.item.point;

import android.view.View;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calberel.app.R;

import common.app.base.view.TopBackBar;

public class PointFragment_ViewBinding implements Unbinder {
  public PointFragment target;

  public PointFragment_ViewBinding(PointFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is the wrong type; the
    // quoted field name is used in that message.
    target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", TopBackBar.class);
    target.mCommonTabSpacer = Utils.findRequiredViewAsType(source, R.id.common_tab_spacer, "field 'mCommonTabSpacer'", Space.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", TabLayout.class);
    target.mCommonVp = Utils.findRequiredViewAsType(source, R.id.common_vp, "field 'mCommonVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PointFragment target = this.target;
    // Because target is cleared first, calling unbind twice throws here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCommonTopBar = null;
    target.mCommonTabSpacer = null;
    target.mCommonTab = null;
    target.mCommonVp = null;
  }
}
