package lib.base.databinding;

import android.view.View;

/**
 * Holds an included no-data view; root is the view itself.
 */
public final class NoDataBinding {

  public final View root;

  private NoDataBinding(View root) {
    this.root = root;
  }

  public View getRoot() {
    return root;
  }

  public static NoDataBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new NoDataBinding(rootView);
  }
}
