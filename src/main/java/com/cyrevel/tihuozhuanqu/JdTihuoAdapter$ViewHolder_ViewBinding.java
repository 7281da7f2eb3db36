/*
 * Binds a JdTihuoAdapter.ViewHolder to one product row: image, name, currency symbol, whole and
 * fractional price parts, struck-through market price and clickable body. Every lookup happens in
 * the constructor and throws if an id is missing or its view has another type. unbind clears the
 * fields and throws if called a second time.
 */
package com.cyrevel.tihuozhuanqu;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.base.view.RoundImageView;

public class JdTihuoAdapter$ViewHolder_ViewBinding implements Unbinder {
    public JdTihuoAdapter.ViewHolder target;

    public JdTihuoAdapter$ViewHolder_ViewBinding(JdTihuoAdapter.ViewHolder target, View source) {
        this.target = target;

        target.productLogo = Utils.findRequiredViewAsType(source, R.id.product_logo, "field 'productLogo'", RoundImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, R.id.product_name, "field 'productName'", TextView.class);
        target.priceUnit = Utils.findRequiredViewAsType(source, R.id.price_unit, "field 'priceUnit'", TextView.class);
        target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
        target.xiaoshu = Utils.findRequiredViewAsType(source, R.id.xiaoshu, "field 'xiaoshu'", TextView.class);
        target.huaxian = Utils.findRequiredViewAsType(source, R.id.huaxian, "field 'huaxian'", TextView.class);
        target.itemBody = Utils.findRequiredViewAsType(source, R.id.item_body, "field 'itemBody'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JdTihuoAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Setting target to null before clearing the fields means only the first unbind gets past
        // the check above.
        this.target = null;

        target.productLogo = null;
        target.productName = null;
        target.priceUnit = null;
        target.productPrice = null;
        target.xiaoshu = null;
        target.huaxian = null;
        target.itemBody = null;
    }
}
