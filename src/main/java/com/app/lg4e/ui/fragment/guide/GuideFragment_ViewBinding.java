/*
 * Connects GuideFragment to its layout: the constructor looks up the pager, skip image and dot row
 * in the inflated view, and the lookups fail if an id is missing or has the wrong type.
 */
package com.app.lg4e.ui.fragment.guide;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class GuideFragment_ViewBinding implements Unbinder {
  public GuideFragment fragment;

  public GuideFragment_ViewBinding(GuideFragment fragment, View source) {
    this.fragment = fragment;

    fragment.mGuideVp = Utils.findRequiredViewAsType(source, R.id.guide_vp, "field 'mGuideVp'", ViewPager.class);
    fragment.mGuideIvSkip = Utils.findRequiredViewAsType(source, R.id.guide_iv_skip, "field 'mGuideIvSkip'", ImageView.class);
    fragment.mGuideLlPointGroup = Utils.findRequiredViewAsType(source, R.id.guide_ll_point_group, "field 'mGuideLlPointGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideFragment fragment = this.fragment;
    // A second unbind throws, because the fragment reference is cleared right after this check.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Nulling the fields lets the destroyed view hierarchy be released while the fragment lives
    // on.
    fragment.mGuideVp = null;
    fragment.mGuideIvSkip = null;
    fragment.mGuideLlPointGroup = null;
  }
}
