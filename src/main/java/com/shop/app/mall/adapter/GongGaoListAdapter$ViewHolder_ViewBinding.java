/*
 * Looks up the five views of a notice row by id and stores them in GongGaoListAdapter.ViewHolder,
 * then clears them in unbind. Each lookup fails with a message naming the field when the id is
 * missing or the view has another type. unbind may run only once; a second call finds target null
 * and throws.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.base.view.RoundImageView;

public class GongGaoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind clears it.
     */
    public GongGaoListAdapter.ViewHolder target;

    public GongGaoListAdapter$ViewHolder_ViewBinding(GongGaoListAdapter.ViewHolder target, View source) {
        this.target = target;
        target.mTitle = (TextView) Utils.findRequiredViewAsType(source, ViewIds.title, "field 'mTitle'", TextView.class);
        target.tvTwotitle = (TextView) Utils.findRequiredViewAsType(source, ViewIds.tv_twotitle, "field 'tvTwotitle'", TextView.class);
        target.tv_zhiding = (TextView) Utils.findRequiredViewAsType(source, ViewIds.tv_zhiding, "field 'tv_zhiding'", TextView.class);
        target.iv_logo = (RoundImageView) Utils.findRequiredViewAsType(source, ViewIds.iv_logo, "field 'iv_logo'", RoundImageView.class);
        // The field mTime is bound to the id time, and mTitle to title.
        target.mTime = (TextView) Utils.findRequiredViewAsType(source, ViewIds.time, "field 'mTime'", TextView.class);
    }

    @Override
    public void unbind() {
        GongGaoListAdapter.ViewHolder target = this.target;
        if(target != null) {
            this.target = null;
            target.mTitle = null;
            target.tvTwotitle = null;
            target.tv_zhiding = null;
            target.iv_logo = null;
            target.mTime = null;
        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
