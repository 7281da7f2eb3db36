package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the class name text and the item body for one row; the no-argument constructor passes a
 * null item view to RecyclerView.ViewHolder.
 */
public class ProductDetailPiFaDetailViewHolder extends RecyclerView.ViewHolder{

    @BindView(ViewIds.product_class_name)
    public TextView productClassName;


    @BindView(ViewIds.item_body)
    public LinearLayout itemBody;

    protected ProductDetailPiFaDetailViewHolder() {
        super(null);
    }
}
