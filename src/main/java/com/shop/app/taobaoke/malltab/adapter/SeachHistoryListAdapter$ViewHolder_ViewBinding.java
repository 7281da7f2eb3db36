/*
 * Binds the single text view of a search history row holder from its inflated view and clears it
 * on unbind, which may be called only once.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeachHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SeachHistoryListAdapter.ViewHolder target;

  public SeachHistoryListAdapter$ViewHolder_ViewBinding(SeachHistoryListAdapter.ViewHolder target,
                                                        View source) {
    this.target = target;

    // Fails if the row view has no view with this id or that view is not a TextView.
    target.seachText = Utils.findRequiredViewAsType(source,
        ViewIds.seach_text, "field 'seachText'", TextView.class);
  }

  @Override
  public void unbind() {
    SeachHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachText = null;
  }
}
