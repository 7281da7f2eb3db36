/*
 * Holds the single name text view of a row for ButterKnife binding.
 */
package com.shop.app.taobaoke.malltab.adapter;

import com.calberel.app.R;
import android.widget.TextView;

import butterknife.BindView;

public class LetterViewHolder {
  @BindView(R.id.name) public TextView name;
}
