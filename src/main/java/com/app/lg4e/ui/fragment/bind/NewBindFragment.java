/*
 * Links a third-party sign-in account to a phone number in two steps. The host passes an Account
 * through the bundle, and the phone step sends openid, unionid, the phone and a "weixin" or "qq"
 * type to the presenter's verifyPhone, which answers through showBindResult. When the user
 * confirms that dialog, step becomes 1 and the bind status picks the path. For "user_new_register"
 * the registration settings are loaded into showRegisterInfo and submitPassword sends passwords
 * plus the configured fields; for any other status only an SMS code is asked for. Both paths end
 * in threeBind, and onThreeBindSuccess opens the main screen, while a 60-second countdown
 * throttles code requests and the verify callbacks reset it.
 */
package com.app.lg4e.ui.fragment.bind;

import app.common.util.DebugLog;
import app.common.util.DensityUtils;
import app.common.util.PrefsUtils;
import app.common.util.SpanUtils;
import app.captcha.request.Md5Utils;
import app.base.model.StatusCode;
import app.core2.login.flow.account.mvp.RegisterPresenter;
import app.core2.login.flow.account.mvp.RegisterPresenterImpl;
import app.core2.login.flow.account.mvp.RegisterView;
import module.login.core.auth.PhoneValidator;
import app.dialog.MessageDialog;
import app.ui.base.BaseFragment2;
import app.ui.widget.MaterialAlertDialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.my.beans.BindBean;
import com.calberel.app.R;

import common.app.ActivityRouter;
import common.app.im.pojo.RegisterRequest;
import common.app.lg4e.entity.Account;
import common.app.my.AreaSelectActivity;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.BottomListItemBean;
import common.app.ui.view.BottomListDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Serves as the RegisterView for the presenter: its callbacks (showBindResult, showRegisterInfo,
 * showIntroducer, the verify results and onThreeBindSuccess) are what move this screen from one
 * state to the next.
 */
public class NewBindFragment extends BaseFragment2<RegisterPresenter> implements RegisterView {
    @BindView(R.id.regist_back)
    public ImageView back;
    @BindView(R.id.register_name)
    public EditText mRegisterName;
    @BindView(R.id.user_name)
    public EditText mUserName;
    @BindView(R.id.register_agree)
    public CheckBox mRegisterAgree;
    @BindView(R.id.register_rules)
    public TextView mRegisterRules;
    @BindView(R.id.register_next)
    public Button mRegisterNext;
    @BindView(R.id.sms_layout)
    public RelativeLayout mSmsLayout;
    @BindView(R.id.invite_suggest_ico)
    public ImageView mInviteSuggestIco;
    @BindView(R.id.register_code)
    public EditText mRegisterCode;
    @BindView(R.id.register4code)
    public TextView mRegister4code;
    @BindView(R.id.register_phone)
    public EditText mRegisterPhone;
    @BindView(R.id.register_location)
    public EditText mRegisterLocation;
    @BindView(R.id.reset_pwd)
    public EditText mResetPwd;
    @BindView(R.id.reset_pwd2)
    public EditText mResetPwd2;
    @BindView(R.id.pay_pwd)
    public EditText mPayPwd;
    @BindView(R.id.repay_pwd)
    public EditText mRepayPwd;
    @BindView(R.id.register_addr)
    public EditText mRegisterAddr;
    @BindView(R.id.intro_layout)
    public RelativeLayout mIntroLayout;
    @BindView(R.id.register_invite_code)
    public EditText mRegisterInviteCode;

    @BindView(R.id.intro_layout2)
    public RelativeLayout mIntroLayout2;
    @BindView(R.id.invite_suggest_ico2)
    public ImageView mInviteSuggestIco2;
    @BindView(R.id.register_invite_code2)
    public EditText mRegisterInviteCode2;
    /**
     * Set only by onActivityResult from the area picker; buildRegisterRequest treats null as "no
     * location chosen" and reads all four levels when it is present.
     */
    public AreaSelectActivity.SelectedArea selectedArea = null;

    /**
     * Only the confirm handler in showBindResult assigns 1, and nothing here assigns 0 again, so
     * once confirmed the next button never re-submits the phone.
     */
    public int step = 0;//0 输手机号，1 输入验证码或设置密码
    /**
     * Captured when the phone step is submitted and reused as "name" in both bind requests, so the
     * bound number is the one that was checked in step 0.
     */
    public String phone;
    /**
     * Filled from mParamData in getBundleData; the click handlers read its openid, unionid and
     * profile fields without checking for null, so the host has to pass an Account.
     */
    public Account account;
    /**
     * Latest bind answer; its bind_status picks the step-1 path, decides the type flag for code
     * requests and is echoed back as "bind_status".
     */
    public BindBean bindInfo;//绑定
    /**
     * Kept so a newer bind result can dismiss the dialog still on screen before showing its own.
     */
    public MessageDialog bindDialog;

