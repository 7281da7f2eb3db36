package com.shop.app.taobaoke.malltab.adapter;

import android.widget.TextView;

import butterknife.BindView;

/**
 * Holds the single name text view for one row.
 */
public class LetterAdapter$ViewHolder {
  @BindView(3250) public TextView name;
}
