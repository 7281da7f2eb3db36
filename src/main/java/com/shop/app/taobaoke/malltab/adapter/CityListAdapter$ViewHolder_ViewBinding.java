package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityListAdapter$ViewHolder_ViewBinding implements Unbinder {

    public CityListAdapter$ViewHolder target;

    /**
     * Throws unless source holds a TextView under ViewIds.name.
     */
    public CityListAdapter$ViewHolder_ViewBinding(CityListAdapter$ViewHolder target, View source) {
        this.target = target;
        target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CityListAdapter$ViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.name = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
