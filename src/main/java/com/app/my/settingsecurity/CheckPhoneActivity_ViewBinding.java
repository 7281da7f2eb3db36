/*
 * Generated ButterKnife binding that connects CheckPhoneActivity's layout to the activity. The
 * constructor looks up each required view by id, stores it in the activity's public fields, and
 * sends clicks on the code, next and back buttons to the activity's single onViewClicked handler.
 * The binding keeps its own references to those three clickable views so that unbind can detach
 * their listeners later. unbind then clears every field the constructor set, and a second call is
 * rejected.
 */
package com.app.my.settingsecurity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


public class CheckPhoneActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses a null value here to detect that
     * bindings were already cleared.
     */
    public CheckPhoneActivity target;
    public View imgBackView;
    public View registerNextView;
    public View register4codeView;

    /**
     * Each lookup uses a "required" lookup, so a missing id fails at bind time. The quoted text
     * names the field or method that the resulting error reports.
     */
    public CheckPhoneActivity_ViewBinding(final CheckPhoneActivity checkPhoneActivity, View view) {
        this.target = checkPhoneActivity;
        checkPhoneActivity.userphone = (TextView) Utils.findRequiredViewAsType(view, R.id.userphone, "field 'userphone'", TextView.class);
        checkPhoneActivity.loginPwd = (EditText) Utils.findRequiredViewAsType(view, R.id.login_pwd, "field 'loginPwd'", EditText.class);
        checkPhoneActivity.paypwd = (EditText) Utils.findRequiredViewAsType(view, R.id.paypwd, "field 'paypwd'", EditText.class);
        checkPhoneActivity.mRegisterCode = (EditText) Utils.findRequiredViewAsType(view, R.id.register_code, "field 'mRegisterCode'", EditText.class);
        // This view is both stored as a Button field and given a click listener, so it is found
        // once and then cast rather than looked up twice.
        View register4code = Utils.findRequiredView(view, R.id.register4code, "field 'mRegister4code' and method 'onViewClicked'");
        checkPhoneActivity.mRegister4code = (Button) Utils.castView(register4code, R.id.register4code, "field 'mRegister4code'", Button.class);
        this.register4codeView = register4code;
        // The debouncing listener drops repeat taps that arrive before the previous click has been
        // handled, so onViewClicked is not run twice for one quick double tap.
        register4code.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                checkPhoneActivity.onViewClicked(view2);
            }
        });
        View registerNext = Utils.findRequiredView(view, R.id.register_next, "field 'registerNext' and method 'onViewClicked'");
        checkPhoneActivity.registerNext = (Button) Utils.castView(registerNext, R.id.register_next, "field 'registerNext'", Button.class);
        this.registerNextView = registerNext;
        registerNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                checkPhoneActivity.onViewClicked(view2);
            }
        });
        checkPhoneActivity.resetPwdEye = (ImageView) Utils.findRequiredViewAsType(view, R.id.reset_pwd_eye, "field 'resetPwdEye'", ImageView.class);
        // imgBack has no activity field, only a click handler, so the binding's own imgBackView is
        // the only reference kept for unbinding.
        View imgBack = Utils.findRequiredView(view, R.id.imgBack, "method 'onViewClicked'");
        this.imgBackView = imgBack;
        imgBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                checkPhoneActivity.onViewClicked(view2);
            }
        });
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        CheckPhoneActivity checkPhoneActivity = this.target;
        // target is nulled before anything else, so a repeated unbind always fails here instead of
        // touching already-cleared fields.
        if (checkPhoneActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        checkPhoneActivity.userphone = null;
        checkPhoneActivity.loginPwd = null;
        checkPhoneActivity.paypwd = null;
        checkPhoneActivity.mRegisterCode = null;
        checkPhoneActivity.mRegister4code = null;
        checkPhoneActivity.registerNext = null;
        checkPhoneActivity.resetPwdEye = null;
        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer hold a reference to it.
        this.register4codeView.setOnClickListener(null);
        this.register4codeView = null;
        this.registerNextView.setOnClickListener(null);
        this.registerNextView = null;
        this.imgBackView.setOnClickListener(null);
        this.imgBackView = null;
    }
}
