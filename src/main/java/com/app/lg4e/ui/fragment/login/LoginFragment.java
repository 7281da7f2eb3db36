/*
 * Runs the sign-in screen: it logs in with a typed or saved account, and offers WeChat, QQ,
 * one-key phone login, sign-up, password recovery, a language switch and the two agreement pages.
 * The login button checks the fields and, when the captcha is switched on, needs all three Geetest
 * strings that the captcha callbacks store. It then asks the presenter either to reuse a saved
 * account's access token or to log in with name and password. The presenter answers through the
 * LoginView methods, which close the loading dialog and then open the main screen, the bind
 * screen, a verification dialog or an error toast. Network subscriptions collect in httpHelper and
 * are cleared when the view is destroyed; the keyboard layout listener is removed in onDestroy.
 */
package com.app.lg4e.ui.fragment.login;

import app.core.AppState;
import app.core.RxBus;
import app.ui.base.BaseFragment2;
import app.pay.password2.LoadingDialog;
import app.pay.password2.SmsCodeDialog;
import app.base.model.StatusCode;
import app.update.util.ToastUtil;
import app.common.util.ApiPreferences;
import app.common.util.DensityUtils;
import app.common.util.LocaleUtils;
import app.common.util.PrefsUtils;
import app.common.util.DebugLog;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import OooO0o.OooO00o.o00Ooo.login.OneKeyLoginCallback;
import OooO0o.OooO00o.o00Ooo.login.qq.OneKeyLoginHelper;
import app.wechat.auth.WechatAuth;
import app.api.user.UserApi;
import app.net.rx.ApiObserver;
import app.captcha.request.GeetestManager;
import app.captcha.request.TipStringIds;
import app.captcha.request.BaseCaptchaHandler;
import com.google.gson.Gson;
import app.login.account.LoginPresenter;
import app.login.account.LoginPresenterImpl;
import app.login.account.ThirdPartyLoginListener;
import app.login.account.RestartOnLanguageChange;
import app.login.account.LoginView;
import app.login.account.JsonCallback;
import app.account.adapter.AccountAdapter;
import app.auth.config.AuthPageConfigurator;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.ApiSettingActivity;
import com.app.lg4e.ui.fragment.bind.NewBindFragment;
import com.app.lg4e.ui.fragment.findPwd.RetrievePwdFragment;
import com.app.lg4e.ui.fragment.phone4login.PhoneFragment;
import com.app.lg4e.ui.fragment.register.RegisterFragment;
import com.calberel.app.R;
import com.geetest.sdk.views.GT3GeetestButton;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import common.app.ActivityRouter;
import common.app.base.activity.ContentActivity;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.lg4e.entity.Account;
import common.app.my.agreement.AgreementWeb;
import common.app.pojo.PhoneAuthInfo;
import common.app.pojo.XsyConfigBean;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The presenter reaches this fragment only through the LoginView methods below, and it is handed
 * in through accept rather than created and stored directly.
 */
public class LoginFragment extends BaseFragment2<LoginPresenter> implements LoginView {
    @BindView(R.id.weichat_login)
    public Button mWeichatLogin;
    @BindView(R.id.weichat_login_name)
    public EditText mWeichatLoginName;
    @BindView(R.id.weichat_login_pwd)
    public EditText mWeichatLoginPwd;
    @BindView(R.id.weichat_login_phone)
    public TextView mWeichatLoginPhone;
    @BindView(R.id.weichat_login_oauth)
    public View mWeichatLoginOauth;
    @BindView(R.id.qq_login_oauth)
    public View mQqLoginOauth;
    @BindView(R.id.weichat_login_find_pwd)
    public TextView mWeichatLoginFindPwd;
    @BindView(R.id.weichat_login_name_more)
    public Button mWeichatLoginNameMore;
    @BindView(R.id.weichat_login_name_delete)
    public Button mWeichatLoginNameDelete;
    @BindView(R.id.yinsizhengce)
    public TextView yinsizhengce;
    @BindView(R.id.register_agree)
    public CheckBox mRegisterAgree;
    @BindView(R.id.weichat_login_pwd_eye)
    public ImageView mWeichatLoginPwdEye;
    @BindView(R.id.app_xieyi)
    public TextView appXieyi;
    @BindView(R.id.weichat_list_account)
    public ListView mWeichatListAccount;
    @BindView(R.id.btTiaoShi)
    public View btTiaoShi;
    public Unbinder unbinder;
    public LoadingDialog loadingDialog;
    /**
     * Every ApiObserver subscription made here (auth info, token login) is added to this
     * container, so clearing it in onDestroyView drops their pending callbacks.
     */
    public CompositeDisposable httpHelper;

