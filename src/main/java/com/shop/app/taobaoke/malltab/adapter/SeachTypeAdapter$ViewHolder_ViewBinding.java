package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the name text view of a search type row holder from its inflated view, and clears it on
 * unbind.
 */
public class SeachTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SeachTypeAdapter.ViewHolder target;

  public SeachTypeAdapter$ViewHolder_ViewBinding(SeachTypeAdapter.ViewHolder target,
                                                 View source) {
    this.target = target;

    target.nameTextView = Utils.findRequiredViewAsType(source,
        ViewIds.nameTextView, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SeachTypeAdapter.ViewHolder target = this.target;
    // Unbind works once; after the target is cleared, a further call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTextView = null;
  }
}
