/*
 * Drives a screen for recovering a login password by one of three routes: a phone SMS code, an
 * email code, or answers to the account's stored questions. Tabs switch between the phoneFindLin,
 * emailFindLin and mibaoFindLin panels, and the single Next button acts on whichever panel is
 * visible. Phone codes are sent and checked through the presenter. Email and question results are
 * packed into a comma-separated string and passed to RestPwdFragment. Text watchers keep the
 * send-code and Next buttons enabled only while the needed fields are filled. When an account is
 * already held in AppState, it pre-fills and locks the phone and email fields.
 */
package com.app.lg4e.ui.fragment.findPwd;

import io.reactivex.disposables.CompositeDisposable;

import app.core.AppState;
import app.base.model.StatusCode;
import app.ui.base.BaseFragment2;
import app.net.rx.ApiObserver;
import app.api.user.UserApi;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.common.util.DebugLog;
import app.update.util.ToastUtil;

import module.login.core.auth.PhoneValidator;
import module.account.login.ui.mvp.retrievepwd.RetrievePwdPresenter;
import module.account.login.ui.mvp.retrievepwd.RetrievePwdPresenterImpl;
import module.account.login.ui.mvp.retrievepwd.RetrievePwdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.lg4e.ui.dialog.info.InfoDialog;
import com.app.my.reset_paw.ResetLoginPwdMvvm;
import com.app.pojo.QuestionBean;
import com.app.pojo.QuestionResultBean;
import com.calberel.app.R;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.lg4e.entity.Account;
import common.app.utils.RxCaptcha;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RetrievePwdFragment extends BaseFragment2<RetrievePwdPresenter> implements RetrievePwdView {


    @BindView(R.id.retrieve4code)
    public TextView mRetrieve4code;
    @BindView(R.id.retrieve_next)
    public Button mRetrieveNext;
    @BindView(R.id.login_title_rel)
    public LinearLayout loginTitleRel;
    @BindView(R.id.retrieve_phone)
    public EditText mRetrievePhone;
    @BindView(R.id.retrieve_code)
    public EditText mRetrieveCode;

    @BindView(R.id.retrieve_email)
    public EditText retrieveEmail;
    @BindView(R.id.retrieve_email_code)
    public EditText retrieveEmailCode;
    @BindView(R.id.email_retrieve4code)
    public TextView emailRetrieve4code;

    @BindView(R.id.retrieve_mibao)
    public EditText retrieveMibao;

    @BindView(R.id.mibao_find)
    public TextView mibaoFind;
    @BindView(R.id.phone_find)
    public TextView phoneFind;
    @BindView(R.id.email_find)
    public TextView emailFind;


    @BindView(R.id.mibao_find_lin)
    public LinearLayout mibaoFindLin;

    @BindView(R.id.phone_find_lin)
    public LinearLayout phoneFindLin;
    @BindView(R.id.email_find_lin)
    public LinearLayout emailFindLin;

    @BindView(R.id.remark)
    public TextView remark;

    @BindView(R.id.retrieve4code_email)
    public ImageView retrieve4codeEmail;
    @BindView(R.id.regist_back)
    public ImageView regist_back;

    /**
     * Holds the subscriptions of the question requests; onDestroyView clears it so replies
     * arriving after the view is gone are dropped.
     */
    public CompositeDisposable requestHelper = new CompositeDisposable();


    @BindView(R.id.daan1)
    public EditText daan1;
    @BindView(R.id.daan2)
    public EditText daan2;
    @BindView(R.id.daan3)
    public EditText daan3;

    /**
     * Starts as "1" and is replaced by a String passed in the fragment's parameters. "3" makes
     * onSuccess open ResetLoginPwdMvvm instead of RestPwdFragment, and the value is also copied
     * into every data string handed to RestPwdFragment.
     */
    public String retrieveMode = "1";

    public UserApi retrieveApi = new UserApi();

    /**
     * Null when AppState has no account. A non-null value makes the send-code handlers pass an
     * empty string instead of the typed address, and makes loadAccount and switchTab pre-fill the
     * inputs.
     */
    public Account currentAccount;

    @BindView(R.id.ask1)
    public TextView ask1;
    @BindView(R.id.ask2)
    public TextView ask2;
    @BindView(R.id.ask3)
    public TextView ask3;

    /**
     * Question texts from the last successful getPwdQuestion reply. The Next handler pairs them
     * with daan1 to daan3 by index 0 to 2.
     */
    public List<String> securityQuestions;

    @BindView(R.id.mibao_find_two)
    public LinearLayout mibaoFindTwo;

    /**
     * Shared Gson instance used both to reshape reply data into typed objects and to serialise the
     * answer list sent to the server.
     */
    public Gson jsonParser = new Gson();


    /**
     * 手机倒计时
     */
    public CountDownTimer phoneCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            mRetrieve4code.setText((millisUntilFinished / 1000) + getString(R.string.time_text));
        }

        public void onFinish() {
            mRetrieve4code.setEnabled(true);
            mRetrieve4code.setText(R.string.register_sms);
        }
    };

    /**
     * 邮箱倒计时
     */
    public CountDownTimer emailCountDownTimer = new CountDownTimer(60 * 1000, 1000) {
        public void onTick(long millisUntilFinished) {
            emailRetrieve4code.setText((millisUntilFinished / 1000) + getString(R.string.time_text));
        }

        public void onFinish() {
            emailRetrieve4code.setEnabled(true);
            emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
            emailRetrieve4code.setText(R.string.register_sms);
        }
    };


    /**
     * @param retrieveMode 找回密码的模式
     */
    public static Intent createRetrieveIntent(Context context, String retrieveMode) {

        // Wraps the mode string as the fragment parameter, so getBundleData can read it back into
        // retrieveMode.
        return BaseFragment2.getStrIntent(context, retrieveMode, RetrievePwdFragment.class.getName());
    }

    public static Intent createPhoneRetrieveIntent(Context context) {
        // Fixes the mode at "3", which makes a successful SMS check open ResetLoginPwdMvvm with
        // the code as the verifySms extra.
        return BaseFragment2.getStrIntent(context, "3", RetrievePwdFragment.class.getName());
    }


    @Override
    public void getBundleData(boolean pIsNewBundle) {
        super.getBundleData(pIsNewBundle);
        // Only a String parameter replaces the default; any other type leaves retrieveMode at "1".
        if (mParamData instanceof String) {
            retrieveMode = (String) mParamData;
        }
        if (!TextUtils.isEmpty(retrieveMode)) {
            if (retrieveMode.equals("1") || retrieveMode.equals("3")) {
            } else if (retrieveMode.equals("2")) {
            }
        }
    }

    @Override
    public void initEvents() {
        // Next starts disabled. Only the text watchers below or a visible panel's own checks
        // enable it.
        mRetrieveNext.setEnabled(false);

        // The email send button stays disabled until the email watcher sees an address that
        // matches its pattern, or loadAccount fills in a stored email.
        emailRetrieve4code.setEnabled(false);
        mRetrieve4code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String phone = mRetrievePhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showMsg(R.string.login_by_code_err);
                    return;
                }
                // 验证手机号正确性
                Pattern pattern = Pattern.compile("^1[0-9]{10}$");
                Matcher matcher = pattern.matcher(phone);
                if (!matcher.matches()) {
                    showMsg(R.string.phone_pattern_err);
                    return;
                }

                // The send request goes out only after the user confirms the address shown in the
                // dialog. Cancelling it leaves the button and timer untouched.
                InfoDialog retrievePhoneDialog = new InfoDialog();
                retrievePhoneDialog.setArguments(InfoDialog.newInstance(getString(R.string.code_tip), phone));
                retrievePhoneDialog.setOkListener(new InfoDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // With an account loaded, the presenter gets an empty string rather than
                        // the typed number. The phone field is locked to the account value in that
                        // case anyway.
                        if (currentAccount == null) {
                            mPresenter.sendSmsCode(phone, 0);
                        } else {
                            mPresenter.sendSmsCode("", 0);
                        }

                        // The countdown starts and the button is disabled right after the request
                        // is handed to the presenter, before any reply. clearInput later resets
                        // both if the presenter reports an error.
                        phoneCountDownTimer.start();
                        mRetrieve4code.setEnabled(false);
                    }
                });
                retrievePhoneDialog.show(getChildFragmentManager(), retrievePhoneDialog.getTag());


            }
        });

        emailRetrieve4code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String email = retrieveEmail.getText().toString();
                if (TextUtils.isEmpty(email)) {
                    showMsg(R.string.app_string_391);
                    return;
                }

                InfoDialog retrieveEmailDiaog = new InfoDialog();
                retrieveEmailDiaog.setArguments(InfoDialog.newInstance(getString(R.string.code_tip), email));
                retrieveEmailDiaog.setOkListener(new InfoDialog.OnOkClickListener() {
                    @Override
                    public void onOkClick() {
                        // Mirrors the phone branch: an empty address is sent when an account is
                        // loaded, and the timer starts at once.
                        if (currentAccount == null) {
                            mPresenter.sendEmailCode(email, 0);
                        } else {
                            mPresenter.sendEmailCode("", 0);
                        }

                        emailCountDownTimer.start();
                        emailRetrieve4code.setEnabled(false);
                    }
                });
                retrieveEmailDiaog.show(getChildFragmentManager(), retrieveEmailDiaog.getTag());
            }
        });

        mRetrieveNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Panels are tested in a fixed order. switchTab shows only one of the first three,
                // and the question reply swaps mibaoFindLin for mibaoFindTwo, so at most one
                // branch normally matches.
                if (phoneFindLin.getVisibility() == View.VISIBLE) {
                    submitPhoneRetrieve();
                } else if (emailFindLin.getVisibility() == View.VISIBLE) {
                    submitEmailRetrieve();
                } else if (mibaoFindLin.getVisibility() == View.VISIBLE) {
                    // First step of the question route: it only fetches the questions for the
                    // entered account. Answers are submitted by the mibaoFindTwo branch on a later
                    // tap.
                    requestSecurityQuestions();
                } else if (mibaoFindTwo.getVisibility() == View.VISIBLE) {
                    // 提交密保问题答案
                    String answer1 = daan1.getText().toString();
                    String answer2 = daan2.getText().toString();
                    String answer3 = daan3.getText().toString();
                    // Each of the three answers must be non-empty. The first empty one shows its
                    // own toast and stops the submit.
                    if (TextUtils.isEmpty(answer1)) {
                        ToastUtil.showDebounced("请输入问题1的答案");
                        return;
                    }
                    if (TextUtils.isEmpty(answer2)) {
                        ToastUtil.showDebounced("请输入问题2的答案");
                        return;
                    }
                    if (TextUtils.isEmpty(answer3)) {
                        ToastUtil.showDebounced("请输入问题3的答案");
                        return;
                    }

                    List<QuestionBean> questionBeans = new ArrayList<>();
                    try {
                        questionBeans.add(new QuestionBean(securityQuestions.get(0), answer1));
                        questionBeans.add(new QuestionBean(securityQuestions.get(1), answer2));
                        questionBeans.add(new QuestionBean(securityQuestions.get(2), answer3));

                    } catch (Exception ex) {
                    }

                    // The account text from retrieveMibao is sent as the username alongside the
                    // question and answer pairs.
                    submitSecurityAnswers(retrieveMibao.getText().toString(), questionBeans);
                }
            }
        });

        mRetrievePhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit, including the clearing done by switchTab, re-enables the SMS button,
                // even while its countdown is running.
                mRetrieve4code.setEnabled(true);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = mRetrievePhone.getText().toString().trim();
                // Only a number that PhoneValidator accepts is sent for checking. onMobileChecked
                // is the view callback that then enables the send button.
                if (PhoneValidator.isValid(phone)) {
                    mPresenter.checkMobile(phone);
                }
                // Next needs both the phone and the code to be non-empty; their format is checked
                // later by isPhoneAndCodeValid.
                if (!TextUtils.isEmpty(mRetrievePhone.getText().toString()) && !TextUtils.isEmpty(mRetrieveCode.getText().toString())) {
                    mRetrieveNext.setEnabled(true);
                    mRetrieveNext.setBackgroundResource(R.drawable.default_btn_bg);

                } else {
                    mRetrieveNext.setEnabled(false);
                    mRetrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });
        mRetrieveCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher, so typing in either field updates the button.
                if (!TextUtils.isEmpty(mRetrievePhone.getText().toString()) && !TextUtils.isEmpty(mRetrieveCode.getText().toString())) {
                    mRetrieveNext.setEnabled(true);
                    mRetrieveNext.setBackgroundResource(R.drawable.default_btn_bg);

                } else {
                    mRetrieveNext.setEnabled(false);
                    mRetrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });


        retrieveEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // The send button is greyed and disabled during every edit, and afterTextChanged
                // decides whether to turn it back on.
                emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                emailRetrieve4code.setEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                emailRetrieve4code.setEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String email = retrieveEmail.getText().toString();
                Pattern p = Pattern.compile("^[A-Za-z0-9]+([-_.][A-Za-z0-9]+)*@([A-Za-z0-9]+[-.])+[A-Za-z0-9]{2,8}$");
                Matcher m = p.matcher("" + email);

                if (TextUtils.isEmpty(email) || !m.matches()) {
                    emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_text_two_color));
                    emailRetrieve4code.setEnabled(false);
                } else {
                    emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
                    emailRetrieve4code.setEnabled(true);
                }
                // Next on the email panel needs both the address and the code to be non-empty.
                if (!TextUtils.isEmpty(retrieveEmail.getText().toString()) && !TextUtils.isEmpty(retrieveEmailCode.getText().toString())) {
                    mRetrieveNext.setEnabled(true);
                    mRetrieveNext.setBackgroundResource(R.drawable.default_btn_bg);

                } else {
                    mRetrieveNext.setEnabled(false);
                    mRetrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }

            }
        });

        retrieveEmailCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(retrieveEmail.getText().toString()) && !TextUtils.isEmpty(retrieveEmailCode.getText().toString())) {
                    mRetrieveNext.setEnabled(true);
                    mRetrieveNext.setBackgroundResource(R.drawable.default_btn_bg);

                } else {
                    mRetrieveNext.setEnabled(false);
                    mRetrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });

        retrieveMibao.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // On the question panel, Next only needs the account field to be non-empty.
                if (!TextUtils.isEmpty(retrieveMibao.getText().toString())) {
                    mRetrieveNext.setEnabled(true);
                    mRetrieveNext.setBackgroundResource(R.drawable.default_btn_bg);

                } else {
                    mRetrieveNext.setEnabled(false);
                    mRetrieveNext.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                }
            }
        });

        mibaoFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab calls switchTab with its own panel and title, then sets the hint text
                // shown in remark.
                switchTab(mibaoFindLin, mibaoFind);
                remark.setText("请使用已在系统内认证的密保问题找回密码");
            }
        });

        phoneFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(phoneFindLin, phoneFind);
                remark.setText("请使用已在系统内认证的手机号找回密码");
            }
        });

        emailFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switchTab(emailFindLin, emailFind);
                remark.setText("请使用已在系统内认证的邮箱账号找回密码");
            }
        });


    }


    @Override
    public void initViews() {
        loadAccount();
        // Created with this fragment as its view. The listeners set in initEvents call mPresenter,
        // which they expect to be set by the time a user taps.
        new RetrievePwdPresenterImpl(this);
        regist_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleBack();
            }
        });
        // Draws a new numeric image into retrieve4codeEmail at start-up; tapping the image below
        // redraws it.
        setupCaptcha();

        retrieve4codeEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setupCaptcha();
            }
        });


    }

    @Override
    public void onMobileChecked() {
        mRetrieve4code.setEnabled(true);
    }

    /**
     * Resets every input and answer field. Each setText also fires the text watchers, so the
     * button states are recomputed. It then hides all panels, including the second question step,
     * and shows only currentLin. The chosen title is drawn at size 22 in the main colour and the
     * other titles at 17. loadAccount runs last so a logged-in account's values and locks are
     * restored after the clearing.
     */
    public final void switchTab(LinearLayout currentLin, TextView title) {

        retrieveMibao.setText("");
        retrieveEmail.setText("");
        retrieveEmailCode.setText("");
        mRetrieveCode.setText("");
        mRetrievePhone.setText("");

        if (currentAccount != null) {
            mRetrievePhone.setText(currentAccount.account);

        }

        mibaoFindLin.setVisibility(View.GONE);
        phoneFindLin.setVisibility(View.GONE);
        emailFindLin.setVisibility(View.GONE);

        mibaoFindTwo.setVisibility(View.GONE);

        daan1.setText("");
        daan2.setText("");
        daan3.setText("");

        currentLin.setVisibility(View.VISIBLE);
        phoneFind.setTextColor(getResources().getColor(R.color.default_text_two_color));
        emailFind.setTextColor(getResources().getColor(R.color.default_text_two_color));
        mibaoFind.setTextColor(getResources().getColor(R.color.default_text_two_color));
        phoneFind.setTextSize(17);
        emailFind.setTextSize(17);
        mibaoFind.setTextSize(17);
        title.setTextSize(22);
        title.setTextColor(getResources().getColor(R.color.default_text_color));
        loadAccount();
    }

    /**
     * Stricter than the Next-button watchers: the phone must pass PhoneValidator and the code must
     * be exactly six characters.
     */
    public final boolean isPhoneAndCodeValid() {
        return PhoneValidator.isValid(mRetrievePhone.getText().toString()) && isCodeValid();
    }

    public final boolean isCodeValid() {
        String code = mRetrieveCode.getText().toString();
        // "123456" passes and "12345" or "1234567" fail; digits are not checked.
        return code != null && code.length() == 6;
    }


    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * From the answer step, Back returns to the account step and discards typed answers. From any
     * other state it finishes the host activity.
     */
    public final void handleBack() {
        if (mibaoFindTwo.getVisibility() == View.VISIBLE) {
            mibaoFindTwo.setVisibility(View.GONE);
            daan1.setText("");
            daan2.setText("");
            daan3.setText("");
            mibaoFindLin.setVisibility(View.VISIBLE);

        } else {
            mActivity.finish();
        }
    }


    public final void submitEmailRetrieve() {
        String code = retrieveEmailCode.getText().toString();
        String email = retrieveEmail.getText().toString();
        if (TextUtils.isEmpty(email)) {
            ToastUtil.showDebounced(getString(R.string.app_string_585));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showDebounced(getString(R.string.register_code));

            return;
        }
        String data = email + "," + code + "," + retrieveMode + ",5";
        targetFragment4S(com.app.lg4e.ui.fragment.resetpwd.RestPwdFragment.class.getName(), data);
    }

    /**
     * Configures a white 200x70 image with 4 noise lines, 60-size text and numbers only. The
     * builder draws straight into the ImageView.
     */
    public final void setupCaptcha() {
        RxCaptcha.build()
                .backColor(0xffffff)  //背景颜色
                .lineNumber(4)         //干扰线条的条数
                .fontSize(60)         //文字的大小
                .padding(2)         //图片padding
                .size(200, 70)   //宽高
                .type(RxCaptcha.TYPE.NUMBER)   //字母、数字、字母和数字
                .into(retrieve4codeEmail); //需要显示的imageview
    }

    /**
     * Re-reads the account from AppState on each call, so switchTab picks up the current login
     * state. When present, the phone field is filled and locked, an existing email is filled and
     * locked with its send button enabled, and userName goes into the question-route account
     * field.
     */
    public final void loadAccount() {
        currentAccount = AppState.getInstance().getAccount();
        if (currentAccount != null) {
            mRetrievePhone.setText(currentAccount.account);
            mRetrievePhone.setEnabled(false);
            mRetrieve4code.setEnabled(true);

            String email = currentAccount.email;
            DebugLog.logDebug("logN", currentAccount.toString());
            if (!TextUtils.isEmpty(email)) {
                retrieveEmail.setText(email);
                retrieveEmail.setEnabled(false);
                emailRetrieve4code.setTextColor(getResources().getColor(R.color.default_stress_color));
                emailRetrieve4code.setEnabled(true);
            }

            retrieveMibao.setText(currentAccount.userName);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_retrieve_pwd, container, false);
        // On every API level except 22 (LOLLIPOP_MR1), the status bar is made translucent and
        // lin_top is padded by its height so the content is not drawn under it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(mActivity);
            LinearLayout linStatus = rootView.findViewById(R.id.lin_top);
            linStatus.setPadding(0, StatusBarUtil.getStatusBarHeight(mActivity), 0, 0);
        }

        // The @BindView fields are only usable after this bind. mUnbinder is stored on the base
        // class.
        mUnbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling stops ticks that would otherwise write to views after they are destroyed.
        if (phoneCountDownTimer != null) {
            phoneCountDownTimer.cancel();
        }
        if (emailCountDownTimer != null) {
            emailCountDownTimer.cancel();
        }
        if (requestHelper != null) {
            requestHelper.clear();
        }

    }


    @Override
    public void clearInput(String msg) {
        // CountDownTimer.cancel does not call onFinish, so it is invoked by hand to re-enable both
        // send buttons immediately before the message is shown.
        if (phoneCountDownTimer != null) {
            phoneCountDownTimer.cancel();
            phoneCountDownTimer.onFinish();
        }
        if (emailCountDownTimer != null) {
            emailCountDownTimer.cancel();
            emailCountDownTimer.onFinish();
        }
        showMsg(msg);
    }

    @Override
    public void onSuccess() {
        // 跳转到设置密码页面
        if (retrieveMode.equals("3")) {
            // 手机验证码找回密码
            Intent intent = new Intent(getContext(), ResetLoginPwdMvvm.class);
            intent.putExtra("verifySms", mRetrieveCode.getText().toString());
            startActivity(intent);
        } else {
            // Other modes hand "phone,code,mode" to RestPwdFragment. For example
            // "13800000000,123456,1". Unlike the email and question routes, there is no trailing
            // fourth field.
            String data = mRetrievePhone.getText().toString() + "," + mRetrieveCode.getText().toString() + "," + retrieveMode;
            targetFragment4S(com.app.lg4e.ui.fragment.resetpwd.RestPwdFragment.class.getName(), data);
        }

        // The retrieve screen is finished after either navigation, so Back from the next screen
        // does not return here.
        mActivity.finish();

    }

    @Override
    public void succeed(Object object) {
        if (object instanceof StatusCode) {
            StatusCode response = (StatusCode) object;
            // Only a StatusCode with code 2 closes the screen; other objects and codes are
            // ignored.
            if (2 == response.code) {
                mActivity.finish();

            }
        }
    }

    public final void requestSecurityQuestions() {
        String account = retrieveMibao.getText().toString();

        if (TextUtils.isEmpty(account)) {
            // 账号信息未知
            ToastUtil.showDebounced(getString(R.string.register_user_name));
            return;
        }
        // TreeMap keeps request keys in sorted order; here it holds the single account key.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("account", account);
        retrieveApi.getPwdQuestion(params).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(mActivity, requestHelper) {
            @Override
            public void handleResult(BaseEntity model) {
                // The account step is shown again before the status is read, so a failed or short
                // reply leaves the user on it.
                mibaoFindLin.setVisibility(View.VISIBLE);
                mibaoFindTwo.setVisibility(View.GONE);
                if (model.getStatus() == 1) {
                    // The data is serialised back to JSON and parsed as List<String>, turning
                    // whatever generic structure was decoded into a typed list of question texts.
                    Object obj = jsonParser.fromJson(jsonParser.toJson(model.getData()), new TypeToken<List<String>>() {
                    }.getType());
                    // 密保问题列表获取成功后 向下走

                    securityQuestions = (List<String>) obj;

                    // At least three questions are needed. Only the first three are shown and
                    // later answered, and any extras are ignored.
                    if (securityQuestions.size() > 2) {
                        //  问题超过2个，向下走
                        mibaoFindLin.setVisibility(View.GONE);
                        mibaoFindTwo.setVisibility(View.VISIBLE);
                        ask1.setText("问题1：" + securityQuestions.get(0));
                        ask2.setText("问题2：" + securityQuestions.get(1));
                        ask3.setText("问题3：" + securityQuestions.get(2));

                        // Next now reads as confirm, and its next tap goes to the mibaoFindTwo
                        // branch.
                        mRetrieveNext.setText(getString(R.string.confirm));
                    } else {
                        //  问题不足3个，直接返回
                        ToastUtil.showDebounced("未设置密保问题");
                    }

                } else {
                    ToastUtil.showDebounced(model.getInfo());
                }
            }
        });
    }

    public final void submitSecurityAnswers(String account, List<QuestionBean> questionBeans) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("username", account);
        // Questions and answers go as one JSON string built from the QuestionBean list, in the
        // order they were added.
        params.put("question", jsonParser.toJson(questionBeans));
        retrieveApi.getActive(params).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(getHostActivity(), requestHelper) {
                    @Override
                    public void handleResult(BaseEntity model) {
                        if (model.getStatus() == 1) {
                            QuestionResultBean questionResultBean = jsonParser.fromJson(model.getData(), QuestionResultBean.class);
                            // Builds "account,code,mode,6", using the code from the reply. The
                            // final 6 marks this route, where the email route uses 5.
                            String inputString = retrieveMibao.getText().toString() + "," + questionResultBean.getCode() + "," + retrieveMode + ",6";
                            targetFragment4S(com.app.lg4e.ui.fragment.resetpwd.RestPwdFragment.class.getName(), inputString);
                        } else {
                            ToastUtil.showDebounced(model.getInfo());
                        }
                    }
                });
    }

    public final void submitPhoneRetrieve() {
        String code = mRetrieveCode.getText().toString();
        String phone = mRetrievePhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showDebounced(getString(R.string.register_phone));
            return;
        }
        // Empty fields get specific toasts first. Only after that does the combined format check
        // run, whose failure shows the general login_phone_err message.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showDebounced(getString(R.string.register_code));

            return;
        }

        if (isPhoneAndCodeValid()) {
            // A successful check reaches onSuccess, which reads the same phone and code fields to
            // navigate on.
            mPresenter.verifySmsCode(phone, code);
        } else {
            showMsg(R.string.login_phone_err);
        }
    }
}