    /**
     * Trimmed login name captured just before each edit, so the name watcher can tell a real
     * change from a no-op edit.
     */
    public String lastLoginName;
    public LoginPresenter presenter;
    /**
     * The account that a token login would reuse: refreshAccounts picks the first saved one and a
     * list tap replaces it. The password watcher blanks its accessToken once a new password is
     * typed.
     */
    public Account selectedAccount;
    public AccountAdapter accountAdapter;
    public List<Account> accountList;
    /**
     * Kept in a field because onActivityResult must hand the returned Intent to the same helper
     * that started the QQ login.
     */
    public OneKeyLoginHelper oneKeyHelper;//QQ登录

    //验证码
    public GeetestManager geetestManager;
    /**
     * These three hold the captcha result; they are null until the captcha reports ready or
     * finishes, and clearLoginFields sets them back to empty strings.
     */
    public String geetestChallenge;
    public String geetestValidate;
    public String geetestSeccode;
    /**
     * Set only by applyCaptchaConfig; while false the login button ignores the captcha strings and
     * passes them to the presenter as they are.
     */
    public boolean captchaEnabled = false;

    public UserApi loginApi = new UserApi();
    public Gson jsonParser = new Gson();

    @BindView(R.id.btn_geetest)
    public GT3GeetestButton geetestBtn;
    /**
     * Kept so onDestroy can unregister the same listener from the decor view's ViewTreeObserver.
     */
    public ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public boolean passwordVisible = false;
    /**
     * Compared with the trimmed password text: typing text equal to it keeps the saved token, and
     * a visibility toggle empties a field that holds exactly this text.
     */
    public String passwordMask = "asdFgh";//密码mark

    @BindView(R.id.btn_left)
    public ImageView btn_left;
    /**
     * Created twice: once with tokenListener in initOneKeyAuth, then fetched again in
     * initPhoneAuth; both calls use the same listener.
     */
    public PhoneNumberAuthHelper phoneAuthHelper;//一键登录
    public TokenResultListener tokenListener;//一键登录监听
    /**
     * Built in fetchPhoneAuthInfo from the helper; onResume releases it whenever it exists.
     */
    public AuthPageConfigurator phoneLoginHelper;
    @BindView(R.id.tripartite_login)
    public View tripartite_login;
    @BindView(R.id.ivLine)
    public View ivLine;
    @BindView(R.id.onephone_login_oauth)
    public TextView onephoneLoginOauth;
    @BindView(R.id.change_lang)
    public TextView changeLang;
    @BindView(R.id.goto_regist)
    public View gotoRegist;
    @BindView(R.id.tiktok_login_oauth)
    public TextView tiktokLoginOauth;


    /**
     * 获取实例
     *
     * @param context context
     * @return intent
     */
    public static Intent getIntent(Context context) {
        // Builds an Intent that opens this fragment by class name inside the shared empty host.
        return getEmptyIntent(context, LoginFragment.class.getName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        RelativeLayout rl_topbar = view.findViewById(R.id.weichat_login_topbar);

        // API 22 keeps the default status bar. On every other level the top bar grows by the
        // status bar height and is padded down by it. With a 72px status bar and 50dp at density 3
        // (150px), the bar becomes 222px tall with 72px top padding.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusBarUtil.setTranslucentStatus(getHostActivity());
            // 设置 状态栏的位置
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rl_topbar.getLayoutParams();
            params.height = StatusBarUtil.getStatusBarHeight(getHostActivity()) + DensityUtils.dp2px(AppState.getInstance().getApplicationContext(), 50f);
            rl_topbar.setLayoutParams(params);
            rl_topbar.setPadding(0, StatusBarUtil.getStatusBarHeight(getHostActivity()), 0, 0);
        }
        // Binding comes after the layout tweak, so the top bar has to be found with findViewById
        // because no bound fields exist yet.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void succeed(Object S) {
        if (S instanceof StatusCode) {
            StatusCode statusCode = (StatusCode) S;
            if (statusCode.code == 3) {
                getHostActivity().finish();
            }
            if (statusCode.code == 1) {
                getHostActivity().finish();
            }
        }
    }

