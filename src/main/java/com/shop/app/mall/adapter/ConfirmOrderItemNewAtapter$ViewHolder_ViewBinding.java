/*
 * Wires one confirm-order row's holder to its views. The constructor looks up each required view
 * under source by id and stores it in the matching ViewHolder field, and unbind clears those same
 * fields. The constructor must run before the holder's fields are read, and unbind may run only
 * once per binding.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.RegionNumberEditText;

public class ConfirmOrderItemNewAtapter$ViewHolder_ViewBinding implements Unbinder {

    /**
     * Holds the bound holder until unbind runs; null afterwards marks the binding as cleared.
     */
    public ConfirmOrderItemNewAtapter.ViewHolder target;

    public ConfirmOrderItemNewAtapter$ViewHolder_ViewBinding(ConfirmOrderItemNewAtapter.ViewHolder target,
            View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType fails when the id is absent or names a view of
        // another type, and the quoted text names the field in that error.
        target.img = Utils.findRequiredViewAsType(source, ViewIds.img, "field 'img'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'title'", TextView.class);
        target.shuxing = Utils.findRequiredViewAsType(source, ViewIds.shuxing, "field 'shuxing'", TextView.class);
        target.biaozhi = Utils.findRequiredViewAsType(source, ViewIds.biaozhi, "field 'biaozhi'", TextView.class);
        target.money = Utils.findRequiredViewAsType(source, ViewIds.money, "field 'money'", TextView.class);
        target.xiaoshu = Utils.findRequiredViewAsType(source, ViewIds.xiaoshu, "field 'xiaoshu'", TextView.class);
        target.pricelin = Utils.findRequiredViewAsType(source, ViewIds.pricelin, "field 'pricelin'", LinearLayout.class);
        target.sum = Utils.findRequiredViewAsType(source, ViewIds.sum, "field 'sum'", RegionNumberEditText.class);
        target.jian = Utils.findRequiredViewAsType(source, ViewIds.jian, "field 'jian'", ImageView.class);
        target.jia = Utils.findRequiredViewAsType(source, ViewIds.jia, "field 'jia'", ImageView.class);
    }

    @Override
    public void unbind() {
        ConfirmOrderItemNewAtapter.ViewHolder target = this.target;
        // A second unbind call lands here, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Releases the holder's references to the row's views.
        target.img = null;
        target.title = null;
        target.shuxing = null;
        target.biaozhi = null;
        target.money = null;
        target.xiaoshu = null;
        target.pricelin = null;
        target.sum = null;
        target.jian = null;
        target.jia = null;
    }
}
