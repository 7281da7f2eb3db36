/*
 * Connects SDCardActivity to its views: it finds the list, path, size, send and title views in the
 * root view and assigns them to the activity's fields, failing if any is missing or has the wrong
 * type. Clicks on the send view go to onClick and clicks on the back arrow go to iv_title_back,
 * each through a debouncing listener. The two clicked views are kept in fields so unbind can
 * detach their listeners; unbind clears all references and throws if called twice.
 */
package common.app.qq_file.activity;

import app.core.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SDCardActivity_ViewBinding implements Unbinder {
  public SDCardActivity target;

  public View sendView;

  public View backView;

  public SDCardActivity_ViewBinding(final SDCardActivity target, View source) {
    this.target = target;

    View view;
    target.rlv_sd_card = Utils.findRequiredViewAsType(source, ViewIds.rlv_sd_card, "field 'rlv_sd_card'", RecyclerView.class);
    target.tv_path = Utils.findRequiredViewAsType(source, ViewIds.tv_path, "field 'tv_path'", TextView.class);
    target.tv_all_size = Utils.findRequiredViewAsType(source, ViewIds.tv_all_size, "field 'tv_all_size'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both for
    // the error message.
    view = Utils.findRequiredView(source, ViewIds.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, ViewIds.tv_send, "field 'tv_send'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tv_title_middle = Utils.findRequiredViewAsType(source, ViewIds.tv_title_middle, "field 'tv_title_middle'", TextView.class);
    view = Utils.findRequiredView(source, ViewIds.iv_title_back, "method 'iv_title_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.iv_title_back();
      }
    });
  }

  @Override
  public void unbind() {
    SDCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv_sd_card = null;
    target.tv_path = null;
    target.tv_all_size = null;
    target.tv_send = null;
    target.tv_title_middle = null;

    // Removing the listeners stops these views from calling back into the released activity.
    sendView.setOnClickListener(null);
    sendView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
