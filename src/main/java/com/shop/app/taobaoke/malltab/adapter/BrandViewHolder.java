/*
 * Holds the logo image and name text views that ButterKnife binds for one brand item.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

public class BrandViewHolder {

    @BindView(R.id.brand_logo)
    public ImageView brandLogo;
    @BindView(R.id.name)
    public TextView name;
}
