package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

/**
 * Holds the quantity and price text views of one row. Both stay null until they are bound.
 */
public class ProductDetailPiFaViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.product_class_num)
    public TextView productClassNum;
    @BindView(R.id.product_class_price)
    public TextView productClassPrice;

    protected ProductDetailPiFaViewHolder() {
        super(null);
    }
}
