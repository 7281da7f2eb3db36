/*
 * Shows a verification dialog with phone/SMS, email code and pay-password sections and confirm and
 * cancel buttons, whose clicks go to a SmsDialogListener. The constructor only stores values and
 * creates the dialog. show inflates the layout, looks up every view, fills in the title, phone and
 * email, wires the buttons and displays the dialog. Helpers that touch views check for null, so
 * they do nothing until show has run. The send-code buttons start 60-second countdowns that
 * disable them, and dismissing the dialog cancels both countdowns.
 */
package app.pay.password2;

import androidx.core.content.ContextCompat;

import com.calberel.app.R;
import app.core.StringIds;
import app.core.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmsCodeDialog {
    //手机短信验证码倒计时
    public CountDownTimer smsTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // getCodeButton is set in show, and this timer is only started from the click handler
            // wired there, so the button exists whenever it ticks.
            getCodeButton.setText(millisUntilFinished / 1000 + context.getString(StringIds.time_text));
        }

        @Override
        public void onFinish() {
            getCodeButton.setEnabled(true);
            getCodeButton.setTextColor(ContextCompat.getColor(context, R.color.default_text_two_color));
            // This setText overload takes a string resource id and restores the original label,
            // after the button was re-enabled and recoloured above.
            getCodeButton.setText(StringIds.sms_send_dialog_get);
        }
    };
    /**
     * Does the same as smsTimer but for the email-code button: 60 s total with one tick per
     * second.
     */
    public CountDownTimer emailTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            getEmailCodeButton.setText(millisUntilFinished / 1000 + context.getString(StringIds.time_text));
        }

        @Override
        public void onFinish() {
            getEmailCodeButton.setEnabled(true);
            getEmailCodeButton.setTextColor(ContextCompat.getColor(context, R.color.default_text_two_color));
            getEmailCodeButton.setText(StringIds.sms_send_dialog_get);
        }
    };
    public TextView getCodeButton;
    public Context context;
    public String title;
    public Dialog dialog;
    public String phone;
    public String email;
    public EditText codeInput;
    public EditText phoneInput;
    public EditText emailCodeInput;
    public TextView payTitleView;
    public TextView titleView;
    public TextView getEmailCodeButton;
    public View dialogView;
    public EditText emailInput;
    public EditText payPwdInput;
    public Button positiveButton;
    public Button negativeButton;
    public LinearLayout pwdLayout;
    public LinearLayout phoneLayout;
    public LinearLayout smsLayout;
    public SmsDialogListener listener;
    public LayoutInflater inflater;
    public LinearLayout emailLayout;
    public LinearLayout emailCodeLayout;

    public SmsCodeDialog(Context context, String title, String phone, String email) {
        this.context = context;
        this.title = title;
        this.phone = phone;
        this.email = email;
        dialog = new Dialog(context);
        // The dialog has no system title bar; the title is shown in titleView from the layout
        // instead.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inflater = LayoutInflater.from(context);
    }

    public void showPwdLayout() {
        if (pwdLayout != null) {
            pwdLayout.setVisibility(View.VISIBLE);
        }
    }

    public void hidePwdLayout() {
        if (pwdLayout != null) {
            pwdLayout.setVisibility(View.GONE);
        }
    }
    public void hidePhoneLayout(){
        if (phoneLayout!=null && smsLayout!=null){
            phoneLayout.setVisibility(View.GONE);
            smsLayout.setVisibility(View.GONE);
        }
    }

    public void hideEmailLayout(){
        if (emailLayout!=null && emailCodeLayout!=null){
            emailLayout.setVisibility(View.GONE);
            emailCodeLayout.setVisibility(View.GONE);
        }
    }

    public void setPayPwdInputType(int type){
        if (payPwdInput != null){
            payPwdInput.setInputType(type);
        }
    }

    public void setPayPwdHint(String hint){
        if (payPwdInput != null){
            payPwdInput.setHint(hint);
        }
    }

    public void show() {
        if (dialogView == null) {
            // The layout is inflated once and reused on later calls. The lookups and listeners
            // below run again each time, against the same views.
            dialogView = inflater.inflate(R.layout.sms_send_alert_dialog, null);
        }
        titleView = (TextView) dialogView.findViewById(ViewIds.title);
        phoneInput = (EditText) dialogView.findViewById(ViewIds.phone);
        getCodeButton = (TextView) dialogView.findViewById(ViewIds.get_code);
        payTitleView = (TextView) dialogView.findViewById(ViewIds.pay_title);
        codeInput = (EditText) dialogView.findViewById(ViewIds.code);
        payPwdInput = (EditText) dialogView.findViewById(ViewIds.payPwd);
        pwdLayout = (LinearLayout) dialogView.findViewById(ViewIds.pwdlayout);
        phoneLayout = (LinearLayout) dialogView.findViewById(ViewIds.phone_layout);
        smsLayout = (LinearLayout) dialogView.findViewById(ViewIds.sms_layout);
        positiveButton = (Button) dialogView.findViewById(ViewIds.positive_btn);
        negativeButton = (Button) dialogView.findViewById(ViewIds.negative_btn);
        emailLayout = (LinearLayout) dialogView.findViewById(ViewIds.email_layout);
        emailCodeLayout = (LinearLayout) dialogView.findViewById(ViewIds.email_code_layout);
        emailInput = (EditText) dialogView.findViewById(ViewIds.email);
        emailCodeInput = (EditText) dialogView.findViewById(ViewIds.email_code);
        getEmailCodeButton = (TextView) dialogView.findViewById(ViewIds.get_email_code);
        // A null or empty title, phone or email leaves the layout's default text in place.
        if (titleView != null && !TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        if (phoneInput != null && !TextUtils.isEmpty(phone)) {
            phoneInput.setText(phone);
        }
        if (emailInput != null && !TextUtils.isEmpty(email)) {
            emailInput.setText(email);
        }
        if (positiveButton != null) {
            // Confirm does not close the dialog; the listener decides, and can read the inputs
            // through getCode, getEmailCode and getPayPwd.
            positiveButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onConfirm();
                }
            });
        }
        if (negativeButton != null) {
            negativeButton.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onCancel();
                }
            });
        }
        if (getCodeButton != null) {
            getCodeButton.setOnClickListener(v -> {
                if (listener != null) {
                    // Without a listener the click does nothing. With one, the countdown starts
                    // and the button is greyed out and disabled before onSendSms runs.
                    smsTimer.start();
                    getCodeButton.setTextColor(ContextCompat.getColor(context, R.color.default_hint_text_color));
                    // While disabled the button ignores taps until the countdown's onFinish
                    // enables it again, which stops repeated sends within 60 s.
                    getCodeButton.setEnabled(false);
                    listener.onSendSms();
                }
            });
        }
        if (getEmailCodeButton != null){
            getEmailCodeButton.setOnClickListener(v -> {
                // Like the SMS button, a click with no listener does nothing.
                if (listener != null) {
                    emailTimer.start();
                    getEmailCodeButton.setTextColor(ContextCompat.getColor(context, R.color.default_hint_text_color));
                    getEmailCodeButton.setEnabled(false);
                    listener.onSendEmailCode();
                }
            });
        }
        // Closing the dialog by any route cancels both countdowns so they stop changing the
        // buttons. This replaces any dismiss listener set before show.
        dialog.setOnDismissListener(dialog -> {
            if (smsTimer != null) {
                smsTimer.cancel();
            }
            if (emailTimer != null) {
                emailTimer.cancel();
            }
        });
        dialog.setContentView(dialogView);
        // A tap outside dismisses the dialog, which also cancels the timers through the listener
        // above.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * A field that is not focusable cannot be typed in. Passing true restores focus and also moves
     * focus to the email field.
     */
    public void setEmailEditable(boolean editable){
        if (emailInput != null) {
            if (editable){
                emailInput.setFocusable(true);
                emailInput.setFocusableInTouchMode(true);
                emailInput.requestFocus();
            }else {
                emailInput.setFocusable(false);
                emailInput.setFocusableInTouchMode(false);
            }
        }
    }

    /**
     * Follows the same rules as setEmailEditable, applied to the phone field.
     */
    public void setPhoneEditable(boolean editable){
        if (phoneInput != null) {
            if (editable){
                phoneInput.setFocusable(true);
                phoneInput.setFocusableInTouchMode(true);
                phoneInput.requestFocus();
            }else {
                phoneInput.setFocusable(false);
                phoneInput.setFocusableInTouchMode(false);
            }
        }
    }

    public void setPayTitle(String title) {
        if (payTitleView != null) {
            payTitleView.setText(title);
        }
    }

    /**
     * Returns the trimmed input, so " 1234 " becomes "1234". Returns null if show has not looked
     * up the field yet.
     */
    public String getPayPwd() {
        if (payPwdInput != null) {
            return payPwdInput.getText().toString().trim();
        }
        return null;
    }

    public String getCode() {
        if (codeInput != null) {
            return codeInput.getText().toString().trim();
        }
        return null;
    }

    public String getEmailCode(){
        if (emailCodeInput!=null){
            return emailCodeInput.getText().toString().trim();
        }
        return null;
    }

    /**
     * Can be set before or after show, because the click handlers read this field at the moment of
     * the click.
     */
    public void setOnBtnClickListener(SmsDialogListener listener) {
        this.listener = listener;
    }

    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * When called after show, this replaces the listener that cancels the countdown timers. When
     * called before show, show overwrites it.
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (dialog != null) {
            dialog.setOnDismissListener(onDismissListener);
        }
    }


    public interface SmsDialogListener {
        void onConfirm();

        void onCancel();

        void onSendSms();

        void onSendEmailCode();
    }
}
