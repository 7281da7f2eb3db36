/*
 * Looks up the title, the more link and the grid of a StoreDetailsListAdapter.ViewHolder inside a
 * category row, then clears them on unbind. findRequiredViewAsType throws if a view is missing or
 * has another type. unbind nulls target first, so a second call throws.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import common.app.ui.view.NoScrollGridView;

public class StoreDetailsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public StoreDetailsListAdapter.ViewHolder target;

    public StoreDetailsListAdapter$ViewHolder_ViewBinding(StoreDetailsListAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.classTitle = Utils.findRequiredViewAsType(source, ViewIds.class_title, "field 'classTitle'", TextView.class);
        target.newsGoodsMore = Utils.findRequiredViewAsType(source, ViewIds.news_goods_more, "field 'newsGoodsMore'", TextView.class);
        target.gridview = Utils.findRequiredViewAsType(source, ViewIds.gridview, "field 'gridview'", NoScrollGridView.class);
    }

    @Override
    public void unbind() {
        StoreDetailsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.classTitle = null;
        target.newsGoodsMore = null;
        target.gridview = null;
    }
}
