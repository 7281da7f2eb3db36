package com.shop.app.taobaoke.malltab.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Product row views; the binding fills all five and none may be missing from the layout.
 */
public class Category_ListAdapter$ViewHolder {

    @BindView(2850)
    public LinearLayout chanpin;
    @BindView(3378)
    public Button productGotoChat;
    @BindView(3379)
    public ImageView productImg;
    @BindView(3382)
    public TextView productName;
    @BindView(3386)
    public TextView productShop;
}
