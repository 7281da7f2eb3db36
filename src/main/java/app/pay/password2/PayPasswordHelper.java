/*
 * Shows a payment password dialog, optionally with a verification-code field, and routes its
 * buttons to a PayCallback. showPasswordDialog replaces any earlier dialog, wires the cancel,
 * confirm and get-code clicks, and opens the soft keyboard shortly after showing. The remaining
 * methods forward to whichever dialog was shown last. Before the first one is shown they do
 * nothing or return false.
 */
package app.pay.password2;

import app.core.StringIds;
import app.dialog.PasswordDialog;
import app.update.util.ToastUtil;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 支付密码对话框辅助类
 */
public class PayPasswordHelper {
    public InputMethodManager inputMethodManager;
    public Context context;
    /**
     * The dialog most recently created by showPasswordDialog; null until then.
     */
    public PasswordDialog dialog;

    public interface PayCallback {
        /**
         * code is passed even when the code field is hidden; getCode carries the isShowCode value
         * the dialog was opened with.
         */
        void onConfirm(String pass, String code, boolean getCode);

        void onGetCode();
    }

    public PayPasswordHelper(Context context) {
        this.context = context;
        inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }


    /**
     * 显示输入密码对话框
     *
     * @param payCallback 输入的密码回调，可为空
     * @param isShowCode  是否显示验证码输入
     */
    public void showPasswordDialog(final @Nullable PayCallback payCallback, final boolean isShowCode) {
        // Dismisses the previous dialog so that repeated calls leave only one on screen.
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new PasswordDialog(context, context.getString(StringIds.input_pay_pwd));
        dialog.setPasswordMode();
        dialog.show();
        final EditText inputText = dialog.getInputText();
        dialog.getVerifyCodeInput();
        dialog.setOnNegativeClick((v) -> {
            if (inputText != null) {
                inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
            }
            dialog.dismiss();
        });
        // Confirm first checks for an empty password, which shows a toast. Then, only when the
        // code field is shown, it checks for an empty code, which shows a debounced toast. Either
        // case returns with the dialog still open. Otherwise the keyboard is hidden, the callback
        // gets the values and the dialog closes.
        dialog.setOnPositiveClick((v) -> {
            final String pass = dialog.getInputString();
            final String code = dialog.getVerifyCode();
            if (TextUtils.isEmpty(pass)) {
                Toast.makeText(context, context.getString(StringIds.pay_pwd_null), Toast.LENGTH_SHORT).show();
                return;
            }else if (isShowCode && TextUtils.isEmpty(code)) {
                ToastUtil.showDebounced("请输入验证码");
                return;
            }
            if (inputText != null) {
                inputMethodManager.hideSoftInputFromWindow(inputText.getWindowToken(), 0);
            }
            if (!TextUtils.isEmpty(pass)) {
                if (payCallback != null) {
                    payCallback.onConfirm(pass, code, isShowCode);
                }
            }
            dialog.dismiss();
        });
        dialog.setCodeLayoutVisible(isShowCode);
        // Taps on the get-code button reach the callback only when the dialog was opened with the
        // code field.
        dialog.setOnGetCodeClick(v -> {
            if (isShowCode && payCallback != null) {
                payCallback.onGetCode();
            }
        });
        if (inputText != null) {
            // The keyboard is requested once, 300 ms after show(), from the Timer's own background
            // thread; cancel() inside run ends that thread.
            Timer timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    inputMethodManager.showSoftInput(inputText, 0);
                    timer.cancel();
                }
            }, 300);
        }
    }

    /**
     * 开始验证码倒计时
     */
    public void startCountdown(int countTime) {
        if (dialog != null) {
            dialog.startCountdown(countTime);
        }
    }

    public boolean isCodeButtonSelected() {
        if (dialog != null) {
            return dialog.isCodeButtonSelected();
        }
        return false;
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void setCodeButtonEnabled(boolean enabled) {
        if (dialog != null) {
            dialog.setCodeButtonEnabled(enabled);
        }
    }

}
