package com.shop.app.taobaoke.malltab.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the brand row's views, filled in by the matching ViewBinding and cleared again on unbind.
 */
public class BrandAdapter$ViewHolder {

    @BindView(2809)
    public ImageView brandLogo;
    @BindView(3250)
    public TextView name;
}