    /**
     * Runs 60000 ms in 1000 ms ticks; onVerifyResult and onVerifyError also cancel it and call
     * onFinish directly to unlock the code button early.
     */
    public CountDownTimer codeTimer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 59400 ms left shows as 59 followed by the time suffix
            // string.
            mRegister4code.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }
        @Override
        public void onFinish() {

            // Undoes what the send handler locked: the code button and the agreement checkbox
            // become usable again and the label returns to its request text.
            mRegister4code.setEnabled(true);
            mRegisterAgree.setEnabled(true);
            mRegister4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
            mRegister4code.setText(R.string.register_sms);
        }

    };
    /**
     * Set by showRegisterInfo and may be null; with null, buildRegisterRequest falls back to
     * requiring invite code, phone and SMS code.
     */
    public RegisterInfo registerInfo;
    /**
     * Registered on the activity's decor view tree observer in initEvents and fires on every
     * global layout pass.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Read only in initViews, so it has to be assigned before the views are initialised to appear
     * in the phone field.
     */
    public String initialPhone;  //如果注册页面自己填写手机号，这里可以传入


    /**
     * The caller's flag is ignored and true is always passed to the base; the account is taken
     * only when mParamData is an Account, otherwise it stays null.
     */
    @Override
    public void getBundleData(boolean hintFlag) {
        super.getBundleData(true);
    if (mParamData instanceof Account) {
            this.account = (Account) mParamData;
        }
    }
    
    @Override
    public void initViews()
     {
        // The instance is not stored here; every later presenter call goes through the inherited
        // mPresenter field.
        new RegisterPresenterImpl(this);
        back.setOnClickListener(v -> mActivity.finish());

        //注册和登录协议的点击
        String rules = getString(R.string.register_rules, getString(com.calberel.app.R.string.app_name));
        // Its length marks where the clickable part begins, so only the text after this prefix
        // opens the agreement page; e.g. a 7-character prefix in a 20-character string gives the
        // range 7 to 20.
        String agreement = getString(R.string.register_rules_begin);
        
        // Tapping the span opens AgreementWeb with type "register" and a title built from the app
        // name.
        SpannableString textRule = SpanUtils.applyClickableSpan(rules, agreement.length(), rules.length(), R.color.default_stress_color, R.color.default_stress_color, view -> {
            Intent intent = new Intent(getContext(), AgreementWeb.class);
            intent.putExtra("type", "register");
            intent.putExtra("title", getString(R.string.register_rules_end, getString(com.calberel.app.R.string.app_name)));
            startActivity(intent);
        });
        mRegisterRules.setText(textRule);
        // Applied after setText so it acts on the text that now carries the clickable span.
        setTouchableSpan(mRegisterRules);
        
        // 如果在注册页面已经输过手机号,将这个手机号显示
        if (!TextUtils.isEmpty(initialPhone)) {
            // Only non-empty values are written, so an empty initialPhone leaves whatever the
            // layout provides.
            mRegisterPhone.setText(initialPhone);
        }
    }

    @Override
    public void initEvents() {
        //注册--获取验证码
        mRegister4code.setOnClickListener(v -> {
            // isValidPhone shows its own message for empty or badly formed input, so the handler
            // just stops.
            String phone = mRegisterPhone.getText().toString();
            if(!isValidPhone(phone)){
                return;
            }
            // The dialog shows the tip and the number; nothing is sent until OK is tapped.
            InfoDialog infoDialog = new InfoDialog();
            infoDialog.setArguments(InfoDialog.newInstance(getString(R.string.code_tip), phone));
            infoDialog.setOkListener(() -> {
                // bindInfo is set only in showBindResult. This listener relies on the phone
                // step having already returned a bind status.
                boolean isRegister = "user_new_register".equals(bindInfo.getBind_status());
                // Type argument: "user_new_register" sends 1, every other status sends 0.
                mPresenter.getVerify(phone, isRegister ? 1 : 0);

                //开始倒计时
                codeTimer.start();
                mRegister4code.setBackgroundResource(R.drawable.round_cccccc_15bg);
                mRegister4code.setEnabled(false);
                // The checkbox is locked too, because its click handler would otherwise re-enable
                // the code button in the middle of the countdown.
                mRegisterAgree.setEnabled(false);
            });
            infoDialog.show(getChildFragmentManager(), infoDialog.getTag());

            
        });

        // Obscured height is the screen height minus the visible frame height, and more than a
        // third of the screen counts as a keyboard; e.g. screen 1920 and visible 1000 gives 920,
        // above 640, so it is visible.
        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            //当键盘弹出隐藏的时候会 调用此方法。  
            @Override
            public void onGlobalLayout() {
                final Rect r = new Rect();
                mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenHeight = DensityUtils.getScreenHeight(mActivity);//屏幕高度。  
                int dh = screenHeight - (r.bottom - r.top);
                boolean visible = dh > screenHeight / 3;
                if (visible && mRegisterPhone.isFocused()) {
                    // Only measured while the phone field has focus; the height is saved to
                    // preferences by keyboardHeightOf and the return value is not used here.
                    keyboardHeightOf();
                }
            }
        };
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        mRegisterNext.setOnClickListener(v -> {
            if (step == 0) {//提交手机号
                phone = mRegisterPhone.getText().toString();
                if (isValidPhone(phone)) {
                    // A non-empty unionid sends type "weixin", otherwise "qq"; the answer arrives
                    // in showBindResult and step stays 0 until the user confirms it.
                    Map<String, String> data = new TreeMap<>();
                    data.put("openid", account.openid);
                    data.put("unionid", account.unionid);
                    data.put("name", phone);
                    if (!TextUtils.isEmpty(account.unionid)) {//微信登录
                        data.put("type", "weixin");
                    } else {
                        data.put("type", "qq");
                    }
                    mPresenter.verifyPhone(data);
                }
            } else if (step == 1) {
                // New registrations go through submitPassword, which validates the whole form;
                // existing users only need the SMS code.
                if ("user_new_register".equals(bindInfo.getBind_status())) {
                    submitPassword();
                } else {
                    String verifyCode = mRegisterCode.getText().toString().trim();
                    // Codes shorter than 4 characters or empty stop here with a message.
                    if (!isValidVerifyCode(verifyCode)) {
                        return;
                    }

                    Map<String, String> data = new TreeMap<>();
                    data.put("openid", account.openid);
                    data.put("unionid", account.unionid);
                    data.put("name", phone);
                    data.put("verify", verifyCode);
                    data.put("nickname", account.nickName);
                    data.put("logo", account.ico);
                    data.put("sex", account.gender);
                    // The status from showBindResult is sent back so the server knows which bind
                    // case is being completed.
                    data.put("bind_status", bindInfo.getBind_status());
                    if(!TextUtils.isEmpty(account.unionid)){//微信登录
                        data.put("type","weixin");
                    }else{
                        data.put("type", "qq");
                    }

                    mPresenter.threeBind(data);
                }

            }
        });

        // 协议勾选框点击
        mRegisterAgree.setOnClickListener(v -> {
            // Both buttons follow the checkbox; the phone watcher below may change the code button
            // again on the next text edit.
            mRegisterNext.setEnabled(mRegisterAgree.isChecked());
            mRegister4code.setEnabled(mRegisterAgree.isChecked());
        });

        //手机号监听
        mRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // The trimmed number decides the state: a valid one enables the code button with
                // the round_3f8ef7 background, anything else disables it with round_cccccc, the
                // same pair the countdown uses.
                String strPhone = mRegisterPhone.getText().toString().trim();//获取到手机号码
                if (TextUtils.isEmpty(strPhone) || !PhoneValidator.isValid(strPhone)) {
                    mRegister4code.setEnabled(false);
                    mRegister4code.setBackgroundResource(R.drawable.round_cccccc_15bg);
                } else {
                    mRegister4code.setEnabled(true);
                    mRegister4code.setBackgroundResource(R.drawable.round_3f8ef7_15bg);
                }
            }
        });

        //地区选择
        mRegisterLocation.setOnClickListener(v -> {
            // Request code 100 is the one onActivityResult checks before it reads the four-level
            // area.
            Intent intent = new Intent(getHostActivity(), AreaSelectActivity.class);
            intent.putExtra("useFourLevel", true);//true:表示选择四级地区
            startActivityForResult(intent, 100);
        });

        // Both invite icons open the same suggestion dialog.
        mInviteSuggestIco.setOnClickListener(v -> {
            showInviteSuggestDialog();
        });
        mInviteSuggestIco2.setOnClickListener(v->{
            showInviteSuggestDialog();
        });
    }

    /**
     * Applies the server settings to each field's visibility, focusability and hint. The password
     * pair is shown before the null check, so null settings leave just the passwords visible and
     * buildRegisterRequest uses its fallback branch.
     */
    @Override
    public void showRegisterInfo(RegisterInfo registerInfo) {
        this.registerInfo=registerInfo;
        mResetPwd.setVisibility(View.VISIBLE);
        mResetPwd2.setVisibility(View.VISIBLE);
        if (registerInfo == null) {
            return;
        }
        String mustInputHint = getString(R.string.must_input_hint);
        if (registerInfo.isShowIntro()) {
            mIntroLayout.setVisibility(View.VISIBLE);

            // Only the invite field in use (the second when chosen by area, the first otherwise)
            // changes focusability; the other keeps its layout state.
            if (registerInfo.canEditIntro()) {
                if(registerInfo.isShowIntroByArea()){
                    mRegisterInviteCode2.setFocusable(true);
                    mRegisterInviteCode2.setFocusableInTouchMode(true);
                }else{
                    mRegisterInviteCode.setFocusable(true);
                    mRegisterInviteCode.setFocusableInTouchMode(true);
                }
            }else {
                if(registerInfo.isShowIntroByArea()){
                    mRegisterInviteCode2.setFocusable(false);
                    mRegisterInviteCode2.setFocusableInTouchMode(false);
                }else{
                    mRegisterInviteCode.setFocusable(false);
                    mRegisterInviteCode.setFocusableInTouchMode(false);
                }
            }

            // Both invite hints are built from the first field's hint, so when the invite code is
            // required the two fields show the same text with the required marker appended.
            String introHint = mRegisterInviteCode.getHint().toString();
            if (registerInfo.mustInputIntro()) {
                mRegisterInviteCode.setHint(introHint + mustInputHint);
                mRegisterInviteCode2.setHint(introHint + mustInputHint);
            }

        } else {
            mIntroLayout.setVisibility(View.GONE);
        }

        // The username field appears only when it is both shown and editable; shown but not
        // editable means buildRegisterRequest sends new_username from the settings instead.
        if (registerInfo.isShowUserName() && registerInfo.canEditUserName()) {
            mUserName.setVisibility(View.VISIBLE);

            if (registerInfo.mustInputUserName()) {
                String usernameHint = mUserName.getHint().toString();
                mUserName.setHint(usernameHint + mustInputHint);
            }

        } else {
            mUserName.setVisibility(View.GONE);
        }

        if (registerInfo.isShowNickName()) {
            mRegisterName.setVisibility(View.VISIBLE);
            if (registerInfo.mustInputNickName()) {
                String nicknameHint = mRegisterName.getHint().toString();
                mRegisterName.setHint(nicknameHint + mustInputHint);
            }

        } else {
            mRegisterName.setVisibility(View.GONE);
        }

        if (registerInfo.isShowLocaion()) {
            mRegisterLocation.setVisibility(View.VISIBLE);
            if (registerInfo.mustInputLocation()) {
                String locationHint = mRegisterLocation.getHint().toString();
                mRegisterLocation.setHint(locationHint + mustInputHint);
            }

            // This runs after the invite block, so whenever the location field is shown it decides
            // the final visibility of both invite layouts.
            if (registerInfo.isShowIntroByArea()) {
                mIntroLayout2.setVisibility(View.VISIBLE);
                mIntroLayout.setVisibility(View.GONE);
            }else{
                mIntroLayout.setVisibility(View.VISIBLE);
                mIntroLayout2.setVisibility(View.GONE);
            }

        } else {
            mRegisterLocation.setVisibility(View.GONE);
        }

        if (registerInfo.isShowAddr()) {
            mRegisterAddr.setVisibility(View.VISIBLE);

            if (registerInfo.mustInputAddr()) {
                String addrHint = mRegisterAddr.getHint().toString();
                mRegisterAddr.setHint(addrHint + mustInputHint);
            }
        } else {
            mRegisterAddr.setVisibility(View.GONE);
        }

        if (registerInfo.isShowMobile()) {
            // This layout holds the code input, so hiding it hides the phone and the code entry
            // together.
            mSmsLayout.setVisibility(View.VISIBLE);
        } else {
            mSmsLayout.setVisibility(View.GONE);//当不显示手机号输入时,将验证码输入也隐藏
        }

        if (registerInfo.isShowPayPwd()) {
            mPayPwd.setVisibility(View.VISIBLE);
            mRepayPwd.setVisibility(View.VISIBLE);
        } else {
            mPayPwd.setVisibility(View.GONE);
            mRepayPwd.setVisibility(View.GONE);
        }

    }

    /**
     * Empty input and input failing PhoneValidator each show their own message before returning
     * false.
     */
    public final boolean isValidPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            showMsg(R.string.login_by_code_err);
            return false;
        }
        if (!PhoneValidator.isValid(phone)) {
            showMsg(R.string.phone_pattern_err);
            return false;
        }
        return true;
    }

    /**
     * Only length is checked: "1234" passes and "123" fails.
     */
    public final boolean isValidVerifyCode(String verifyCode) {
        if (TextUtils.isEmpty(verifyCode)) {
            showMsg(R.string.verify_code_null);
            return false;
        }
        if (verifyCode.length() < 4) {
            showMsg(R.string.verify_code_err);
            return false;
        }
        return true;
    }

    /**
     * Shows no message; callers show their own, e.g. "abcde" fails and "abcdef" passes.
     */
    public final boolean isValidPassword(String password) {
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            return false;
        }
        return true;
    }

    /**
     * Checks in order: the configured fields through buildRegisterRequest, login password length
     * and match, then the pay password when enabled, and only then hashes and calls threeBind. Any
     * failure shows a message and returns without sending.
     */
    public final void submitPassword() {
        RegisterRequest request = buildRegisterRequest();
        if (null == request) {
            return;
        }

        String pwd1 = mResetPwd.getText().toString().trim();
        String pwd2 = mResetPwd2.getText().toString().trim();
        // Only the lengths are logged, not the passwords.
        DebugLog.logDebug("log", "pwd1.length=" + pwd1.length() + ",pwd2.length=" + pwd2.length());
        if (!isValidPassword(pwd1) || !isValidPassword(pwd2)) {
            showMsg("\u5bc6\u7801\u957f\u5ea6\u81f3\u5c116\u4f4d");
            return;
        }

        if (pwd1.equals(pwd2)) {

            //资金密码处理
            if (null != request && request.getShowPayPwd() == 1) {
                // Pay passwords are checked only when buildRegisterRequest flagged them from the
                // registration settings.
                String payPwd1 = mPayPwd.getText().toString().trim();
                String payPwd2 = mRepayPwd.getText().toString().trim();
                if (!isValidPassword(payPwd1) || !isValidPassword(payPwd2)) {
                    showMsg("\u8d44\u91d1\u5bc6\u7801\u957f\u5ea6\u81f3\u5c116\u4f4d");
                    return;
                }
                if (payPwd1.equals(payPwd2)) {
                    // The pay password is stored in the request only after hashing with
                    // Md5Utils.encode.
                    String md5 = Md5Utils.encode(payPwd1);
                    request.setPay_password(md5);
                } else {
                    showMsg("\u8d44\u91d1\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
                    return;
                }

                //登录密码和资金密码一致不能注册
                if (pwd1.equals(payPwd1)) {
                    // A login password equal to the pay password is rejected even though both
                    // pairs matched.
                    showMsg(getString(R.string.app_string_56));
                    return;
                }

            }

            request.setAgreement(1);
            // The one hash is sent as passwd_one and passwd_two by buildBindParams and again as
            // pass and pass_confirm below.
            String md5 = Md5Utils.encode(pwd1);
            request.setPasswd_one(md5);

            if (TextUtils.isEmpty(request.getMobile())) {
                request.getUsername();
            }
            // Later puts replace keys already in the map, so the account's nickname overrides any
            // nickname typed into the form.
            Map<String, String> data = buildBindParams(request);
            data.put("openid", account.openid);
            data.put("unionid", account.unionid);
            // "name" is the number captured in step 0, not the mobile field read by
            // buildRegisterRequest.
            data.put("name", phone);
            data.put("nickname", account.nickName);
            data.put("logo", account.ico);
            data.put("sex", account.gender);

            data.put("pass", md5);
            data.put("pass_confirm", md5);

            data.put("bind_status", bindInfo.getBind_status());
            if (!TextUtils.isEmpty(account.unionid)) {//微信登录
                data.put("type", "weixin");
            } else {
                data.put("type", "qq");
            }

            mPresenter.threeBind(data);
        } else {
            showMsg("\u767b\u5f55\u5bc6\u7801\u4e0d\u4e00\u81f4\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165");
        }
    }

    /**
     * Builds the highlight range from the three string lengths; e.g. a 10-character prefix and a
     * 6-character code highlight characters 10 to 16, and no click handler is attached.
     */
    public final void showInviteSuggestDialog() {
        String preText = getString(R.string.invite_code_suggest);
        String middleText = getString(R.string.invite_default_code);
        String postText = getString(R.string.invite_code_suggest_end);

        String inviteSuggestText = preText + middleText + postText;

        //高亮推荐的邀请码
        SpannableString span = SpanUtils.applyClickableSpan(
                inviteSuggestText,
                preText.length(), preText.length() + middleText.length(),
                R.color.default_theme_color, R.color.default_theme_color,
                null);

        MaterialAlertDialog materialAlertDialog = new MaterialAlertDialog(getContext(), getString(R.string.invite_code_title), span);

        // With introducers available the positive button is relabelled to pick from them;
        // otherwise the negative button is hidden.
        if (registerInfo != null && registerInfo.introducer != null && registerInfo.introducer.size() > 0) {
            materialAlertDialog.setPositiveText(getString(R.string.use_system_intros));
        } else {
            materialAlertDialog.setNegativeVisible(false);
        }


        materialAlertDialog.setOnBtnClickListener(new MaterialAlertDialog.ButtonListener() {
            @Override
            public void onNeutral() {

            }

            @Override
            public void onNegative() {
                materialAlertDialog.dismiss();
            }

            @Override
            public void onPositive() {
                materialAlertDialog.dismiss();
                //从系统推荐人列表中选择邀请码
                if (registerInfo != null && registerInfo.introducer != null && registerInfo.introducer.size() > 0) {
                    // Each introducer string becomes a list item, and picking one writes the same
                    // value into both invite fields so either layout has it.
                    List<BottomListItemBean> items = new ArrayList<>();
                    for (int i = 0; i < registerInfo.introducer.size(); i++) {
                        items.add(new BottomListItemBean(registerInfo.introducer.get(i)));
                    }

                    BottomListDialog bottomListDialog = new BottomListDialog(getHostActivity(), getString(R.string.account_tap_pick_inviter), items);
                    bottomListDialog.show();
                    bottomListDialog.setOnItemClickListener((parent, view, position, id) -> {
                        bottomListDialog.dismiss();
                        mRegisterInviteCode.setText(items.get(position).title);
                        mRegisterInviteCode2.setText(items.get(position).title);
                    });

                }
            }
        });
        materialAlertDialog.show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife fills the @BindView fields from this layout; mUnbinder keeps the binding for
        // the base class.
        View view = inflater.inflate(R.layout.fragment_new_bind, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void showBindResult(BindBean bindInfo) {
        // Stored before the dialog appears so the step-1 handlers and the code button see the new
        // status.
        this.bindInfo = bindInfo;
        if (bindDialog != null)
            bindDialog.dismiss();
        bindDialog = new MessageDialog(mActivity, bindInfo.getBind_msg());
        bindDialog.setListener(new MessageDialog.MessageListener() {
            @Override
            public void onYes() {
                // Confirming moves to step 1; declining only closes the dialog and leaves step at
                // 0 so the phone can be submitted again.
                step = 1;
                bindDialog.dismiss();
                //输入验证码
                mRegisterPhone.setVisibility(View.GONE);
                // The phone field is hidden but keeps its text, which buildRegisterRequest may
                // still read as the mobile value.
                if ("user_new_register".equals(bindInfo.getBind_status())) {
                    // New users load the registration settings, which arrive through
                    // showRegisterInfo. Existing users only see the SMS layout.
                    mPresenter.loadRegisterInfo();
                } else {
                    // Existing users see only the code layout, and the next button then sends the
                    // code through threeBind.
                    mSmsLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onNo() {
                bindDialog.dismiss();
            }
        });
        bindDialog.show();
    }

    /**
     * Validates each field the settings enable, in order, and returns null after the first
     * message. It also re-syncs pay password visibility and sets the flag submitPassword checks.
     */
    public final RegisterRequest buildRegisterRequest() {
        RegisterRequest registerRequest = new RegisterRequest();
        if (registerInfo != null) {
            if (registerInfo.isShowPayPwd()) {
                mPayPwd.setVisibility(View.VISIBLE);
                mRepayPwd.setVisibility(View.VISIBLE);
                registerRequest.setShowPayPwd(1);
            } else {
                mPayPwd.setVisibility(View.GONE);
                mRepayPwd.setVisibility(View.GONE);
                registerRequest.setShowPayPwd(0);
            }

            if (registerInfo.isShowIntro()) {
                // When the invite code is chosen by area, the second field is the one read.
                String intro = mRegisterInviteCode.getText().toString().trim();
                if(registerInfo.isShowIntroByArea()){
                    intro = mRegisterInviteCode2.getText().toString().trim();
                }

                if (registerInfo.mustInputIntro() && TextUtils.isEmpty(intro)) {
                    // The hint doubles as the error text; when the field is required
                    // showRegisterInfo has already appended the required marker to it.
                    showMsg(mRegisterInviteCode.getHint().toString());
                    return null;
                }
                registerRequest.setIntro(intro);
            }

            if (registerInfo.isShowUserName()) {
                // A username that is not editable comes from the settings' new_username rather
                // than the form.
                String username = registerInfo.new_username;
                if (registerInfo.canEditUserName()) {
                    username = mUserName.getText().toString().trim();
                }
                if (registerInfo.mustInputUserName() && TextUtils.isEmpty(username)) {
                    showMsg(mUserName.getHint().toString());
                    return null;
                }
                registerRequest.setUsername(username);
            }

            if (registerInfo.isShowNickName()) {
                String nickname = mRegisterName.getText().toString().trim();
                if (registerInfo.mustInputNickName() && TextUtils.isEmpty(nickname)) {
                    showMsg(mRegisterName.getHint().toString());
                    return null;
                }
                registerRequest.setNickname(nickname);
            }

            if (registerInfo.isShowLocaion()) {
                // A required location is checked against selectedArea, not the field text, so only
                // a picker result counts.
                if (registerInfo.mustInputLocation() && selectedArea == null) {
                    showMsg(mRegisterLocation.getHint().toString());
                    return null;
                }
                if (selectedArea != null) {
                    registerRequest.setProvince(selectedArea.province.getName());
                    registerRequest.setProvince_code(selectedArea.province.getId());
                    registerRequest.setCity(selectedArea.city.getName());
                    registerRequest.setCity_code(selectedArea.city.getId());
                    registerRequest.setCounty(selectedArea.district.getName());
                    registerRequest.setCounty_code(selectedArea.district.getId());
                    registerRequest.setTown(selectedArea.town.getName());
                    registerRequest.setTown_code(selectedArea.town.getId());
                }
            }

            if (registerInfo.isShowAddr()) {
                String address = mRegisterAddr.getText().toString().trim();
                if (registerInfo.mustInputAddr() && TextUtils.isEmpty(address)) {
                    showMsg(mRegisterAddr.getHint().toString());
                    return null;
                }
                registerRequest.setAddress(address);
            }

            if (registerInfo.isShowMobile()) {
                String mobile = mRegisterPhone.getText().toString().trim();
                if (registerInfo.mustInputMobile() && TextUtils.isEmpty(mobile)) {
                    showMsg(mRegisterPhone.getHint().toString());
                    return null;
                }

                // An optional mobile is pattern-checked only when non-empty, while the SMS code is
                // checked whenever the mobile block is shown.
                if (!TextUtils.isEmpty(mobile) && !PhoneValidator.isValid(mobile)) {
                    showMsg(R.string.phone_pattern_err);
                    return null;
                }
                String verify = mRegisterCode.getText().toString().trim();
                if (!isValidVerifyCode(verify)) {
                    return null;
                }

                registerRequest.setMobile(mobile);
                registerRequest.setVerify(verify);
            }

            return registerRequest;
        } else {
            //只有邀请码和手机号

            String intro = mRegisterInviteCode.getText().toString().trim();
            // Without settings, invite code, phone and SMS code are all required, in that order.
            if (TextUtils.isEmpty(intro)) {
                showMsg(mRegisterInviteCode.getHint().toString());
                return null;
            }
            registerRequest.setIntro(intro);

            String mobile = mRegisterPhone.getText().toString().trim();
            if (!isValidPhone(mobile)) {
                return null;
            }
            String verify = mRegisterCode.getText().toString().trim();
            if (!isValidVerifyCode(verify)) {
                return null;
            }
            registerRequest.setMobile(mobile);
            registerRequest.setVerify(verify);
            return registerRequest;
        }

    }

    @Override
    public void succeed(Object o) {
        // Only a StatusCode with code 2 closes the screen; anything else is ignored here.
        if ((o instanceof StatusCode)) {
            StatusCode object = (StatusCode) o;
            if (2 == object.code) {
                mActivity.finish();
            }
        }
    }


    public final Map<String, String> buildBindParams(RegisterRequest registerRequest) {
        // Only non-empty values are added, and several go under two keys (verify_sms and verify,
        // passwd_one and passwd_two, pay_password and rePwd).
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(registerRequest.getIntro())) {
            params.put("intro", registerRequest.getIntro());
        }

        if (!TextUtils.isEmpty(registerRequest.getNickname())) {
            params.put("nickname", registerRequest.getNickname());
        }
        if (!TextUtils.isEmpty(registerRequest.getMobile())) {
            params.put("mobile", registerRequest.getMobile());
        }
        if (!TextUtils.isEmpty(registerRequest.getVerify())) {
            params.put("verify_sms", registerRequest.getVerify());
            params.put("verify", registerRequest.getVerify());
        }

        if (!TextUtils.isEmpty(registerRequest.getPasswd_one())) {
            params.put("passwd_one", registerRequest.getPasswd_one());
            params.put("passwd_two", registerRequest.getPasswd_one());
        }
        if (!TextUtils.isEmpty(registerRequest.getPay_password())) {
            params.put("pay_password", registerRequest.getPay_password());
            params.put("rePwd", registerRequest.getPay_password());
        }
        if (!TextUtils.isEmpty(registerRequest.getUsername())) {
            params.put("username", registerRequest.getUsername());
        }
        // Always added as text, e.g. 1 becomes "1", even when every other field is empty.
        params.put("agreement", registerRequest.getAgreement() + "");

        // Each area level's code is added only when its name is non-empty.
        if (!TextUtils.isEmpty(registerRequest.getProvince())) {
            params.put("province", registerRequest.getProvince());
            params.put("province_code", registerRequest.getProvince_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getCity())) {
            params.put("city", registerRequest.getCity());
            params.put("city_code", registerRequest.getCity_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getCounty())) {
            params.put("county", registerRequest.getCounty());
            params.put("county_code", registerRequest.getCounty_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getTown())) {
            params.put("town", registerRequest.getTown());
            params.put("town_code", registerRequest.getTown_code());
        }

        if (!TextUtils.isEmpty(registerRequest.getAddress())) {
            params.put("address", registerRequest.getAddress());
        }

        return params;
    }

    /**
     * 测量键盘高度
     */
    public final int keyboardHeightOf() {
        // Keyboard height is the real screen height minus the bottom of the visible frame, less
        // the navigation bar on API 20 and up; e.g. 2340 minus 1400 minus 126 gives 814.
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int realScreenHeight = getRealScreenHeight(mActivity);

        int keyBoardHeight = realScreenHeight - r.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            keyBoardHeight -= getNavigationBarHeight();
        }
        // Zero or negative results are returned but not stored, so a previously saved height
        // stays.
        if (keyBoardHeight > 0) {
            PrefsUtils.edit(getHostActivity()).putInt("keyBoardHeight", keyBoardHeight).apply();
        }

        return keyBoardHeight;
    }

    /**
     * Measures the full display height, system bars included, using getRealMetrics directly on API
     * 17 and up.
     */
    public static int getRealScreenHeight(Activity context) {
        WindowManager windowManager = context.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(outMetrics);
        } else {
            try {
                // Below API 17 the same method is looked up by reflection.
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, outMetrics);
            } catch (Exception e) {
                // If the lookup fails, the metrics are reset to defaults, which gives a height of
                // 0.
                outMetrics.setToDefaults();
            }
        }
        return outMetrics.heightPixels;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final int getNavigationBarHeight() {
        // The height without the navigation bar is read first, because the same metrics object is
        // overwritten by the real metrics next.
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay()
                .getMetrics(metrics);
        int usableHeight = metrics.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        // The difference is returned as the bar height; e.g. real 2340 and usable 2214 gives 126,
        // and equal heights give 0.
        if (realHeight > usableHeight) {
            return realHeight - usableHeight;
        } else {
            return 0;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the area picker's request code with an OK result is handled; a cancelled pick keeps
        // the previous selection.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                selectedArea = data.getParcelableExtra("addressInfo");
                // Shown as province-city-district-town joined by dashes.
                String locationText = String.format("%s-%s-%s-%s",
                        selectedArea.province.getName(),
                        selectedArea.city.getName(),
                        selectedArea.district.getName(),
                        selectedArea.town.getName());

                mRegisterLocation.setText(locationText);

                //获取该地区对应的推荐人
                if(registerInfo.isShowIntroByArea()){
                    // When the invite code depends on the area, introducers for the new area are
                    // requested and the second field is cleared so a code from the previous area
                    // is not kept.
                    mPresenter.loadIntroducer(
                            selectedArea.province.getName(),
                            selectedArea.city.getName(),
                            selectedArea.district.getName(),
                            selectedArea.town.getName()
                    );
                    mRegisterInviteCode2.setText("");
                }

            }
        }
    }

    @Override
    public void showIntroducer(List<String> data) {
        // The list is replaced in place, so the invite dialog reads the new area's introducers the
        // next time it opens.
        registerInfo.introducer.clear();
        registerInfo.introducer.addAll(data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to views after the fragment is destroyed.
        if (codeTimer != null) {
            codeTimer.cancel();
        }
    }

    @Override
    public void onVerifySuccess() {
        showMsg(getString(R.string.login_send_code_succeed));
    }

    @Override
    public void onVerifyResult(String errMsg) {
        // An empty message shows nothing, but the countdown is reset in every case.
        if (!TextUtils.isEmpty(errMsg)) {
            showMsg(errMsg);
        }

        if (codeTimer != null) {
            codeTimer.cancel();
            // onFinish is called by hand because cancel does not run it, and it restores the
            // button's enabled state, background and label.
            codeTimer.onFinish();
        }
    }

    @Override
    public void onThreeBindSuccess() {
        // The main screen is opened before this activity finishes.
        mActivity.startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        mActivity.finish();
    }

    @Override
    public void onVerifyError() {
        // Same reset as onVerifyResult but without a message; the timer field is used without a
        // null check here.
        codeTimer.cancel();
        codeTimer.onFinish();
    }

}
