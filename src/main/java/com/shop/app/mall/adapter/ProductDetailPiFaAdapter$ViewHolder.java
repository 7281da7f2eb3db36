package com.shop.app.mall.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the quantity and price text views of one row. Both stay null until they are bound.
 */
public class ProductDetailPiFaAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(3638)
    public TextView productClassNum;
    @BindView(3639)
    public TextView productClassPrice;

    protected ProductDetailPiFaAdapter$ViewHolder() {
        super(null);
    }
}
