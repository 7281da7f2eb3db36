/*
 * Finds the title bar, tab spacer, tab row and pager of CouponFragment in its inflated layout and
 * assigns them to its fields. unbind nulls all four and the target, so the fragment no longer
 * holds views, and a second call throws. Every lookup is required: a missing id or wrong view type
 * fails at bind time instead of leaving a null field.
 */
package com.app.base.fragment.me.wallet.item.coupon;

import android.view.View;
import android.widget.Space;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.calberel.app.R;

import common.app.base.view.TopBackBar;

public class CouponFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public CouponFragment target;

    public CouponFragment_ViewBinding(CouponFragment target, View source) {
        this.target = target;

        target.mCommonTopBar = Utils.findRequiredViewAsType(source, R.id.common_top_bar, "field 'mCommonTopBar'", TopBackBar.class);
        // The spacer must exist in the layout even though the fragment never reads it.
        target.mCommonTabSpacer = Utils.findRequiredViewAsType(source, R.id.common_tab_spacer, "field 'mCommonTabSpacer'", Space.class);
        target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", TabLayout.class);
        target.mCommonVp = Utils.findRequiredViewAsType(source, R.id.common_vp, "field 'mCommonVp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        CouponFragment target = this.target;
        // Unbinding twice is treated as an error, not ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to the destroyed view tree.
        target.mCommonTopBar = null;
        target.mCommonTabSpacer = null;
        target.mCommonTab = null;
        target.mCommonVp = null;
    }
}
