/*
 * Holds the logo, name and clickable container of a category grid cell. Butter Knife fills these
 * fields from a cell view.
 */
package com.shop.app.mall.adapter;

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
