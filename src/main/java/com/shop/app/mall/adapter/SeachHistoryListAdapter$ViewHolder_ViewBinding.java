/*
 * Binds the single seachText TextView of a SeachHistoryListAdapter row into its ViewHolder,
 * failing with an error naming the field if the seach_text view is absent. unbind clears the
 * field, and a second call throws because target is already null.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeachHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SeachHistoryListAdapter.ViewHolder target;

  public SeachHistoryListAdapter$ViewHolder_ViewBinding(SeachHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.seachText = Utils.findRequiredViewAsType(source, ViewIds.seach_text, "field 'seachText'", TextView.class);
  }

  @Override
  public void unbind() {
    SeachHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachText = null;
  }
}
