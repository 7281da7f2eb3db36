/*
 * Binds and later clears the name TextView of a CityListViewHolder, keeping a reference to the
 * holder until unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityListViewHolder_ViewBinding implements Unbinder {

    public CityListViewHolder target;

    /**
     * Throws unless source holds a TextView under ViewIds.name.
     */
    public CityListViewHolder_ViewBinding(CityListViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CityListViewHolder target = this.target;
        // A non-null target means still bound; once cleared, this.target is null and the next call
        // falls through to the exception.
        if (target != null) {
            this.target = null;
            target.name = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
