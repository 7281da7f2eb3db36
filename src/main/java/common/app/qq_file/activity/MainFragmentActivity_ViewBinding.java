/*
 * Looks up the main activity's view pager, top radio group and that group's two radio buttons in
 * the given root view and stores them in the target's fields, failing if a view is missing or has
 * the wrong type. unbind clears those fields and may be called only once.
 */
package common.app.qq_file.activity;

import app.core.ViewIds;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainFragmentActivity_ViewBinding implements Unbinder {
  public MainFragmentActivity target;

  public MainFragmentActivity_ViewBinding(MainFragmentActivity target, View source) {
    this.target = target;

    target.main_viewpager = Utils.findRequiredViewAsType(source, ViewIds.main_viewpager, "field 'main_viewpager'", ViewPager.class);
    target.main_top_rg = Utils.findRequiredViewAsType(source, ViewIds.main_top_rg, "field 'main_top_rg'", RadioGroup.class);
    target.top_rg_a = Utils.findRequiredViewAsType(source, ViewIds.top_rg_a, "field 'top_rg_a'", RadioButton.class);
    target.top_rg_b = Utils.findRequiredViewAsType(source, ViewIds.top_rg_b, "field 'top_rg_b'", RadioButton.class);
  }

  @Override
  public void unbind() {
    MainFragmentActivity target = this.target;
    // target is set to null right after this check, so a second unbind call throws here instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_viewpager = null;
    target.main_top_rg = null;
    target.top_rg_a = null;
    target.top_rg_b = null;
  }
}
