package com.shop.app.base.fragment.mall.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import common.app.base.view.RoundImageView;

/**
 * A view holder with the same field set as the "today" adapter's holder. Its only constructor
 * passes a null item view, so it holds no real row.
 */
public class MallNewGoodsAdapter$ViewHolder extends RecyclerView.ViewHolder {
    @BindView(3337)
    public View leftView;
    @BindView(3658)
    public RoundImageView productLogo;
    @BindView(3661)
    public TextView productName;
    @BindView(3665)
    public TextView productPrice;
    @BindView(3283)
    public LinearLayout itemBody;

    protected MallNewGoodsAdapter$ViewHolder() {
        super(null);
    }
}
