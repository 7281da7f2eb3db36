/*
 * Holds the time and title text views that ButterKnife binds for one GongGao list row.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.TextView;

import butterknife.BindView;

public class GongGaoListViewHolder {

    @BindView(R.id.time)
    public TextView mTime;
    @BindView(R.id.title)
    public TextView mTitle;
}
