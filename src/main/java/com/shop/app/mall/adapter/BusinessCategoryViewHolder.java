/*
 * Holds the name text view of a business-category row; Butter Knife fills it from a row view.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.widget.TextView;

import butterknife.BindView;

/**
 * 商家分类adapter的ViewHolder
 */
public class BusinessCategoryViewHolder {
    @BindView(R.id.name)
    public TextView name;
}
