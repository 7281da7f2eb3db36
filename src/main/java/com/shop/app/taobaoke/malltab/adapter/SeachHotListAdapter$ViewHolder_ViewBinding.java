/*
 * Binds the text view of a hot search row holder from its inflated view, and clears it on unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SeachHotListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SeachHotListAdapter.ViewHolder target;

  public SeachHotListAdapter$ViewHolder_ViewBinding(SeachHotListAdapter.ViewHolder target,
                                                    View source) {
    this.target = target;

    target.seachText = Utils.findRequiredViewAsType(source,
        ViewIds.seach_text, "field 'seachText'", TextView.class);
  }

  @Override
  public void unbind() {
    SeachHotListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the first call sets the target to null, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.seachText = null;
  }
}
