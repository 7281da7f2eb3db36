/*
 * Fills a GongGaoListViewHolder's title and time views from a row view, title first, and clears
 * both on the one allowed unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GongGaoListViewHolder_ViewBinding implements Unbinder {

    public GongGaoListViewHolder target;

    /**
     * mTitle is looked up under ViewIds.title and mTime under ViewIds.time, not under names
     * matching the fields; both must be TextViews.
     */
    public GongGaoListViewHolder_ViewBinding(GongGaoListViewHolder target, View source) {
        this.target = target;
        // Title is looked up first, so a layout missing both views fails with the mTitle
        // description.
        target.mTitle = Utils.findRequiredViewAsType(source, ViewIds.title, "field 'mTitle'", TextView.class);
        target.mTime = Utils.findRequiredViewAsType(source, ViewIds.time, "field 'mTime'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GongGaoListViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.mTitle = null;
            target.mTime = null;
            return;
        }
        // Thrown on any unbind after the first, since the first sets this.target to null.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
