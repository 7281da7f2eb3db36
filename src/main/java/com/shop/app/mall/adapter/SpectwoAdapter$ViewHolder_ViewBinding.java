/*
 * Looks up the six row views that a SpectwoAdapter.ViewHolder needs inside the inflated item view
 * and stores them in the holder's fields. The constructor performs all lookups at once, and unbind
 * clears them. unbind works only once: it nulls its own target reference first, so a second call
 * finds null and throws.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.RegionNumberEditText;

public class SpectwoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public SpectwoAdapter.ViewHolder target;

    public SpectwoAdapter$ViewHolder_ViewBinding(SpectwoAdapter.ViewHolder target, View source) {
        this.target = target;

        // ButterKnife's findRequiredViewAsType throws if the id is absent from source or the view
        // has another type, and the quoted field text names the failing field in that message.
        target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
        target.jian = Utils.findRequiredViewAsType(source, ViewIds.jian, "field 'jian'", ImageView.class);
        target.number = Utils.findRequiredViewAsType(source, ViewIds.number, "field 'number'", RegionNumberEditText.class);
        target.jia = Utils.findRequiredViewAsType(source, ViewIds.jia, "field 'jia'", ImageView.class);
        target.kucun = Utils.findRequiredViewAsType(source, ViewIds.kucun, "field 'kucun'", TextView.class);
        target.jiage = Utils.findRequiredViewAsType(source, ViewIds.jiage, "field 'jiage'", TextView.class);
    }

    @Override
    public void unbind() {
        SpectwoAdapter.ViewHolder target = this.target;
        // Clearing this.target before the fields is what makes a repeated unbind fail here rather
        // than silently null the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.jian = null;
        target.number = null;
        target.jia = null;
        target.kucun = null;
        target.jiage = null;
    }
}
