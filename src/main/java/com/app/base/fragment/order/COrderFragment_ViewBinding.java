/*
 * Generated ButterKnife binder that assigns COrderFragment's tab row, pager and title bar from the
 * inflated view and sets them back to null on unbind.
 */
package com.app.base.fragment.order;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calberel.app.R;

import common.app.base.view.TopBackBar;

public class COrderFragment_ViewBinding implements Unbinder {
  public COrderFragment target;

  public COrderFragment_ViewBinding(COrderFragment target, View source) {
    this.target = target;

    // Each call throws if the id is absent or the view has another type; the quoted field name
    // names the field in the error.
    target.mCorderTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCorderTab'", TabLayout.class);
    target.mCorderVp = Utils.findRequiredViewAsType(source, R.id.common_vp, "field 'mCorderVp'", ViewPager.class);
    target.mCorderTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCorderTopBar'", TopBackBar.class);
  }

  @Override
  public void unbind() {
    COrderFragment target = this.target;
    // target is nulled before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCorderTab = null;
    target.mCorderVp = null;
    target.mCorderTopBar = null;
  }
}
