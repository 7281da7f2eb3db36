/*
 * Holds the views of a filter list header, meaning a title container, its text and its arrow icon,
 * plus a grid for its options, filled in by ShaixuanPopListViewHolder_ViewBinding.
 */
package com.shop.app.mall.adapter;

import com.calberel.app.R;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import common.app.ui.view.NoScrollGridView;

public class ShaixuanPopListViewHolder {

    @BindView(R.id.title_ll)
    public LinearLayout title;
    @BindView(R.id.title_text)
    public TextView titleText;
    @BindView(R.id.title_arrow)
    public ImageView arrow;

    @BindView(R.id.gv_content)
    public NoScrollGridView contentGv;

}
