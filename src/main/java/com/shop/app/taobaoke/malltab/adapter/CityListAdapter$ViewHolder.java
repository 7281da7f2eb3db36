package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds only the city name view, set by its ViewBinding.
 */
public class CityListAdapter$ViewHolder {

    @BindView(3250)
    public TextView name;
}
