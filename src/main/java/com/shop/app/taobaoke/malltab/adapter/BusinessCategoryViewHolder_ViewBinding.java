/*
 * Sets and clears the single name view of a BusinessCategoryViewHolder. The constructor binds it,
 * and unbind nulls both that view and the stored holder.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BusinessCategoryViewHolder_ViewBinding implements Unbinder {

    /**
     * Held until unbind nulls it; a second unbind then finds null and throws.
     */
    public BusinessCategoryViewHolder target;

    /**
     * Fails when source lacks a TextView under ViewIds.name, so the row layout must supply one.
     */
    public BusinessCategoryViewHolder_ViewBinding(BusinessCategoryViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        BusinessCategoryViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.name = null;
            return;
        }
        // Reached only when unbind has already run once for this binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
