/*
 * Holds the one name text view that ButterKnife binds for a business category item.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.TextView;

import butterknife.BindView;

public class BusinessCategoryViewHolder {

    @BindView(R.id.name)
    public TextView name;
}