    @Override
    public void initViews() {
        // Must exist before any ApiObserver is built, because fetchPhoneAuthInfo and
        // loginWithToken add their subscriptions to it.
        httpHelper = new CompositeDisposable();
        applyLoginOauthVisibility();
        // The API settings shortcut appears only while the debug preference is on. A long press
        // hides it and turns the preference off, and it returns false, so that event is not
        // reported as consumed.
        btTiaoShi.setVisibility(ApiPreferences.isDebug() ? View.VISIBLE : View.GONE);
        btTiaoShi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getHostActivity(), ApiSettingActivity.class));
            }
        });
        btTiaoShi.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                btTiaoShi.setVisibility(View.GONE);
                ApiPreferences.setDebug(false);
                return false;
            }
        });

        // With either field empty, ticking the agreement box is undone and the button is painted
        // grey. Otherwise the button is enabled exactly when the box is checked.
        mRegisterAgree.setOnClickListener(v -> {
            String pwd = mWeichatLoginPwd.getText().toString();
            String account = mWeichatLoginName.getText().toString();
            if (TextUtils.isEmpty(pwd) || TextUtils.isEmpty(account)) {
                mRegisterAgree.setChecked(false);
                mWeichatLogin.setBackgroundResource(R.drawable.retrieve_button_unenabled);
            } else {
                mWeichatLogin.setEnabled(mRegisterAgree.isChecked());
                mWeichatLogin.setBackgroundResource(R.drawable.default_btn_bg);
            }
        });
        btn_left.setOnClickListener(v -> onBackPressed());
        loadingDialog = new LoadingDialog(getHostActivity(), getString(R.string.login_loading));
        accountList = new ArrayList<Account>();
        // The new instance is not kept here; presenter is read on the next lines, and accept is
        // the only method here that assigns it, so it must be set before the constructor returns.
        new LoginPresenterImpl(LoginFragment.this, accountList);
        accountAdapter = new AccountAdapter(accountList, getContext(), presenter);
        mWeichatListAccount.setAdapter(accountAdapter);
        // The saved accounts are loaded into the list before the first interaction.
        presenter.loadAccounts();

        gotoRegist.setOnClickListener(v -> {
            targetFragment(RegisterFragment.class.getName());
        });
        mWeichatLoginPhone.setOnClickListener(v -> {
            navigateWithContent(ContentActivity.class, PhoneFragment.class.getName());
        });
        mWeichatLoginFindPwd.setOnClickListener(v -> {
            navigateWithContent(ContentActivity.class, RetrievePwdFragment.class.getName());
        });
        // Both fields are trimmed before checking, so a password of only spaces counts as empty
        // and shows the password toast instead of logging in.
        mWeichatLogin.setOnClickListener(v -> {
            String account = mWeichatLoginName.getText().toString().trim();
            String password = mWeichatLoginPwd.getText().toString().trim();
            if (TextUtils.isEmpty(account)) {
                ToastUtil.showDebounced(getString(R.string.register_user_name));
                return;
            }
            if (TextUtils.isEmpty(password)) {
                ToastUtil.showDebounced(getString(R.string.retrieve_pwd));
                return;
            }
            if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(password)) {
                // While the captcha is on, any one of the three Geetest strings being null or
                // empty blocks the login with a message. onCompleted fills them, and
                // clearLoginFields blanks them again on every captcha ready or result.
                if (captchaEnabled && (TextUtils.isEmpty(geetestChallenge) || TextUtils.isEmpty(geetestSeccode) || TextUtils.isEmpty(geetestValidate))) {
                    showMsg("请安全验证通过后继续操作！");
                    return;
                }
                // A saved token is reused only when the typed name equals the selected account's
                // loginUser and the token is non-empty. The token is blanked by the password
                // watcher, so typing a new password forces a credential login.
                if (selectedAccount != null && TextUtils.equals(account, selectedAccount.loginUser) && !TextUtils.isEmpty(selectedAccount.accessToken)) {
                    presenter.autoLogin(selectedAccount);
                } else {
                    presenter.login(account, password, geetestChallenge, geetestValidate, geetestSeccode);
                }
            } else {
                Toast.makeText(getHostActivity(), R.string.login_data_err, Toast.LENGTH_SHORT).show();
            }
        });
        mWeichatLoginOauth.setOnClickListener(v -> {
            WechatAuth.getInstance().login(new ThirdPartyLoginListener(LoginFragment.this));
        });
        mQqLoginOauth.setOnClickListener(v -> {
            startQqOauth();
        });
        // One-key login does not start at once: the SDK secret is first fetched from the server in
        // fetchPhoneAuthInfo.
        onephoneLoginOauth.setOnClickListener(v -> fetchPhoneAuthInfo());
        yinsizhengce.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AgreementWeb.class);
            intent.putExtra("type", "private");
            // The privacy title is a format string that takes the app name as its argument.
            intent.putExtra("title", getString(R.string.privacy_policy_end, getString(com.calberel.app.R.string.app_name)));
            startActivity(intent);
        });
        appXieyi.setOnClickListener(v -> {
            Intent intent = new Intent(getContext(), AgreementWeb.class);
            intent.putExtra("type", "register");
            intent.putExtra("title", "用户协议");
            startActivity(intent);
        });
        mWeichatLoginPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty password that differs from passwordMask blanks the selected
                // account's token. Clearing the field to empty, which the name watcher does,
                // leaves the token in place.
                if (selectedAccount != null &&
                        !TextUtils.equals(passwordMask, s.toString().trim()) && !TextUtils.isEmpty(s.toString().trim())) {
                    selectedAccount.accessToken = "";
                }
            }
        });

        changeLang.setOnClickListener(v -> {
            LocaleUtils.showLanguageDialog(getHostActivity(), new RestartOnLanguageChange(LoginFragment.this));
        });
        // The button starts disabled; only the name watcher and the agreement box enable it again.
        mWeichatLogin.setEnabled(false);
        // initGeetest runs before applyCaptchaConfig, so the captcha session exists whatever the
        // configuration later decides about captchaEnabled.
        initGeetest();

        applyCaptchaConfig();
    }

    /**
     * Requests the one-key login settings with an empty sorted parameter map. Only status 1 moves
     * on to building the SDK objects; any other status leaves one-key login idle.
     */
    public final void fetchPhoneAuthInfo() {
        Map<String, Object> params = new TreeMap<>();
        loginApi.getAuthInfo(params).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(mActivity, httpHelper) {
            @Override
            public void handleResult(BaseEntity entity) {
                if (entity.getStatus() == 1) {
                    PhoneAuthInfo phoneAuthInfo = new Gson().fromJson(entity.getData().toString(), PhoneAuthInfo.class);
                    LoginFragment.this.authSecret = phoneAuthInfo.getApp_android_secret();
                    // Order matters here: initOneKeyAuth creates tokenListener and
                    // phoneAuthHelper, create needs that helper, and initPhoneAuth needs
                    // phoneLoginHelper to already exist.
                    initOneKeyAuth(LoginFragment.this.authSecret);
                    LoginFragment.this.phoneLoginHelper = AuthPageConfigurator.create(LoginFragment.this.mActivity, LoginFragment.this.phoneAuthHelper);
                    LoginFragment.this.initPhoneAuth();
                }
            }
        });
    }

    /**
     * Closes the loading dialog, announces StatusCode 1 on the bus, opens the main activity and
     * finishes the host. It then closes the one-key auth page if that helper was ever created.
     */
    @Override
    public void navigateToMain() {
        hideLoadingDialog();
        RxBus.getInstance().post(new StatusCode(1));
        startActivity(ActivityRouter.getMainActivityIntent(mActivity));
        getHostActivity().finish();
        if (phoneAuthHelper != null) {
            phoneAuthHelper.quitLoginPage();
        }
    }

    /**
     * Accounts without an access token are ignored here, so only token holders get an automatic
     * login with the loading dialog.
     */
    @Override
    public void onExistingAccount(Account account) {
        if (account != null && !TextUtils.isEmpty(account.accessToken)) {
            showLoadingDialog();
            presenter.autoLogin(account);
        }
    }

    /**
     * Asks the presenter for the captcha's first-step data and passes any non-null JSON to the
     * Geetest manager; a null result is dropped.
     */
    public final void loadApi1Data() {
        presenter.loadGeetestConfig(new JsonCallback() {
            @Override
            public void onResult(JSONObject data) {
                if (data != null) {
                    Log.d("LoginFragment", "api1 Data =" + data.toString());
                    geetestManager.handleResponse(data);
                }
            }
        });
    }

    /**
     * With no saved config, captchaEnabled keeps its value and the method returns. Otherwise only
     * a flag of exactly 1 enables the captcha, and the Geetest button is hidden in both cases. A
     * config that Gson cannot map to a bean, and so returns as null, shows a parse-error toast.
     */
    public final void applyCaptchaConfig() {
        String jsonString = ApiPreferences.getXsyConfig();
        if (TextUtils.isEmpty(jsonString)) {
            return;
        }
        XsyConfigBean xsyConfigBean = jsonParser.fromJson(jsonString, XsyConfigBean.class);
        if (xsyConfigBean != null) {
            if (xsyConfigBean.getIs_enable_mmverify() == 1) {
                captchaEnabled = true;
                geetestBtn.setVisibility(View.GONE);
            } else {
                captchaEnabled = false;
                geetestBtn.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showDebounced("配置文件解析错误");
        }
    }

    @Override
    public void showErrorMsg(int resId) {
        Toast.makeText(getHostActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    /**
     * The drop-down arrow appears only with two or more saved accounts. The first account becomes
     * selected and its name is written into the field, and that setText runs the name watcher,
     * which may clear the password.
     */
    @Override
    public void refreshAccounts() {
        final boolean multiple = accountAdapter.getCount() > 1;
        mWeichatLoginNameMore.setVisibility(multiple ? View.VISIBLE : View.GONE);
        accountAdapter.notifyDataSetChanged();
        if (accountAdapter.getCount() > 0) {
            ((LoginFragment) this).selectedAccount = accountList.get(0);
            mWeichatLoginName.setText(selectedAccount.loginUser);
        }
        hideAccountList();
    }


    @Override
    public void hideLoading() {
        hideLoadingDialog();
    }

    /**
     * Wires the account drop-down, its item taps, the password eye and the name and keyboard
     * watchers.
     */
    @Override
    public void initEvents() {
        mWeichatLoginNameMore.setOnClickListener(v -> toggleAccountList());
        mWeichatListAccount.setOnItemClickListener((parent, view, position, id) -> {
            // Picking an account also runs the name watcher through setText, so choosing a
            // different name empties the password field.
            selectedAccount = (Account) accountAdapter.getItem(position);
            mWeichatLoginName.setText(selectedAccount.loginUser);
            hideAccountList();
        });

        // Each tap flips between plain and masked text and moves the cursor to the end. If the
        // field holds exactly passwordMask, it is emptied on either toggle.
        mWeichatLoginPwdEye.setOnClickListener(view -> {
            if (!passwordVisible) {
                mWeichatLoginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                mWeichatLoginPwdEye.setImageResource(R.drawable.pwd_eye_open);
            } else {
                mWeichatLoginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                mWeichatLoginPwdEye.setImageResource(R.drawable.pwd_eye_close);
            }
            passwordVisible = !passwordVisible;
            mWeichatLoginPwd.setSelection(mWeichatLoginPwd.getText().length());
            if (TextUtils.equals(passwordMask, mWeichatLoginPwd.getText().toString().trim())) {
                mWeichatLoginPwd.setText("");
            }
        });

        bindLoginNameWatcher();
    }

    public final void bindLoginNameWatcher() {
        // The keyboard counts as open when the hidden part of the screen is more than a third of
        // the display height. With a 2400px display and a visible frame 1500px tall, 900 > 800, so
        // while the name field has focus the keyboard height is measured and saved.
        globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                Rect r = new Rect();
                getHostActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                int screenWidth = DensityUtils.getScreenHeight(getHostActivity());
                int keyboardHeight = screenWidth - (r.bottom - r.top);
                boolean visible = keyboardHeight > screenWidth / 3;
                if (visible && mWeichatLoginName.isFocused()) {
                    computeKeyboardHeight();
                }
            }
        };
        getHostActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);

        mWeichatLoginName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Runs before the change is applied, so it captures the previous trimmed name for
                // afterTextChanged to compare.
                lastLoginName = mWeichatLoginName.getText().toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String curLoginName = mWeichatLoginName.getText().toString().trim();
                // A real change of the login name empties the password, which keeps a password
                // from following a different account.
                if (lastLoginName != null
                        && !lastLoginName.equals(curLoginName)) {
                    mWeichatLoginPwd.setText("");
                }
                hideAccountList();
                // Both fields must be non-empty (untrimmed here) for the button to become enabled,
                // and even then only if the agreement box is checked.
                if (TextUtils.isEmpty(mWeichatLoginPwd.getText().toString())
                        || TextUtils.isEmpty(mWeichatLoginName.getText().toString())) {
                    mWeichatLogin.setEnabled(false);
                    mWeichatLogin.setBackgroundResource(R.drawable.retrieve_button_unenabled);
                } else {
                    mWeichatLogin.setEnabled(mRegisterAgree.isChecked());
                    mWeichatLogin.setBackgroundResource(R.drawable.default_btn_bg);
                }
            }
        });
    }

    /**
     * Does nothing when the list is already hidden; otherwise it hides it and restores the "open"
     * arrow.
     */
    public final void hideAccountList() {
        if (mWeichatListAccount.getVisibility() == View.VISIBLE) {
            mWeichatListAccount.setVisibility(View.GONE);
            mWeichatLoginNameMore.setBackgroundResource(R.drawable.wx_account_open);
        }
    }

    /**
     * Keyboard height is the real display height minus the bottom of the visible frame. For
     * example, 2400 - 1500 = 900 is saved under "keyBoardHeight". A zero or negative result is
     * returned but not saved, so a previous value stays.
     */
    public final int computeKeyboardHeight() {
        Rect r = new Rect();
        mActivity.getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int keyboardHeight = getScreenHeight(mActivity) - r.bottom;
        if (keyboardHeight > 0) {
            PrefsUtils.edit(getHostActivity()).putInt("keyBoardHeight", keyboardHeight).apply();
        }
        return keyboardHeight;
    }

    /**
     * Returns the full physical height, including system bars. API 17 and up call getRealMetrics
     * directly. Older levels try it through reflection and fall back to setToDefaults if that
     * throws.
     */
    public static int getScreenHeight(Activity activity) {
        Display d = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realDisplayMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            d.getRealMetrics(realDisplayMetrics);
        } else {
            try {
                Class<?> c = Class.forName("android.view.Display");
                Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
                method.invoke(d, realDisplayMetrics);
            } catch (Exception e) {
                realDisplayMetrics.setToDefaults();
            }
        }
        return realDisplayMetrics.heightPixels;
    }

    /**
     * Sets up the shared captcha manager with a 15000 timeout, a back key and outside touch that
     * do not close it, and then starts a session whose handler writes the result fields below.
     */
    public final void initGeetest() {
        geetestManager = GeetestManager.getInstance(getContext());
        geetestManager.setCloseOnBack(false);
        geetestManager.setTouchOutsideEnabled(false);
        geetestManager.setTimeoutMillis(15000);
        geetestManager.setRetryCount(10000);
        geetestManager.reset();
        geetestManager.startCaptcha("", "", null,
                new BaseCaptchaHandler() {
                    @Override
                    public void setShowing(boolean show) {
                        // 显示验证码后加载一次api1数据
                        if (show) {
                            // The first-step data is fetched only when the captcha becomes
                            // visible, not when the session starts.
                            LoginFragment.this.loadApi1Data();
                        }
                    }

                    @Override
                    public boolean isCancelled() {
                        Log.i("LoginFragment", "gt3SetIsCustom");
                        return true;
                    }

                    @Override
                    public void onCompleted(boolean status, String result) {
                        Log.i("LoginFragment", "gt3GetDialogResult-->" + "status: " + status + "result: " + result);
                        // The old strings are cleared before the result is read. If the result
                        // JSON lacks a key, the fields stay empty or only partly set and the login
                        // gate still blocks.
                        LoginFragment.this.clearLoginFields();
                        if (status) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                LoginFragment.this.geetestChallenge = jsonObject.getString("geetest_challenge");
                                LoginFragment.this.geetestValidate = jsonObject.getString("geetest_validate");
                                LoginFragment.this.geetestSeccode = jsonObject.getString("geetest_seccode");
                                LoginFragment.this.geetestManager.cancel();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            // An unsuccessful result shows the captcha again, so the user retries
                            // without leaving the screen.
                            LoginFragment.this.geetestManager.show();
                        }
                    }

                    @Override
                    public void onDialogMessage(String message) {
                        Log.i("LoginFragment", "gt3GetDialogResult-->" + message);
                    }

                    @Override
                    public void onFail(String result) {
                        Log.i("LoginFragment", "gt3DialogSuccessResult-->" + result);
                        // A JSON status of "success" closes the captcha. Any other status, or an
                        // empty result, shows it again, and a result that cannot be parsed is only
                        // logged. Tip strings are enabled on every path.
                        if (!TextUtils.isEmpty(result)) {
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(result);
                                if ("success".equals(jsonObject.getString("status"))) {
                                    LoginFragment.this.geetestManager.cancel();
                                } else {
                                    LoginFragment.this.geetestManager.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            LoginFragment.this.geetestManager.show();
                        }
                        TipStringIds.setEnabled(true);
                    }

                    @Override
                    public void onData(JSONObject data) {
                        Log.i("LoginFragment", "gt3FirstResult-->" + data);
                    }

                    @Override
                    public void onReady() {
                        // Clears any earlier captcha result each time the captcha becomes ready,
                        // so an old result cannot satisfy the login gate.
                        LoginFragment.this.clearLoginFields();
                        Log.i("LoginFragment", "gt3DialogReady");
                    }

                    @Override
                    public void onMessage(String message) {
                        Log.i("LoginFragment", "gt3DialogOnError-->" + message);
                    }

                    @Override
                    public void onErrorCode(int errorCode) {
                        Log.i("LoginFragment", "gt3CloseDialog-->" + "num: " + errorCode);
                    }

                    @Override
                    public Map<String, String> getParams() {
                        Log.i("LoginFragment", "gt3CaptchaApi1");
                        Map<String, String> params = new TreeMap<>();
                        // The only parameter sent is the current time in milliseconds as a decimal
                        // string.
                        params.put("time", System.currentTimeMillis() + "");
                        return params;
                    }

                    @Override
                    public Map<String, String> getHeaders() {
                        Log.i("LoginFragment", "gt3SecondResult");
                        Map<String, String> headers = new TreeMap<>();
                        headers.put("test", "test");
                        return headers;
                    }
                });
    }

    @Override
    public void showLoading() {

    }

    /**
     * Closes the loading dialog before showing the presenter's message, so the screen is usable
     * again.
     */
    @Override
    public void showLoginError(String errorMessage) {
        hideLoadingDialog();
        Toast.makeText(getHostActivity(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setTitle(String title) {

    }

    /**
     * Null-checked because the dialog is created only in initViews, and onDestroy may call
     * hideLoadingDialog on any path.
     */
    public void showLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.showDialog();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissDialog();
        }
    }

    @Override
    public void showVerifyDialog(String accountId, String accountName, boolean isPwd, boolean isPhone, boolean isEmail, String showemail, String showPhone, String areaCode) {
        String fixPhone = "";
        // Phones longer than 7 characters are masked in the middle: "12345678901" becomes
        // "123****8901". Shorter or empty values show no number at all.
        if (!TextUtils.isEmpty(showPhone) && showPhone.length() > 7) {
            fixPhone = showPhone.substring(0, 3) + "****" + showPhone.substring(7, showPhone.length());
        }
        // With no area code, "+86/" is used; otherwise a slash is added, so "+1" becomes "+1/" in
        // front of the masked phone.
        if (TextUtils.isEmpty(areaCode)) {
            areaCode = "+86/";
        } else {
            areaCode = areaCode + "/";
        }
        SmsCodeDialog dialog = new SmsCodeDialog(getContext(), getString(R.string.app_login_check_title), areaCode + fixPhone, showemail);
        dialog.show();
        if (!isEmail) {
            dialog.hideEmailLayout();
        } else {
            // With email enabled but no known address, the email field becomes editable. The phone
            // field gets the same treatment below.
            if (TextUtils.isEmpty(showemail)) {
                dialog.setEmailEditable(true);
            }
        }
        if (isPwd) {
            dialog.showPwdLayout();
            dialog.setPayTitle("谷歌验证码：");
            dialog.setPayPwdHint(getString(R.string.app_string_48));
            dialog.setPayPwdInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            dialog.hidePwdLayout();
        }

        if (!isPhone) {
            dialog.hidePhoneLayout();
        } else {
            if (TextUtils.isEmpty(showPhone)) {
                dialog.setPhoneEditable(true);
            }
        }

        dialog.setOnBtnClickListener(new SmsCodeDialog.SmsDialogListener() {
            @Override
            public void onSendSms() {
                // The send buttons use the showPhone and showemail values given by the presenter,
                // not what the user types into an editable field.
                presenter.sendSmsCode(showPhone);
            }

            @Override
            public void onSendEmailCode() {
                presenter.sendEmailCode(showemail);
            }

            @Override
            public void onConfirm() {
                String mSmsCode = dialog.getCode();
                String emailCode = dialog.getEmailCode();
                String mOauthPwd = dialog.getPayPwd();
                // Only inputs whose layout is enabled are checked; a disabled channel passes its
                // possibly empty value to verifyLogin unchecked.
                if ((isPhone && TextUtils.isEmpty(mSmsCode)) || (isEmail && TextUtils.isEmpty(emailCode)) || (isPwd && TextUtils.isEmpty(mOauthPwd))) {
                    showMsg(R.string.data_check_error);
                    return;
                }
                dialog.dismiss();
                presenter.verifyLogin(accountId, accountName, mSmsCode, emailCode, mOauthPwd);
            }

            @Override
            public void onCancel() {
                dialog.dismiss();
            }
        });

    }

    @Override
    public void showWeakPasswordDialog() {
        showMsg("密码等级太低，请修改密码");
        hideLoadingDialog();
        RxBus.getInstance().post(new StatusCode(1));
        Intent intent = ActivityRouter.getMainActivityIntent(mActivity);
        intent.putExtra("weakPwd", "weakPwd");
        startActivity(intent);
        getHostActivity().finish();
    }

    @Override
    public void navigateToBind(Parcelable parcelable) {
        hideLoadingDialog();
        targetFragment4P(NewBindFragment.class.getName(), parcelable);
    }

    /**
     * A failed third-party or one-key login ends the wait and shows why.
     */
    public void showResult(String msg) {
        hideLoadingDialog();
        showMsg(msg);
    }

    @Override
    public void onThirdPartyFailed() {
        hideLoadingDialog();
    }

    public final void navigateWithContent(Class<?> clazz, String types) {
        targetFragment(types);
    }

    /**
     * Toggles the saved-account list and swaps the arrow icon to match; hiding goes through
     * hideAccountList so the icon always follows visibility.
     */
    public final void toggleAccountList() {
        if (mWeichatListAccount.getVisibility() == View.VISIBLE) {
            hideAccountList();
        } else {
            mWeichatLoginNameMore.setBackgroundResource(R.drawable.wx_account_close);
            mWeichatListAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void accept(LoginPresenter loginPresenter) {
        this.presenter = loginPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (httpHelper != null) {
            httpHelper.clear();
        }
    }

    @Override
    public void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            getHostActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            getHostActivity().getWindow().getDecorView().getViewTreeObserver().removeGlobalOnLayoutListener(globalLayoutListener);
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onResume() {
        // Puts the cursor at the end of the name, and releases the auth page setup if one-key
        // login ever built it.
        super.onResume();
        if (mWeichatLoginName != null) {
            mWeichatLoginName.setSelection(mWeichatLoginName.getText().length());
        }
        if (phoneLoginHelper != null) {
            phoneLoginHelper.release();
        }
    }

    /**
     * fromFragment may return null, and then nothing happens. An empty error message and a cancel
     * show nothing; a completed login shows the loading dialog and hands the QQ data to the
     * presenter.
     */
    public void startQqOauth() {
        oneKeyHelper = OneKeyLoginHelper.fromFragment(this);
        if (oneKeyHelper != null) {
            oneKeyHelper.login(new OneKeyLoginCallback() {
                @Override
                public void onError(String error) {
                    if (!TextUtils.isEmpty(error)) {
                        showResult(error);
                    }
                }

                @Override
                public void onCancel() {
                }

                @Override
                public void onComplete(JSONObject data) {
                    showLoadingDialog();
                    presenter.loginByQq(data);
                }

            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (oneKeyHelper != null) {
            oneKeyHelper.handleLoginResult(data);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 清除验证码
     */
    public final void clearLoginFields() {
        // Blanking all three strings means a captcha must be passed again before the gate in the
        // login click lets a login through.
        geetestChallenge = "";
        geetestValidate = "";
        geetestSeccode = "";
    }

    /**
     * Passes time straight to getLoginToken; initPhoneAuth calls this with 5000.
     */
    public void startPhoneAuthLogin(int time) {
        phoneAuthHelper.getLoginToken(mActivity, time);
        showLoading();
    }

    /**
     * Needs tokenListener from initOneKeyAuth and phoneLoginHelper from fetchPhoneAuthInfo,
     * because configure is called on it before the token request starts.
     */
    public final void initPhoneAuth() {
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(AppState.getContext(), tokenListener);
        // 配置授权页配置信息
        phoneLoginHelper.configure();
        startPhoneAuthLogin(5000);
    }

    /**
     * fetchPhoneAuthInfo overwrites this with the server's secret before initOneKeyAuth is called.
     */
    public String authSecret = "YOUR_AUTH_SDK_SECRET";
    public void initOneKeyAuth(String authSecret) {
        // Both callbacks close the loading dialog first and swallow parse errors. A success code
        // of "600000" sends the token to loginWithToken and detaches the listener. "600001" is
        // only logged, and other success codes do nothing.
        tokenListener = new TokenResultListener() {
            @Override
            public void onTokenSuccess(String s) {
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    if ("600001".equals(tokenRet.getCode())) {
                        Log.i("TAG", "唤起授权页成功：" + s);
                    }
                    if ("600000".equals(tokenRet.getCode())) {
                        Log.i("TAG", "获取token成功：");
                        loginWithToken(tokenRet.getToken());
                        phoneAuthHelper.setAuthListener(null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onTokenFailed(String s) {
                Log.e("LoginFragment", "获取token失败：" + s);
                hideLoadingDialog();
                try {
                    TokenRet tokenRet = TokenRet.fromJson(s);
                    // "700000" shows a cancel toast, and any other code shows the SDK's own
                    // message. The listener is detached on every failure, even when parsing
                    // throws.
                    if ("700000".equals(tokenRet.getCode())) {
                        Toast.makeText(getHostActivity(), "一键登录取消", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getHostActivity(), tokenRet.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                phoneAuthHelper.setAuthListener(null);
            }
        };
        // The helper is built with the listener above, SDK logging is switched on and the fetched
        // secret is applied; the token request itself starts later in initPhoneAuth.
        phoneAuthHelper = PhoneNumberAuthHelper.getInstance(mActivity, tokenListener);
        phoneAuthHelper.getReporter().setLoggerEnable(true);
        phoneAuthHelper.setAuthSDKInfo(authSecret);
    }

    /**
     * Gson returns null for a missing or empty config, and then every button keeps its layout
     * state. Each login button shows only when its flag is exactly 1. The row and its divider hide
     * only when all three flags are exactly 0: with qq=2, wx=0, phone=0 all three buttons hide but
     * the row stays visible.
     */
    public final void applyLoginOauthVisibility() {
        XsyConfigBean xsyConfigBean = jsonParser.fromJson(ApiPreferences.getXsyConfig(), XsyConfigBean.class);
        if (xsyConfigBean == null) {
            Log.e("LoginFragment", "xsy config is null");
            return;
        }
        if (xsyConfigBean.getApp_login_qq() == 1) {
            mQqLoginOauth.setVisibility(View.VISIBLE);
        } else {
            mQqLoginOauth.setVisibility(View.GONE);
        }
        if (xsyConfigBean.getApp_login_wx() == 1) {
            mWeichatLoginOauth.setVisibility(View.VISIBLE);
        } else {
            mWeichatLoginOauth.setVisibility(View.GONE);
        }
        if (xsyConfigBean.getPhone_number() == 1) {
            onephoneLoginOauth.setVisibility(View.VISIBLE);
        } else {
            onephoneLoginOauth.setVisibility(View.GONE);
        }

        if (xsyConfigBean.getApp_login_qq() == 0
                && xsyConfigBean.getApp_login_wx() == 0
                && xsyConfigBean.getPhone_number() == 0) {
            tripartite_login.setVisibility(View.GONE);
            ivLine.setVisibility(View.GONE);
        } else {
            tripartite_login.setVisibility(View.VISIBLE);
            ivLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the one-key token to the server. On status 1 the returned account takes its loginUser
     * from its account field, is stored in AppState and goes through the same autoLogin path as a
     * saved account; other statuses are ignored.
     */
    public void loginWithToken(String token) {
        Map<String, Object> params = new TreeMap<>();
        params.put("token", token);
        loginApi.login(params).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(mActivity, httpHelper) {
            @Override
            public void handleResult(BaseEntity entity) {
                if (entity.getStatus() == 1) {
                    Account account = LoginFragment.this.jsonParser.fromJson(entity.getData().toString(), Account.class);
                    account.setLoginUser(account.account);
                    AppState.getInstance().setAccount(account);
                    DebugLog.logError("LoginFragment", account.toString());
                    LoginFragment.this.presenter.autoLogin(account);
                }
            }
        });
    }
}
