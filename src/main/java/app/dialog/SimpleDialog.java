/*
 * Wraps a caller-supplied view in a dimmed, animated dialog that closes on an outside touch.
 * show() skips the call when the dialog is already showing.
 */
package app.dialog;

import com.calberel.app.R;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public class SimpleDialog {
   public Dialog dialog;

   public SimpleDialog(Context context, View contentView, String title) {
      this.dialog = new Dialog(context, R.style.dialogDim);
      this.dialog.setContentView(contentView);
      this.dialog.setCanceledOnTouchOutside(true);
      this.dialog.getWindow().setWindowAnimations(R.style.dialogAnim);
   }

   public void dismiss() {
      this.dialog.dismiss();
   }

   public void show() {
      if (!this.dialog.isShowing()) {
         this.dialog.show();
      }

   }
}
