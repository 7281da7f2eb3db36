package com.shop.app.taobaoke.malltab.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Logo, name and the sousuo container for one grid cell; all three are required by the binding.
 */
public class Category_GridAdapter$ViewHolder {

    @BindView(2844)
    public ImageView categoreLogo;
    @BindView(2845)
    public TextView categoreName;
    @BindView(3533)
    public LinearLayout sousuo;
}
