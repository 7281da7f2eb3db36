/*
 * Asks for a payment password in a PasswordDialog and hands any non-empty entry to an
 * OnPasswordListener. Each call to show builds a new dialog in password mode and wires its cancel
 * and confirm buttons. Both buttons hide the soft keyboard through the shared InputMethodManager
 * before closing. The keyboard is opened 300 ms after the dialog appears.
 */
package app.pay.password2;

import app.dialog.PasswordDialog;

import app.core.StringIds;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Timer;
import java.util.TimerTask;

public class PayPasswordDialog {
    public InputMethodManager imm;
    public Context mContext;

    /**
     * A factory that does the same as the constructor, for call chaining.
     */
    public static PayPasswordDialog create(Context context){
        return new PayPasswordDialog(context);
    }

    public PayPasswordDialog(Context mContext){
        this.mContext = mContext;
        // Looked up once and reused by every dialog that show creates.
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void show(final PayPasswordDialog.OnPasswordListener listener){
        final PasswordDialog passwordDialog = new PasswordDialog(mContext, mContext.getString(StringIds.input_pay_pwd));
        passwordDialog.show();
        passwordDialog.setPasswordMode();
        final EditText passwordInput = passwordDialog.getInputText();
        passwordDialog.setOnNegativeClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (passwordInput != null) {
                    imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                }
                passwordDialog.dismiss();
            }
        });
        passwordDialog.setOnPositiveClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String password = passwordDialog.getInputString();
                // Empty input leaves the dialog open and shows the pay_pwd_null toast instead.
                if (!TextUtils.isEmpty(password)){
                    if (passwordInput != null) {
                        imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
                    }
                    // With a null listener, confirm only closes the dialog.
                    if (!TextUtils.isEmpty(password) && listener != null) {
                        listener.onPasswordInput(password);
                    }
                    passwordDialog.dismiss();
                }else {
                    Toast.makeText(mContext, mContext.getString(StringIds.pay_pwd_null), Toast.LENGTH_SHORT).show();
                }
            }
        });
        if (passwordInput != null){
            // A one-shot Timer asks for the keyboard 300 ms later on the timer's background
            // thread. Cancelling it after the first run ends that thread.
            final Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    imm.showSoftInput(passwordInput, 0);
                    timer.cancel();
                }
            }, 300);
        }
    }


    public interface OnPasswordListener{
        void onPasswordInput(String password);
    }
}
