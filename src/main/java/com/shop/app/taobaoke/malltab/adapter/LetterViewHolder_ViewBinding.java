/*
 * Binds a LetterViewHolder's name field to the text view with id ViewIds.name in the given source
 * view, and clears it on unbind.
 */
package com.shop.app.taobaoke.malltab.adapter;

import app.res.ids.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class LetterViewHolder_ViewBinding implements Unbinder {
  private LetterViewHolder target;

  public LetterViewHolder_ViewBinding(LetterViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, ViewIds.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    LetterViewHolder target = this.target;
    // Unbinding twice fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
