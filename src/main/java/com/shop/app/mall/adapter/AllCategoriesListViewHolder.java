/*
 * Holds the search-text view of a category list row; Butter Knife fills it from a row view.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.widget.TextView;

import butterknife.BindView;

/**
 * ViewHolder
 */
public class AllCategoriesListViewHolder {
    @BindView(R.id.seach_text)
    public TextView seachText;
}
