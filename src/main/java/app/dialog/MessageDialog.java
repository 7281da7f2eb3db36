/*
 * A yes/no confirmation dialog with a title and a message body. The constructor builds it
 * completely, but it appears only on show(). Setters relabel or restyle parts before or while it
 * is visible. Both buttons forward their taps to the MessageListener given to setListener, and
 * neither closes the dialog on its own, so the listener or the caller must call dismiss().
 */
package app.dialog;

import com.calberel.app.R;
import app.core.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class MessageDialog {
   public Dialog dialog;
   public TextView titleView;
   public TextView descView;
   public Button yesButton;
   public Button noButton;
   public Context context;
   public View noView;
   public MessageListener listener;

   /**
    * The message goes into the body view. The dialog uses the dimming style, runs the shared
    * dialog animation, and cancels on a touch outside it.
    */
   public MessageDialog(Context context, String msg) {
      View contentView = LayoutInflater.from(context).inflate(R.layout.myalertdialog, null);
      this.context = context;
      this.titleView = (TextView)contentView.findViewById(ViewIds.title);
      this.descView = (TextView)contentView.findViewById(ViewIds.descTextView);
      this.yesButton = (Button)contentView.findViewById(ViewIds.yes);
      this.noButton = (Button)contentView.findViewById(ViewIds.no);
      this.noView = contentView.findViewById(ViewIds.no_view);
      this.descView.setText(msg);
      this.dialog = new Dialog(context, R.style.dialogDim);
      this.dialog.setContentView(contentView);
      this.dialog.setCanceledOnTouchOutside(true);
      this.dialog.getWindow().setWindowAnimations(R.style.dialogAnim);
      // Neither handler checks listener for null, so setListener must be called before the user
      // can tap a button. Otherwise the tap throws a NullPointerException.
      this.noButton.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View v) {
            MessageDialog.this.listener.onNo();
         }
      });
      this.yesButton.setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View v) {
            MessageDialog.this.listener.onYes();
         }
      });
   }

   /**
    * Hides the title and restyles the body text, 15 sp in the default text color.
    */
   public void resetStyle() {
      this.titleView.setVisibility(View.GONE);
      this.descView.setTextSize(15.0F);
      this.descView.setTextColor(this.context.getResources().getColor(R.color.default_text_color));
   }

   public void dismiss() {
      this.dialog.dismiss();
   }

   public boolean isShowing() {
      return this.dialog.isShowing();
   }

   public void setCancelable(boolean cancelable) {
      if (this.dialog != null) {
         this.dialog.setCancelable(cancelable);
      }

   }

   public void setTitle(String title) {
      if (this.titleView != null) {
         this.titleView.setText(title);
      }

   }

   /**
    * A null or empty description is ignored and the previous text stays. Otherwise the body is
    * made visible.
    */
   public void setDescription(String desc) {
      if (!TextUtils.isEmpty(desc)) {
         this.descView.setVisibility(View.VISIBLE);
         this.descView.setText(desc);
      }

   }

   /**
    * Hides the no button together with no_view. This leaves yes as the only action.
    */
   public void hideButtons() {
      this.noButton.setVisibility(View.GONE);
      this.noView.setVisibility(View.GONE);
   }

   /**
    * The label for the no button, the one that invokes MessageListener.onNo.
    */
   public void setNoText(String noText) {
      this.noButton.setText(noText);
   }

   public void setYesText(String yesText) {
      this.yesButton.setText(yesText);
   }

   /**
    * The argument is a color resource id, not an ARGB value. It is resolved through the context's
    * resources, so passing a raw color int would look up the wrong resource or fail.
    */
   public void setYesTextColor(int yesTextColor) {
      this.yesButton.setTextColor(this.context.getResources().getColor(yesTextColor));
   }

   public void setListener(MessageListener listener) {
      this.listener = listener;
   }

   public void show() {
      this.dialog.show();
   }

   public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
      if (this.dialog != null) {
         this.dialog.setOnDismissListener(onDismissListener);
      }

   }

   /**
    * Receives the button taps. onYes comes from the yes button and onNo from the no button.
    */
   public interface MessageListener {
      void onYes();

      void onNo();
   }
}
