/*
 * Declares the view fields of a new-goods row, each tied by @BindView to a layout id. Its
 * protected no-argument constructor passes null as the item view.
 */
package com.shop.app.base.fragment.mall.adapter;

import com.calberel.app.R;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.app.base.view.RoundImageView;

public class MallNewGoodsViewHolder extends RecyclerView.ViewHolder {
    /**
     * MallNewGoodsViewHolder_ViewBinding looks up each annotated id and casts it to the type of
     * its field.
     */
    @BindView(R.id.left_view)
    public View leftView;
    @BindView(R.id.product_logo)
    public RoundImageView productLogo;
    @BindView(R.id.product_name)
    public TextView productName;
    @BindView(R.id.product_price)
    public TextView productPrice;
    @BindView(R.id.item_body)
    public LinearLayout itemBody;

    protected MallNewGoodsViewHolder() {
        super(null);
    }
}
