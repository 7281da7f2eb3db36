/*
 * Looks up the five views of a StoreDetailsAdapter.ViewHolder inside a product card and assigns
 * them to the holder, then clears them on unbind. ButterKnife's findRequiredViewAsType throws when
 * an id is missing or the view's type differs, naming the field from the quoted text. unbind nulls
 * its target reference before clearing the fields, so calling it a second time throws
 * IllegalStateException.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StoreDetailsAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StoreDetailsAdapter.ViewHolder target;

    public StoreDetailsAdapter$ViewHolder_ViewBinding(StoreDetailsAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
        target.productCollection = Utils.findRequiredViewAsType(source, ViewIds.product_collection, "field 'productCollection'", TextView.class);
        target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        StoreDetailsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productImg = null;
        target.productName = null;
        target.productPrice = null;
        target.productCollection = null;
        target.chanpin = null;
    }
}
