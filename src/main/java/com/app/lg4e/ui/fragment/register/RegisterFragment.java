/*
 * Runs a registration screen whose fields are driven by a RegisterInfo setup object that the
 * presenter delivers through showRegisterInfo, which shows, hides and marks each field as
 * optional. The user can request an SMS code, which starts a 60-second countdown on the send
 * button, and can pick a four-level area in AreaSelectActivity, which fills selectedArea and can
 * trigger a reload of the introducer list. Next validates the form through buildRequest, requires
 * the agreement box, and sends the flattened parameters to checkRegister. When onRegisterChecked
 * arrives, the request is rebuilt and handed to SetPwdFragment. registerInfo, selectedArea and
 * smsTimer are shared by these paths, and a null registerInfo selects a fixed invite-phone-code
 * form.
 */
package com.app.lg4e.ui.fragment.register;

import app.ui.base.BaseFragment2;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.update.util.ToastUtil;
import app.common.util.DensityUtils;
import app.common.util.PrefsUtils;
import app.common.util.SpanUtils;

import app.ui.widget.MaterialAlertDialog;
import module.login.core.auth.PhoneValidator;
import app.register.presenter.RegisterView;
import app.register.presenter.RegisterPresenter;
import app.register.presenter.RegisterPresenterImpl;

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
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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
import com.app.lg4e.ui.fragment.register.setpwd.SetPwdFragment;
import com.calberel.app.R;

import common.app.base.base.BaseActivity;
import common.app.im.pojo.RegisterRequest;
import common.app.my.AreaSelectActivity;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.BottomListItemBean;
import common.app.ui.view.BottomListDialog;

import app.base.model.StatusCode;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册
 */
public class RegisterFragment extends BaseFragment2<RegisterPresenter> implements RegisterView {
    /**
     * Tapping this label opens AgreementWeb with type "private"; the handler is set in initViews.
     */
    @BindView(R.id.yinsizhengce)
    public TextView yinsizhengce;
    @BindView(R.id.regist_back)
    public ImageView back;
    /**
     * Phone input; its text watcher turns the send-code button on or off after each edit.
     */
    @BindView(R.id.register_phone)
    public EditText mRegisterPhone;
    @BindView(R.id.tologin)
    public TextView tologin;
    /**
     * Send-code button, which also shows the countdown text while smsTimer runs.
     */
    @BindView(R.id.register4code)
    public TextView mRegister4code;
    /**
     * Verification code input; its watcher ties the Next button's enabled state and background to
     * the code length.
     */
    @BindView(R.id.register_code)
    public EditText mRegisterCode;
    @BindView(R.id.pay_pwd)
    public EditText mPayPwd;
    @BindView(R.id.repay_pwd)
    public EditText mRepayPwd;
    /**
     * First invite-code field; buildRequest reads this one unless isShowIntroByArea is set.
     */
    @BindView(R.id.register_invite_code)
    public EditText mRegisterInviteCode;
    @BindView(R.id.invite_suggest_ico2)
    public ImageView mInviteSuggestIco2;
    @BindView(R.id.invite_suggest_ico)
    public View mInviteSuggestIco;
    /**
     * Second invite-code field, read instead of the first when the introducer depends on the
     * chosen area.
     */
    @BindView(R.id.register_invite_code2)
    public EditText mRegisterInviteCode2;
    @BindView(R.id.register_rules)
    public TextView mRegisterRules;
    /**
     * Must be checked before destroy passes the parameters to checkRegister; otherwise a toast is
     * shown.
     */
    @BindView(R.id.register_agree)
    public CheckBox mRegisterAgree;
    @BindView(R.id.register_next)
    public Button mRegisterNext;
    /**
     * Both reset password fields start masked and are switched by their eye icons in initViews.
     */
    @BindView(R.id.reset_pwd)
    public EditText mResetPwd;
    @BindView(R.id.reset_pwd2)
    public EditText mResetPwd2;
    @BindView(R.id.reset_pwd_eye)
    public ImageView resetPwdEye;
    @BindView(R.id.reset_pwd2_eye)
    public ImageView resetPwd2Eye;
    @BindView(R.id.user_name)
    public EditText mUserName;
    @BindView(R.id.register_name)
    public EditText mRegisterName;
    /**
     * Tapping this field opens the area picker rather than accepting typed text; the picker result
     * fills it in onActivityResult.
     */
    @BindView(R.id.register_location)
    public EditText mRegisterLocation;
    @BindView(R.id.register_addr)
    public EditText mRegisterAddr;
    /**
     * Only one of the two intro layouts is visible when location is shown; showRegisterInfo
     * chooses which one from isShowIntroByArea.
     */
    @BindView(R.id.intro_layout)
    public RelativeLayout mIntroLayout;
    @BindView(R.id.intro_layout2)
    public RelativeLayout mIntroLayout2;




