package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the class name text and the item body for one row, bound from the row's view.
 */
public class ProductDetailPiFaDetailViewHolder extends RecyclerView.ViewHolder{

    @BindView(ViewIds.product_class_name)
    public TextView productClassName;


    @BindView(ViewIds.item_body)
    public LinearLayout itemBody;

    protected ProductDetailPiFaDetailViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
