package com.shop.app.mall.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import common.app.ui.view.NoScrollGridView;

/**
 * Holds the views of one filter group: a clickable title row with its text and arrow, and the grid
 * of values under it. Every field is filled by the matching binding class.
 */
public class ShaixuanPopListViewAdapter$ViewHolder {

    @BindView(3975)
    public LinearLayout title;
    @BindView(3979)
    public TextView titleText;
    @BindView(3972)
    public ImageView arrow;

    @BindView(3213)
    public NoScrollGridView contentGv;

}
