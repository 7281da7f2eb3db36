/*
 * Binds a Category_ListViewHolder to the views of one row and later releases them. The constructor
 * looks up each of the five views by id in the source view and stores it in the holder. Unbind
 * clears those fields and the target reference, so a second call finds null and throws.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class Category_ListViewHolder_ViewBinding implements Unbinder {

    public Category_ListViewHolder target;

    /**
     * Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
     * name goes into that error message.
     */
    public Category_ListViewHolder_ViewBinding(Category_ListViewHolder target, View source) {
        this.target = target;
        target.productImg = Utils.findRequiredViewAsType(source, ViewIds.product_img, "field 'productImg'", ImageView.class);
        target.productName = Utils.findRequiredViewAsType(source, ViewIds.product_name, "field 'productName'", TextView.class);
        target.productShop = Utils.findRequiredViewAsType(source, ViewIds.product_shop, "field 'productShop'", TextView.class);
        target.productGotoChat = Utils.findRequiredViewAsType(source, ViewIds.product_goto_chat, "field 'productGotoChat'", Button.class);
        target.chanpin = Utils.findRequiredViewAsType(source, ViewIds.chanpin, "field 'chanpin'", LinearLayout.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        Category_ListViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.productImg = null;
            target.productName = null;
            target.productShop = null;
            target.productGotoChat = null;
            target.chanpin = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
