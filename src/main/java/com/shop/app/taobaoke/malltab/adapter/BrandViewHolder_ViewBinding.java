/*
 * Fills a BrandViewHolder's two view fields from a row view and clears them on unbind. Each
 * instance binds one holder and can be unbound only once.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BrandViewHolder_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until the first unbind; unbind treats null as already cleared.
     */
    public BrandViewHolder target;

    /**
     * Both views must exist in source with the right type, or findRequiredViewAsType throws and
     * the holder is never filled.
     */
    public BrandViewHolder_ViewBinding(BrandViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
        target.brandLogo = Utils.findRequiredViewAsType(source, ViewIds.brand_logo, "field 'brandLogo'", ImageView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        // Copied to a local before this.target is reset, so the holder's views can still be nulled
        // afterwards.
        BrandViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.name = null;
            target.brandLogo = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
