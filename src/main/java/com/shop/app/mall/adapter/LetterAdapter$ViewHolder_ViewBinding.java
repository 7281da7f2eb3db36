/*
 * Binds the single name text view of a LetterAdapter row holder from a source view, and clears it
 * again on unbind.
 */
package com.shop.app.mall.adapter;

import app.resource.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LetterAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LetterAdapter.ViewHolder holder;

  public LetterAdapter$ViewHolder_ViewBinding(LetterAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    LetterAdapter.ViewHolder holder = this.holder;
    // A second unbind finds the holder already nulled and throws, so the bindings are released
    // exactly once.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.name = null;
  }
}
