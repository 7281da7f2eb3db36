/*
 * Binds the logo, name and sousuo views of one category grid cell into a Category_GridViewHolder
 * and clears them on unbind, which may run once per binding.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Category_GridViewHolder_ViewBinding implements Unbinder {

    public Category_GridViewHolder target;

    /**
     * Each lookup throws if its view is missing or of another type, so a layout without any one of
     * these three fails the whole bind.
     */
    public Category_GridViewHolder_ViewBinding(Category_GridViewHolder target, View source) {
        this.target = target;
        // Lookups run logo, then name, then sousuo; if one throws, fields before it are already
        // set on the holder while later ones keep their old values.
        target.categoreLogo = Utils.findRequiredViewAsType(source, ViewIds.categore_logo, "field 'categoreLogo'", ImageView.class);
        target.categoreName = Utils.findRequiredViewAsType(source, ViewIds.categore_name, "field 'categoreName'", TextView.class);
        target.sousuo = Utils.findRequiredViewAsType(source, ViewIds.sousuo, "field 'sousuo'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Category_GridViewHolder target = this.target;
        // Checked before any field is touched, so a repeated unbind throws without changing the
        // holder.
        if (target != null) {
            this.target = null;
            target.categoreLogo = null;
            target.categoreName = null;
            target.sousuo = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
