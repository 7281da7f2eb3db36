package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusinessCategoryAdapter$ViewHolder_ViewBinding implements Unbinder {

    public BusinessCategoryAdapter$ViewHolder target;

    /**
     * Fails when source lacks a TextView under ViewIds.name, so the row layout must supply one.
     */
    public BusinessCategoryAdapter$ViewHolder_ViewBinding(BusinessCategoryAdapter$ViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BusinessCategoryAdapter$ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.name = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
