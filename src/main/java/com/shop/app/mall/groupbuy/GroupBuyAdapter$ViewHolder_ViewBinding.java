/*
 * Connects the ten view fields of a GroupBuyAdapter row holder to views in an inflated row, and
 * clears them again. The constructor looks up each view in the row by id and stores it in the
 * holder. unbind nulls every one of those fields. The holder's own constructor reaches this class
 * through ButterKnife.bind, which finds a binding class by the target class name plus
 * "_ViewBinding".
 */
package com.shop.app.mall.groupbuy;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GroupBuyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public GroupBuyAdapter.ViewHolder target;

    /**
     * Each lookup throws if source has no view with that id or if the view is not of the given
     * class. The quoted text names the field in that error, so a missing row view fails at
     * inflation, not later at bind time.
     */
    public GroupBuyAdapter$ViewHolder_ViewBinding(GroupBuyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mImg = Utils.findRequiredViewAsType(source, ViewIds.img, "field 'mImg'", ImageView.class);
        target.mImgtop = Utils.findRequiredViewAsType(source, ViewIds.imgtop, "field 'mImgtop'", ImageView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'mTitle'", TextView.class);
        target.mLimitCount = Utils.findRequiredViewAsType(source, ViewIds.limit_count, "field 'mLimitCount'", TextView.class);
        target.mBlanceCount = Utils.findRequiredViewAsType(source, ViewIds.blance_count, "field 'mBlanceCount'", TextView.class);
        target.mNewmoney = Utils.findRequiredViewAsType(source, ViewIds.newmoney, "field 'mNewmoney'", TextView.class);
        target.mOldmoney = Utils.findRequiredViewAsType(source, ViewIds.oldmoney, "field 'mOldmoney'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, ViewIds.time, "field 'time'", TextView.class);
        target.mTimeLayout = Utils.findRequiredViewAsType(source, ViewIds.time_layou, "field 'mTimeLayout'", LinearLayout.class);
        target.btnSubmit = Utils.findRequiredViewAsType(source, ViewIds.btnSubmit, "field 'btnSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        GroupBuyAdapter.ViewHolder target = this.target;
        // After the first unbind, target is null, so a second call throws. Each binding can be
        // unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding drops its reference to the holder before nulling the holder's fields, so it
        // no longer holds the row.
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