    /**
     * Kept in a field so onDestroyView can remove the same instance from the decor view's tree
     * observer.
     */
    public ViewTreeObserver.OnGlobalLayoutListener keyboardListener;
    /**
     * Paired with the eye icon handlers: false means the field is masked, and each tap flips the
     * value.
     */
    public boolean resetPwdVisible = false;
    public boolean resetPwd2Visible = false;
    /**
     * Null until showRegisterInfo runs; while it is null, buildRequest demands an invite code, a
     * valid phone and a code.
     */
    public RegisterInfo registerInfo;
    /**
     * Filled from the area picker's "addressInfo" extra; null means no area was picked, which
     * buildRequest rejects when location is mandatory.
     */
    public AreaSelectActivity.SelectedArea selectedArea = null;

    /**
     * Phone number passed in as the fragment parameter; initViews copies it into the phone field
     * when it is non-empty.
     */
    public String presetPhone;



    @Override
    public void getBundleData(boolean getBundleData) {
        // The base call is made first, so mParamData is available to read afterwards.
        super.getBundleData(getBundleData);
        Object data = mParamData;
        // Only a String parameter is accepted; any other type leaves presetPhone null.
        if (data instanceof String) {
            presetPhone = (String) data;
        }
    }



    /**
     * Counts down 60000 ms in 1000 ms steps. onTick shows whole seconds: for example 59400 ms /
     * 1000 is 59 in integer math, followed by the time suffix.
     */
    public CountDownTimer smsTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            mRegister4code.setText(millisUntilFinished / 1000 + getString(R.string.time_text));
        }

        @Override
        public void onFinish() {
            // Restores the button and checkbox and puts back the send-code label. showVerifyFailed
            // also calls this directly to reset the UI without waiting.
            mRegister4code.setEnabled(true);
            mRegisterAgree.setEnabled(true);
            mRegister4code.setText(R.string.register_sms);
        }
    };

    public final int getKeyboardHeight() {
        // The window's visible frame shrinks while the keyboard is up, so its bottom edge marks
        // where the keyboard begins.
        Rect visibleBounds = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleBounds);
        // Real screen height minus the visible bottom, minus the navigation bar from API 20 on.
        // Example: 2400 - 1500 - 120 = 780 px of keyboard.
        int currentHeight = getRealScreenHeight(mActivity) - visibleBounds.bottom;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            currentHeight -=getNavBarHeight();
        }
        // Only positive heights are stored, so a closed keyboard, which gives zero or less, does
        // not overwrite the saved "keyBoardHeight".
        if (currentHeight > 0) {
            PrefsUtils.edit(getHostContext())
                    .putInt("keyBoardHeight", currentHeight)
                    .apply();
        }
        return currentHeight;
    }

    /**
     * Returns the full physical display height including system bars. From API 17 it uses
     * getRealMetrics directly; on older versions it calls the same method by reflection.
     */
    public static int getRealScreenHeight(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(dm);
        } else {
            try {
                Method method = Class.forName("android.view.Display").getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(display, dm);
            } catch (Exception e) {
                // If the reflective call fails, the metrics fall back to DisplayMetrics defaults
                // instead of throwing.
                dm.setToDefaults();
            }
        }
        return dm.heightPixels;
    }

    /**
     * Last accepted Next click in epoch milliseconds; the initial 0 lets the first click through.
     */
    public long lastClickTime = 0;

    @Override
    public void initEvents() {
        // Asks the presenter for the registration setup before any of the listeners below are
        // attached.
        mPresenter.requestMobileRegister();
        // Next starts disabled until the code watcher sees enough characters.
        mRegisterNext.setEnabled(false);
        // The phone is validated first, and a message is shown on failure. The code is requested
        // only from the dialog's OK button, so dismissing the dialog sends nothing and leaves the
        // timer idle.
        mRegister4code.setOnClickListener(v->{
            String inputPhone = mRegisterPhone.getText().toString();
            if (!isPhoneValid(inputPhone)) return;

            InfoDialog infoDialog = new InfoDialog();
            infoDialog.setArguments(InfoDialog.newInstance(getString(R.string.code_tip),inputPhone));
            infoDialog.setOkListener(()->{
                mPresenter.requestVerifyCode(inputPhone);
                // The countdown starts together with the request; showVerifyError and
                // showVerifyFailed cancel it if the send does not succeed.
                smsTimer.start();
                mRegister4code.setEnabled(false);
            });
            infoDialog.show(getChildFragmentManager(),infoDialog.getTag());
        });

        keyboardListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //r will be populated with the coordinates of your view that area still visible.
                hostActivityOf(RegisterFragment.this).getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

                int screenHeight = DensityUtils.getScreenHeight(activityOf(RegisterFragment.this));
                // heightDiff is the screen area the window cannot see. Example: screen 2000 with a
                // visible frame 0..1200 gives 800, which exceeds 2000 / 3 = 666.
                int heightDiff = screenHeight - (r.bottom - r.top);
                // Keyboard is treated as open when more than a third of the screen is covered
                boolean result = heightDiff > screenHeight / 3;

                if (result) {
                    if (mRegisterPhone.isFocused()) {
                        // Measuring while the phone field has focus stores the keyboard height in
                        // preferences as a side effect of getKeyboardHeight; the returned value is
                        // not used here.
                        keyboardHeightOf(RegisterFragment.this);
                    }
                }
            }
        };

        // Registered on the activity's decor view, which outlives this fragment's view;
        // onDestroyView removes it.
        mActivity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(keyboardListener);

        mRegisterNext.setOnClickListener(v->{
            // One-second debounce. Example: last accepted click at 4500 and a new one at 5000
            // gives a gap of 500, so the click is ignored and lastClickTime stays 4500.
            if (System.currentTimeMillis() - lastClickTime > 1000) {
                lastClickTime = System.currentTimeMillis();
                // Validates the form and submits the pre-registration check.
                destroy();
            }

        });

        mRegisterAgree.setOnClickListener(v->{

        });
        mRegisterPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // The phone is trimmed before checking, so surrounding spaces neither block nor
                // enable the button.
                String inputPhone = mRegisterPhone.getText().toString().trim();
                if (TextUtils.isEmpty(inputPhone) || !PhoneValidator.isValid(inputPhone)) {
                    mRegister4code.setEnabled(false);
                } else {
                    mRegister4code.setEnabled(true);
                }
            }
        });
        mRegisterCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the Editable untrimmed, unlike buildRequest, so spaces count toward the
                // length here.
                String verifyCode = s.toString();
                // Next is enabled for 4 or more characters, matching isVerifyCodeValid.
                if (TextUtils.isEmpty(verifyCode) || verifyCode.length() < 4) {
                    mRegisterNext.setEnabled(false);
                    // The background swaps together with the enabled state, so the button looks
                    // disabled as well as being disabled.
                    mRegisterNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                } else {
                    mRegisterNext.setEnabled(true);
                    mRegisterNext.setBackgroundResource(R.drawable.default_btn_bg);
                }
            }
        });
        mRegisterLocation.setOnClickListener(v -> {
            Intent intent = new Intent(getHostContext(), AreaSelectActivity.class);
            // Asks the picker for four levels; onActivityResult reads province, city, district and
            // town from the result.
            intent.putExtra("useFourLevel", true);
            // Request code 100 must match the check in onActivityResult.
            startActivityForResult(intent, 100);
        });
        // Both invite help icons open the same dialog, one beside each invite layout.
        mInviteSuggestIco.setOnClickListener(v -> {
            showInviteSuggestDialog();
        });
        mInviteSuggestIco2.setOnClickListener(v -> {
            showInviteSuggestDialog();
        });
    }

    /**
     * Navigation bar height as the difference between the real display height and the app-usable
     * height. Example: 2400 real and 2280 usable gives 120; it returns 0 when the real height is
     * not larger.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public final int getNavBarHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        int h1 = dm.heightPixels;
        mActivity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int h2 = dm.heightPixels;
        return (h2 > h1) ? (h2 - h1) : 0;
    }

    @Override
    public void initViews() {
        new RegisterPresenterImpl(this);
        // Back and to-login both just finish the host activity.
        back.setOnClickListener(v -> {
            mActivity.finish();
        });

        tologin.setOnClickListener(v -> {
            mActivity.finish();
        });
        yinsizhengce.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AgreementWeb.class);
            intent.putExtra("type","private");
            // The title is the privacy policy string formatted with the app name.
            intent.putExtra("title",getString(R.string.privacy_policy_end,getString(com.calberel.app.R.string.app_name)));
            startActivity(intent);
        });
        mRegisterRules.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AgreementWeb.class);
            intent.putExtra("type","register");
            // The rules page reuses the rules label text as its title.
            intent.putExtra("title",mRegisterRules.getText().toString());
            startActivity(intent);
        });
        resetPwdEye.setOnClickListener(v->{
            // The flag is read before it is flipped, so the first tap, with the flag false,
            // reveals the text.
            if (!resetPwdVisible){
                //设置EditText文本为可见的
                mResetPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                resetPwdEye.setImageResource(R.drawable.pwd_eye_open);
            }else{
                //设置EditText文本为隐藏的
                mResetPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                resetPwdEye.setImageResource(R.drawable.pwd_eye_close);
            }
            resetPwdVisible = !resetPwdVisible;  //切换后将EditText光标置于末尾
            // Changing the transformation method moves the cursor, so it is placed at the end of
            // the text again.
            mResetPwd.setSelection(mResetPwd.getText().length());
            if(TextUtils.isEmpty(mResetPwd.getText().toString()))mResetPwd.setText("");

        });
        resetPwd2Eye.setOnClickListener(v->{
            if (!resetPwd2Visible){
                //设置EditText文本为可见的
                mResetPwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                resetPwd2Eye.setImageResource(R.drawable.pwd_eye_open);
            }else{
                //设置EditText文本为隐藏的
                mResetPwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                resetPwd2Eye.setImageResource(R.drawable.pwd_eye_close);
            }
            resetPwd2Visible = !resetPwd2Visible;  //切换后将EditText光标置于末尾
            mResetPwd2.setSelection(mResetPwd2.getText().length());
            if(TextUtils.isEmpty(mResetPwd2.getText().toString()))mResetPwd2.setText("");

        });
        setTouchableSpan(mRegisterRules);
        // Only a non-empty preset replaces the phone field's text.
        if (!TextUtils.isEmpty(presetPhone)) {
            mRegisterPhone.setText(presetPhone);
        }
    }

    /**
     * Static accessors that give the anonymous layout listener the host activity and keyboard
     * measurement. activityOf and hostActivityOf return the same mActivity.
     */
    public static BaseActivity activityOf(RegisterFragment registerFragment) {
        return registerFragment.mActivity;
    }

    public static BaseActivity hostActivityOf(RegisterFragment registerFragment) {
        return registerFragment.mActivity;
    }

    public static int keyboardHeightOf(RegisterFragment registerFragment) {
        return registerFragment.getKeyboardHeight();
    }

    /**
     * May return null before showRegisterInfo has run.
     */
    public static RegisterInfo registerInfoOf(RegisterFragment registerFragment) {
        return registerFragment.registerInfo;
    }

    /**
     * Builds the message as suggest + default code + ending, with a clickable, theme-colored span
     * over the middle part. Example: a 10-char suggest and a 6-char code give span 10..16.
     */
    public final void showInviteSuggestDialog() {
        String suggest = getString(R.string.invite_code_suggest);
        String intro = getString(R.string.invite_default_code);
        String end = getString(R.string.invite_code_suggest_end);
        String message = suggest + intro + end;
        SpannableString inviteSuggestMessage = SpanUtils.applyClickableSpan(message, suggest.length(), suggest.length() + intro.length(), R.color.default_theme_color, R.color.default_theme_color, null);

        MaterialAlertDialog builder = new MaterialAlertDialog(getContext(),
                getString(R.string.invite_code_title), inviteSuggestMessage);
        // When introducers exist, the positive button is relabeled to offer the system list;
        // otherwise the negative button is hidden.
        if (registerInfo != null && registerInfo.introducer != null && registerInfo.introducer.size() > 0) {
            builder.setPositiveText(getString(R.string.use_system_intros));
        } else {
            builder.setNegativeVisible(false);
        }
        builder.setOnBtnClickListener(new MaterialAlertDialog.ButtonListener() {
            @Override
            public void onPositive() {
                builder.dismiss();
                // The same check is repeated when the button is clicked, because the list is read
                // at that moment, not when the dialog was built.
                if (registerInfo != null && registerInfo.introducer != null && registerInfo.introducer.size() > 0) {
                    List<BottomListItemBean> list = new ArrayList<>();
                    for (int i =0; i<registerInfo.introducer.size();i++ ){
                        list.add(new BottomListItemBean(registerInfo.introducer.get(i)));
                    }
                    BottomListDialog bottomListDialog = new BottomListDialog(getHostContext(),getString(R.string.account_tap_pick_inviter),list);
                    bottomListDialog.show();
                    // The listener is set after show(); a pick dismisses the list and copies the
                    // chosen title into the fields.
                    bottomListDialog.setOnItemClickListener((parent,view,position,id)->{
                        bottomListDialog.dismiss();
                        // Both invite fields receive the pick, so whichever one buildRequest reads
                        // holds it.
                        mRegisterInviteCode.setText( list.get(position).title);
                        mRegisterInviteCode2.setText( list.get(position).title);
                    });
                }
            }

            @Override
            public void onNeutral() {

            }

            @Override
            public void onNegative() {
                builder.dismiss();
            }
        });
        builder.show();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.fragment_register, container, false);
        // Except on API 22, the status bar is made translucent and the top bar is padded by the
        // status bar height so its content is not covered.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(mActivity);
            View mTopbarLly  = view.findViewById(R.id.register_topbar);
            mTopbarLly.setPadding(0,StatusBarUtil.getStatusBarHeight(mActivity),0,0);
        }
        // Binding happens after inflation so every @BindView field points into this view.
        mUnbinder = ButterKnife.bind(this, view);


        return view;
    }


    /**
     * Despite its name, this submits the form. buildRequest shows the first failing field's
     * message and returns null, and the agreement is checked only after the fields pass.
     */
    public final void destroy() {
        RegisterRequest registerRequest = buildRequest();
        if (registerRequest == null) return;
        if (!mRegisterAgree.isChecked()){
            ToastUtil.showDebounced(getString(R.string.bussiness_xieyi));
            return;
        }
        Map<String, String> map = buildParams(registerRequest);
        // The check result comes back in onRegisterChecked, which rebuilds the request from the
        // current fields.
        mPresenter.checkRegister(map);

    }


    /**
     * Flattens the request into string parameters and leaves out empty fields. Example: a request
     * with only mobile and verify "1234" yields mobile, verify_sms, verify and agreement, four
     * entries.
     */
    public final Map<String, String> buildParams(RegisterRequest registerRequest) {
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
        // The same code goes under both "verify_sms" and "verify".
        if (!TextUtils.isEmpty(registerRequest.getVerify())) {
            params.put("verify_sms", registerRequest.getVerify());
        }
        if (!TextUtils.isEmpty(registerRequest.getVerify())) {
            params.put("verify", registerRequest.getVerify());
        }
        // Each password is also put under its confirm key ("passwd_two" or "rePwd") with the same
        // value.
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
        // agreement is added unconditionally, converted to a string by concatenation.
        params.put("agreement", registerRequest.getAgreement() + "");
        // An area code is sent only when its name is non-empty, since each pair is gated on the
        // name.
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
     * Returns a filled request, or null after showing one message for the first failing field.
     * When registerInfo is set, the order is invite, username, nickname, location, address,
     * mobile.
     */
    public final RegisterRequest buildRequest() {
        RegisterRequest registerRequest = new RegisterRequest();
        // With no setup loaded, a fixed form applies: invite code, valid phone and code are all
        // required.
        if (registerInfo == null) {
            String inviteCode = mRegisterInviteCode.getText().toString().trim();
            if (TextUtils.isEmpty(inviteCode)) {
                showMsg(mRegisterInviteCode.getHint().toString());
                return null;
            }
            registerRequest.setIntro(inviteCode);
            String inputPhone = mRegisterPhone.getText().toString().trim();
            if (!isPhoneValid(inputPhone)) return null;
            String verifyCode = mRegisterCode.getText().toString().trim();
            if (!isVerifyCodeValid(verifyCode)) return null;
            registerRequest.setMobile(inputPhone);
            registerRequest.setVerify(verifyCode);
        } else {
            // Besides filling the request, this path updates the pay password fields' visibility
            // and records only the show flag in the request.
            if(registerInfo.isShowPayPwd()){
                mPayPwd.setVisibility(View.VISIBLE);
                mRepayPwd.setVisibility(View.VISIBLE);
                registerRequest.setShowPayPwd(1);
            }else{
                mPayPwd.setVisibility(View.GONE);
                mRepayPwd.setVisibility(View.GONE);
                registerRequest.setShowPayPwd(0);
            }

            if (registerInfo.isShowIntro()) {
                String inviteCode = mRegisterInviteCode.getText().toString().trim();
                // In area-based mode the second invite field replaces the first one's value.
                if (registerInfo.isShowIntroByArea()) {
                    inviteCode = mRegisterInviteCode2.getText().toString().trim();
                }
                if (registerInfo.mustInputIntro() && TextUtils.isEmpty(inviteCode)) {
                    showMsg(mRegisterInviteCode.getHint().toString());
                    return null;
                }
                registerRequest.setIntro(inviteCode);
            }
            if (registerInfo.isShowUserName()) {
                // Starts from the server-proposed name and uses the typed value only when editing
                // is allowed.
                String userName = registerInfo.new_username;
                if (registerInfo.canEditUserName()) {
                    userName = mUserName.getText().toString().trim();
                }
                if (registerInfo.mustInputUserName() && TextUtils.isEmpty(userName)) {
                    showMsg(mUserName.getHint().toString());
                    return null;
                }
                registerRequest.setUsername(userName);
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
                if (registerInfo.mustInputLocation() && selectedArea == null) {
                    showMsg(mRegisterLocation.getHint().toString());
                    return null;
                }
                // When an area is chosen, all four levels, names and ids, are copied, whether or
                // not location is mandatory.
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
                String inputPhone = mRegisterPhone.getText().toString().trim();
                if (registerInfo.mustInputMobile() && TextUtils.isEmpty(inputPhone)) {
                    showMsg(mRegisterPhone.getHint().toString());
                    return null;
                }
                // An empty phone is accepted when mobile is optional; a non-empty one must still
                // match the pattern.
                if (!TextUtils.isEmpty(inputPhone)) {
                    if (!PhoneValidator.isValid(inputPhone)) {
                        showMsg(R.string.phone_pattern_err);
                        return null;
                    }
                }
                // The code is validated whenever the mobile section is shown, even when the phone
                // is empty.
                String verifyCode = mRegisterCode.getText().toString().trim();
                if (!isVerifyCodeValid(verifyCode)) return null;
                registerRequest.setMobile(inputPhone);
                registerRequest.setVerify(verifyCode);
            }
        }
        return registerRequest;
    }

    /**
     * Empty input gives the login_by_code_err message and a non-matching number gives
     * phone_pattern_err; each returns false after showing it.
     */
    public final boolean isPhoneValid(String inputPhone) {
        if (TextUtils.isEmpty(inputPhone)) {
            showMsg(R.string.login_by_code_err);
            return false;
        }
        if (!PhoneValidator.isValid(inputPhone)) {
            showMsg(R.string.phone_pattern_err);
            return false;
        }
        return true;
    }

    /**
     * Empty and short codes get different messages. Example: "123" has length 3, which is below 4,
     * so verify_code_err is shown.
     */
    public final boolean isVerifyCodeValid(String verifyCode) {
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



    @Override
    public void onDestroyView() {
        // Removed before super so the decor view, which outlives this view, stops calling back
        // into the fragment; both references are null-checked.
        if (keyboardListener != null && mActivity != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(keyboardListener);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing to the button after the fragment is gone.
        if(smsTimer != null)smsTimer.cancel();
    }


    @Override
    public void succeed(Object obj) {
        // Non-StatusCode results are ignored, and among status codes only 2 finishes the activity.
        if (! (obj instanceof StatusCode))return;
        StatusCode message = (StatusCode) obj;
        switch (message.code){
            case 2:
                mActivity.finish();
                break;
        }
    }


    @Override
    public void showRegisterInfo(RegisterInfo info) {
        // Stored even when null, which sends buildRequest back to the fixed form.
        registerInfo = info;
        if (info != null) {
            String optionalHint = getString(R.string.optional_input_hint);
            if (info.isShowIntro()) {
                mIntroLayout.setVisibility(View.VISIBLE);
                // Focusability is applied to whichever invite field is active in this mode; the
                // other field is left as it is.
                if (info.canEditIntro()) {
                    if (registerInfo.isShowIntroByArea()) {
                        mRegisterInviteCode2.setFocusable(true);
                        mRegisterInviteCode2.setFocusableInTouchMode(true);
                    } else {
                        mRegisterInviteCode.setFocusable(true);
                        mRegisterInviteCode.setFocusableInTouchMode(true);
                    }
                } else {
                    if (registerInfo.isShowIntroByArea()) {
                        mRegisterInviteCode2.setFocusable(false);
                        mRegisterInviteCode2.setFocusableInTouchMode(false);
                    } else {
                        mRegisterInviteCode.setFocusable(false);
                        mRegisterInviteCode.setFocusableInTouchMode(false);
                    }
                }

                // The hint is read from the first field and, when optional, written to both, so
                // the two fields show the same text.
                String hint = mRegisterInviteCode.getHint().toString();
                if (!info.mustInputIntro()) {
                    mRegisterInviteCode.setHint(hint + optionalHint);
                    mRegisterInviteCode2.setHint(hint + optionalHint);
                }
            } else {
                mIntroLayout.setVisibility(View.GONE);
            }
            if (info.isShowUserName()) {
                if (info.canEditUserName()) {
                    mUserName.setVisibility(View.VISIBLE);
                    mUserName.setText(info.new_username);
                    if (!info.mustInputUserName()) {
                        String hint = mUserName.getHint().toString();
                        mUserName.setHint(hint + optionalHint);
                    }
                } else {
                    mUserName.setVisibility(View.GONE);
                }
            } else {
                mUserName.setVisibility(View.GONE);
            }
            if (info.isShowNickName()) {
                mRegisterName.setVisibility(View.VISIBLE);
                if (!info.mustInputNickName()) {
                    String hint = mRegisterName.getHint().toString();
                    mRegisterName.setHint(hint + optionalHint);
                }
            } else {
                mRegisterName.setVisibility(View.GONE);
            }
            // This runs after the intro block, so when location is shown it decides which intro
            // layout is visible, overriding the earlier setting.
            if (info.isShowLocaion()) {
                mRegisterLocation.setVisibility(View.VISIBLE);
                if (!info.mustInputLocation()) {
                    String hint = mRegisterLocation.getHint().toString();
                    mRegisterLocation.setHint(hint + optionalHint);
                }
                if (info.isShowIntroByArea()) {
                    mIntroLayout2.setVisibility(View.VISIBLE);
                    mIntroLayout.setVisibility(View.GONE);
                } else {
                    mIntroLayout.setVisibility(View.VISIBLE);
                    mIntroLayout2.setVisibility(View.GONE);
                }

            } else {
                mRegisterLocation.setVisibility(View.GONE);
            }
            if (info.isShowAddr()) {
                mRegisterAddr.setVisibility(View.VISIBLE);
                if (!info.mustInputAddr()) {
                    String hint = mRegisterAddr.getHint().toString();
                    mRegisterAddr.setHint(hint + optionalHint);
                }
            } else {
                mRegisterAddr.setVisibility(View.GONE);
            }
            if (info.isShowMobile()) {
                if (!info.mustInputMobile()) {
                    String hint = mRegisterPhone.getHint().toString();
                    mRegisterPhone.setHint(hint + optionalHint);
                }
                mRegisterPhone.setVisibility(View.VISIBLE);
            } else {
                mRegisterPhone.setVisibility(View.GONE);
            }
            // Only the first pay password field gets the optional suffix; both fields share
            // visibility.
            if(registerInfo.isShowPayPwd()){
                if (!info.mustInputPayPwd()) {
                    String hint = mPayPwd.getHint().toString();
                    mPayPwd.setHint(hint + optionalHint);
                }
                mPayPwd.setVisibility(View.VISIBLE);
                mRepayPwd.setVisibility(View.VISIBLE);
            }else{
                mPayPwd.setVisibility(View.GONE);
                mRepayPwd.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void onRegisterChecked() {
        // The request is rebuilt rather than reused, so fields edited while the check was in
        // flight are validated again.
        RegisterRequest registData = buildRequest();
        if (registData == null) {
            Log.d("log","registData == null ");
            return;
        }
        Log.d("log","next to sms ");
        // The validated request is passed to the password step through targetFragment4P.
        targetFragment4P(SetPwdFragment.class.getName(), registData);

    }

    @Override
    public void showIntroducers(List<String> introducers) {
        // Replaces the list contents in place, so the invite dialog sees the new introducers on
        // its next check.
        registerInfo.introducer.clear();
        registerInfo.introducer.addAll(introducers);
    }

    @Override
    public void showVerifySuccess() {
        showMsg(getString(R.string.login_send_code_succeed));
    }

    /**
     * Stops the countdown and restores the button and checkbox without showing any message.
     */
    @Override
    public void showVerifyError() {
        smsTimer.cancel();
        mRegister4code.setEnabled(true);
        mRegisterAgree.setEnabled(true);
        mRegister4code.setText(R.string.register_sms);

    }

    @Override
    public void showVerifyFailed(String errMsg) {
        // A message is shown only when one is given; the timer reset below happens either way.
        if (!TextUtils.isEmpty(errMsg)) {
            showMsg(errMsg);
        }
        if (smsTimer != null) {
            smsTimer.cancel();
            // onFinish is called directly because cancel() alone does not invoke it, and the label
            // would otherwise keep the last countdown value.
            smsTimer.onFinish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            if (data != null) {
                selectedArea = data.getParcelableExtra("addressInfo");
                // Joins the four level names with dashes, for example "A-B-C-D".
                String locationText = String.format("%s-%s-%s-%s", selectedArea.province.getName(),
                        selectedArea.city.getName(), selectedArea.district.getName(), selectedArea.town.getName());
                mRegisterLocation.setText(locationText);
                if(registerInfo != null && registerInfo.isShowIntroByArea()){
                    // In area-based mode, introducers are fetched for the new area, and the second
                    // invite field is cleared so a pick from a previous area does not remain.
                    mPresenter.requestIntroducers(selectedArea.province.getName(),
                            selectedArea.city.getName(),
                            selectedArea.district.getName(),
                            selectedArea.town.getName());
                    mRegisterInviteCode2.setText("");
                }
            }

        }
    }
}
