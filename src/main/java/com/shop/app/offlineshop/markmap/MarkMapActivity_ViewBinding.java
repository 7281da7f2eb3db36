/*
 * Binds MarkMapActivity's back button, title and map view from a source view, and clears those
 * fields again on unbind.
 */
package com.shop.app.offlineshop.markmap;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;

public class MarkMapActivity_ViewBinding implements Unbinder {
    public MarkMapActivity target;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, naming the field in
     * the message.
     */
    public MarkMapActivity_ViewBinding(MarkMapActivity target, View source) {
        this.target = target;
        target.imgBack = Utils.findRequiredViewAsType(source, ViewIds.img_back, "field 'imgBack'", ImageView.class);
        target.titleBar = Utils.findRequiredViewAsType(source, ViewIds.title_bar, "field 'titleBar'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, ViewIds.main_bdmap, "field 'mMapView'", MapView.class);
    }

    @Override
    public void unbind() {
        MarkMapActivity target = this.target;
        // A second unbind throws, since the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.titleBar = null;
        target.mMapView = null;
    }
}
