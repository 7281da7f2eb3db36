package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Title and time views of one list row, both required.
 */
public class GongGaoListAdapter$ViewHolder {

    @BindView(3600)
    public TextView mTime;
    @BindView(3601)
    public TextView mTitle;
}
