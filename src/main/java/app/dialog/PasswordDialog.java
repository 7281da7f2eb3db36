/*
 * A bottom-anchored input dialog for a password, with an optional verification-code row whose
 * button can run a countdown. The constructor builds and styles the window. The caller then wires
 * the buttons with the setOn...Click methods, chooses the input mode and whether the code row is
 * visible, and calls show(). startCountdown stores its RxJava Disposable in a field that the
 * countdown callbacks and the dismiss listener share, so closing the dialog stops a running
 * countdown. The find-password link closes the dialog and opens another screen through
 * ActivityRouter.
 */
package app.dialog;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import common.app.ActivityRouter;

import java.util.concurrent.TimeUnit;

public class PasswordDialog {
   public TextView titleView;
   public View closeView;
   public TextView positiveButton;
   public TextView negativeButton;
   public EditText inputText;
   public final LinearLayout codeLayout;
   public final EditText verifyCodeInput;
   public final TextView codeButton;
   public Dialog dialog;
   public Context context;
   public Disposable disposable;

   public PasswordDialog(final Context context, String title) {
      this.context = context;
      View contentView = LayoutInflater.from(context).inflate(R.layout.pwddialogs_layout, null);
      this.dialog = new Dialog(context, R.style.dialogDim);
      this.dialog.setContentView(contentView);
      this.dialog.setCanceledOnTouchOutside(true);
      Window window = this.dialog.getWindow();
      // Clearing the decor padding and background removes the default dialog frame, so the layout
      // reaches the screen edges.
      window.getDecorView().setPadding(0, 0, 0, 0);
      window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
      // full width, anchored at the bottom
      WindowManager.LayoutParams layoutParams = window.getAttributes();
      layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
      layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
      layoutParams.gravity = Gravity.BOTTOM;
      layoutParams.windowAnimations = R.style.dialogAnim;
      window.setAttributes(layoutParams);
      this.titleView = (TextView)contentView.findViewById(ViewIds.dialog_title);
      this.titleView.setText(title);
      this.closeView = contentView.findViewById(ViewIds.close);
      contentView.findViewById(ViewIds.find_pwd).setOnClickListener(new android.view.View.OnClickListener() {
         public void onClick(View v) {
            PasswordDialog.this.dismiss();
            // The target fragment is named by a string, so renaming that class does not update
            // this reference.
            context.startActivity(ActivityRouter.getEmptyContentIntent(context, "com.app.lg4e.ui.fragment.findPwd.RetrievePayPwdFragment"));
         }
      });
      this.dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
         public void onDismiss(DialogInterface dialog) {
            // Disposing here stops the countdown timer, so it no longer updates the button after
            // the dialog has closed.
            if (PasswordDialog.this.disposable != null) {
               PasswordDialog.this.disposable.dispose();
               System.out.println("haha345   onDismiss ==========  ");
            }

         }
      });
      this.positiveButton = (TextView)contentView.findViewById(ViewIds.yes);
      this.negativeButton = (TextView)contentView.findViewById(ViewIds.no);
      this.inputText = (EditText)contentView.findViewById(ViewIds.input_text);
      this.codeLayout = (LinearLayout)contentView.findViewById(ViewIds.getCodeView);
      this.verifyCodeInput = (EditText)contentView.findViewById(ViewIds.verityCode);
      this.codeButton = (TextView)contentView.findViewById(ViewIds.getCode);
   }

   public String getInputString() {
      return this.inputText.getText().toString();
   }

   public void dismiss() {
      this.dialog.dismiss();
   }

   /**
    * Example with count = 3: the interval emits 0, 1 and 2 one second apart, the map turns them
    * into 2, 1 and 0, and take(3) then completes. The button shows "2", "1" and "0", each followed
    * by time_text, and onComplete then restores the retrieve_sms label. With count 0 it completes
    * at once. A negative count makes take throw IllegalArgumentException.
    */
   public void startCountdown(final int count) {
      // Disposes any earlier countdown first, so two timers never write to the same button.
      if (this.disposable != null) {
         this.disposable.dispose();
      }

      // emits the remaining seconds once per second
      Observable.interval(0L, 1L, TimeUnit.SECONDS).take((long)count).map(new Function<Long, Long>() {
         public Long apply(Long elapsed) throws Exception {
            return count - elapsed - 1L;
         }
      }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Long>() {
         public void onSubscribe(Disposable d) {
            // The subscription is kept so that a later startCountdown or the dismiss listener can
            // cancel it.
            PasswordDialog.this.disposable = d;
         }

         public void onNext(Long t) {
            // The selected state marks a running countdown, and callers can read it through
            // isCodeButtonSelected.
            PasswordDialog.this.codeButton.setSelected(true);
            PasswordDialog.this.codeButton.setText(t + PasswordDialog.this.context.getString(StringIds.time_text));
         }

         public void onError(Throwable e) {
         }

         public void onComplete() {
            if (PasswordDialog.this.disposable != null) {
               PasswordDialog.this.disposable.dispose();
            }

            PasswordDialog.this.codeButton.setSelected(false);
            // The int overload of setText, so retrieve_sms is loaded as a string resource.
            PasswordDialog.this.codeButton.setText(StringIds.retrieve_sms);
         }
      });
   }

   public String getVerifyCode() {
      // Trimmed, unlike getInputString, which returns the password text exactly as typed.
      return this.verifyCodeInput.getText().toString().trim();
   }

   public EditText getInputText() {
      return this.inputText;
   }

   public EditText getVerifyCodeInput() {
      return this.verifyCodeInput;
   }

   public boolean isCodeButtonSelected() {
      return this.codeButton.isSelected();
   }

   public void setCodeLayoutVisible(boolean visible) {
      // GONE rather than INVISIBLE, so the hidden layout takes no space.
      this.codeLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
   }

   /**
    * The selected state is always the opposite of enabled. It is the same flag the countdown sets,
    * so isCodeButtonSelected is true whenever the button is disabled.
    */
   public void setCodeButtonEnabled(boolean enabled) {
      if (enabled) {
         this.codeButton.setSelected(false);
         this.codeButton.setEnabled(true);
      } else {
         this.codeButton.setSelected(true);
         this.codeButton.setEnabled(false);
      }

   }

   public void setPasswordMode() {
      // Typed characters are masked.
      this.inputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
   }

   public void show() {
      this.dialog.show();
   }

   public void setOnGetCodeClick(android.view.View.OnClickListener onGetCodeClick) {
      this.codeButton.setOnClickListener(onGetCodeClick);
   }

   /**
    * The same listener handles both the cancel button and the close view.
    */
   public void setOnNegativeClick(android.view.View.OnClickListener onNegativeClick) {
      this.negativeButton.setOnClickListener(onNegativeClick);
      this.closeView.setOnClickListener(onNegativeClick);
   }

   public void setOnPositiveClick(android.view.View.OnClickListener onPositiveClick) {
      this.positiveButton.setOnClickListener(onPositiveClick);
   }
}
