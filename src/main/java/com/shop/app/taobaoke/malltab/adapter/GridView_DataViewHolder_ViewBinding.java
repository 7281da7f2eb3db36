/*
 * Binds the image, name, price and chanpin views of one product grid cell into a
 * GridView_DataViewHolder and clears them on unbind. The binding keeps the holder from
 * construction until that single unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GridView_DataViewHolder_ViewBinding implements Unbinder {

    /**
     * Public, so other code can read it; unbind relies on null meaning already cleared.
     */
    public GridView_DataViewHolder target;

    /**
     * Any of the four views missing from source, or of another type, throws before the later
     * fields are set. productPrice must be a TextView and chanpin a LinearLayout.
     */
    public GridView_DataViewHolder_ViewBinding(GridView_DataViewHolder target, View source) {
        this.target = target;
        // The description passed with each lookup, such as field 'productPrice', goes into the
        // failure and names the view that failed.
        target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, ViewIds.product_price, "field 'productPrice'", TextView.class);
        target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        GridView_DataViewHolder target = this.target;
        // All four fields set in the constructor are nulled here, so no view stays referenced
        // through the holder.
        if (target != null) {
            this.target = null;
            target.productImg = null;
            target.productName = null;
            target.productPrice = null;
            target.chanpin = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
