/*
 * Holds a category grid cell's logo image, its name text and a linear layout, each bound by
 * ButterKnife from the matching layout id.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

public class Category_GridViewHolder {

    @BindView(R.id.categore_logo)
    public ImageView categoreLogo;
    @BindView(R.id.categore_name)
    public TextView categoreName;
    @BindView(R.id.sousuo)
    public LinearLayout sousuo;
}
