package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Holds the quantity and price text views of one row, bound from the row's view.
 */
public class ProductDetailPiFaViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.product_class_num)
    public TextView productClassNum;
    @BindView(R.id.product_class_price)
    public TextView productClassPrice;

    protected ProductDetailPiFaViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
