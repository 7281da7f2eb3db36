/*
 * Sets or changes the payment password. On open it shows the login account and stores the
 * "verifySms" extra, then asks PayPasswordChecker whether a payment password already exists. If
 * one exists, the old-password row is shown and required. The set button validates the three
 * fields and sends them through DataRepository.updatePwd with type "pay" and verifySms. The forgot
 * link needs an account name: without one it shows a bind-mobile prompt, and with one it opens the
 * retrieve screen with "2".
 */
package com.app.my;

import io.reactivex.functions.Consumer;

import app.core.AppState;
import app.dialog.MessageDialog;
import app.pay.password.PayPasswordChecker;
import app.pay.password2.LoadingDialog;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.model.DataRepository;
import com.calberel.app.R;

import common.app.base.model.http.bean.Result;
import common.app.lg4e.entity.Account;
import common.app.mall.BaseActivity;
import common.app.ui.view.TitleBarView;

public class PaymentPassword extends BaseActivity implements View.OnClickListener{

	public TitleBarView titleBar;
	public EditText oldPwdEdit;
	public EditText newPwdEdit;
	public EditText reNewPwdEdit;
	public Intent intent;
	public LoadingDialog holdOnDialog;
	public TextView loginNumberView;
	public LinearLayout oldPayPwdLayout;
	public Account account;
	/**
	 * Starts false, so the old password is not required until the checker reports that one exists.
	 */
	public boolean hasOldPwd = false;
    /**
     * Overwritten in initViews from the extra, which gives null when the extra is absent.
     */
    public String verifySms ="";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initLayout(R.layout.activity_paymentpassword);
	}
	
	@Override
	public void initViews() {
		super.initViews();
		account = AppState.getInstance().getAccount();
		titleBar = (TitleBarView) findViewById(R.id.title_bar);
		oldPwdEdit = (EditText) findViewById(R.id.oldPwd);
		newPwdEdit = (EditText) findViewById(R.id.newPwd);
		reNewPwdEdit = (EditText) findViewById(R.id.reNewPwd);
		
		oldPayPwdLayout = (LinearLayout) findViewById(R.id.old_pay_pwd_layout);
		
		findViewById(R.id.set).setOnClickListener(this);
		findViewById(R.id.wangjimima).setOnClickListener(this);

		holdOnDialog = new LoadingDialog(this,
				getResources().getString(R.string.hold_on));

		loginNumberView = (TextView)findViewById(R.id.login_number);
		String telNumber ="";
        if(account != null) {
            telNumber = account.getAccount();
        }
        // The account number is wrapped in a font tag and rendered through Html.fromHtml; it is an
        // empty string when there is no account.
        String content = getString(R.string.youaccount)+"<font color=\"#3F8EF7\">"
                +telNumber+"</font>\n";
        loginNumberView.setText(Html.fromHtml(content));

        verifySms = getIntent().getStringExtra("verifySms");
	}
	
	/**
	 * 修改支付密码
	 */
	public final void updatePassword() {
		DataRepository model = DataRepository.getInstance();
		// The loading dialog is dismissed on every result; on success the screen closes, and
		// otherwise the server's info text is shown.
		Consumer<Result> callback = (Consumer<Result>) result -> {
            holdOnDialog.dismissDialog();
            if (result != null) {
                if (result.isSuccess()) {
                    showToast(getString(R.string.pwd_update_success));
                    finish();
                } else {
                    showToast(result.getInfo());
                }
            }
        };
		holdOnDialog.showDialog();
		String oldPwd = oldPwdEdit.getText().toString().trim();
		String newPwd = newPwdEdit.getText().toString().trim();
		String reNewPwd = reNewPwdEdit.getText().toString().trim();
        // The trimmed values are sent exactly as typed, and "pay" marks this as a payment-password
        // change.
        model.updatePwd(oldPwd, newPwd, reNewPwd, "pay", verifySms,callback);
	}
	
	/**
	 * Stores the intent in the field so that getIntentField can return it to the dialog's yes
	 * handler.
	 */
	private Intent setIntentAndReturn(Intent value){
        intent = value;
        return intent;
    }

    private Intent getIntentField(){
        return intent;
    }

	/**
	 * 提示并跳转到绑定手机
	 */
	public final void showBindMobileDialog(){
		final MessageDialog dialog = new MessageDialog(this, getString(R.string.transfer_bind_mobile));
		dialog.setListener(new MessageDialog.MessageListener() {
			@Override
			public void onYes() {
				setIntentAndReturn(new Intent(PaymentPassword.this, BindMobile.class));
                startActivity(getIntentField());
				dialog.dismiss();
			}
			@Override
			public void onNo() {
				dialog.dismiss();
			}
		});
		dialog.setYesText(getString(R.string.to_bind));
		dialog.show();
	}

	public final boolean checkPasswordInput() {
		String oldPwd = oldPwdEdit.getText().toString().trim();
		String newPwd = newPwdEdit.getText().toString().trim();
		String reNewPwd = reNewPwdEdit.getText().toString().trim();

		// The old password is required only when hasOldPwd is true; the new and repeated fields
		// are always required.
		if (TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(reNewPwd)
				|| (hasOldPwd && TextUtils.isEmpty(oldPwd))) {
			showToast(getString(R.string.pwd_login_update_suggest));
			return false;
		}
	
		
		// The checks run in order: empty fields first, then mismatch, then length.
		if (!newPwd.equals(reNewPwd)) {
			showToast(getString(R.string.pwd_login_diff_suggest));
			return false;
		}
		
		// For example, "abc12" (5 characters) is rejected and "abc123" passes.
		if (newPwd.length() < 6) {
			showToast(getString(R.string.pwd_login_at_suggest));
			return false;
		}
		
		return true;
	}
	
	public final String getAccountName() {
		Account account = AppState.getInstance().getAccount();
		// On failure it shows the bind-mobile dialog and returns null, which the caller treats as
		// a stop.
		if (account == null || TextUtils.isEmpty(account.account)) {
			showBindMobileDialog();
			return null;
		}
		return account.account;
	}
	
	@Override
	public void initData() {
		super.initData();
		titleBar.setOnTitleBarClickListener(new TitleBarView.OnTitleBarClickListener () {
			@Override
			public void onBackClick() {
				finish();
			}

			@Override
			public void onRightClick() {

			}
		});


		// 检查用户是否已设置支付密码
		PayPasswordChecker checker = new PayPasswordChecker(this);
		checker.checkPayPassword(hasPwd -> {
			if(hasPwd){
				oldPayPwdLayout.setVisibility(View.VISIBLE);
				hasOldPwd = true;
			}else{
				oldPayPwdLayout.setVisibility(View.GONE);
				hasOldPwd = false;
			}
		}, false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.set:
			if (checkPasswordInput()) {
				updatePassword();
			}
			break;
		case R.id.wangjimima:
			String accountName = getAccountName();
			// A null or empty name means the bind dialog is already showing, so the retrieve
			// screen is not opened.
			if (TextUtils.isEmpty(accountName)) {
				return;
			}
			intent = RetrievePwdFragment.createRetrieveIntent(this, "2");
			startActivity(intent);
			break;
		}
	}
}
