/*
 * Presents the login screen by turning each user action into a repository call. Each action fills
 * a TreeMap of request parameters, builds a LoadingSubscriber whose onData or onError reports back
 * to LoginView, passes it to LoginDataRepository, and adds it to the CompositeDisposable.
 * destroy() disposes that set and nulls the view, which is why most callbacks first check view for
 * null. The accounts list comes from the caller and is changed in place before the view is told to
 * refresh. QQ and WeChat logins branch on the returned status, while password login can turn a
 * server error into a verification dialog.
 */
package app.login.account;

import io.reactivex.disposables.CompositeDisposable;

import app.base.ui.LoadingSubscriber;

import app.common.util.DebugLog;
import app.common.util.NetworkUtils;
import app.captcha.request.Md5Utils;

import android.text.TextUtils;
import android.util.Log;

import com.app.lg4e.model.LoginDataRepository;
import com.app.lg4e.pojo.LoginVerifyBean;
import com.calberel.app.R;

import common.app.im.exception.RemoteServerException;
import common.app.im.model.base.RequstData;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginPresenter {

    private LoginView view;
    /**
     * Held by reference, so clearing or removing here changes the caller's list too.
     */
    private List<Account> accounts;
    private LoginDataRepository repository;
    /**
     * Collects every subscriber started by this presenter so that destroy() can dispose all
     * pending requests in one call.
     */
    private CompositeDisposable disposables;


    public LoginPresenterImpl(LoginView view, List<Account> accounts) {
        this.view = view;
        // Registers this presenter with the view before the remaining fields are set, so the view
        // must not call back into the presenter from accept.
        view.accept(this);
        this.accounts = accounts;
        repository = LoginDataRepository.getInstance();
        disposables = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void loginByWeChat(String code) {
        Map<String, String> parameter = new TreeMap<>();
        parameter.put("type", "weixin");
        parameter.put("code", code);
        LoadingSubscriber<Account> subscriber = new LoadingSubscriber<Account>() {
            @Override
            public void showError(Throwable e) {
                super.showError(e);
                view.onThirdPartyFailed();
            }

            @Override
            public void onData(Account account) {
                if (view == null) {
                    return;
                }
                // Marks the account's login source before it is handed to the bind or
                // existing-account screen.
                account.type = "weixin";
                int status = account.status;
                // Status 0 opens the bind screen and status 1 reports an existing account; any
                // other status produces no view call.
                if (status == 0) {
                    view.navigateToBind(account);
                } else if (status == 1) {
                    view.onExistingAccount(account);
                }
            }
        };

        repository.getThirdPartyInfo(parameter, subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void sendSmsCode(String phone) {
        String msg = view.getContext().getString(R.string.hold_on);
        // Unlike the other subscribers, this one is given the view and a "hold on" message through
        // its constructor.
        LoadingSubscriber<Boolean> subscriber = new LoadingSubscriber<Boolean>(view, msg) {
            @Override
            public void onData(Boolean account) {
                if (view == null) {
                    return;
                }
                view.showMsg(R.string.app_getcode_success);
            }
        };
        // Uses the same type argument, 0, that sendEmailCode passes for email codes.
        repository.getVerify(phone
                , 0, subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void loginByQq(JSONObject object) {
        // A null auth result returns at once, with no request and no failure callback.
        if (object == null) {
            return;
        }
        Map<String, String> parameter = new TreeMap<>();
        String openid = null;
        // If "openid" is missing, the exception is only printed and a null openid is still put
        // into the parameters.
        try {
            openid = object.getString("openid");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        parameter.put("type", "qq");
        parameter.put("openid", openid);

        LoadingSubscriber<Account> subscriber = new LoadingSubscriber<Account>() {
            @Override
            public void showError(Throwable e) {
                super.showError(e);
                view.onThirdPartyFailed();
            }

            @Override
            public void onData(Account account) {
                if (view == null) {
                    return;
                }
                if (account == null) {
                    return;
                }
                account.type = "qq";
                int status = account.status;
                if (status == 0) {
                    // These locals shadow the outer openid and reread the same object, so the bind
                    // screen gets fresh values even if the first read failed.
                    String openid = null;
                    String name = "";
                    String gender = null;
                    String icon = null;
                    // The reads run in order, so a missing key keeps the earlier fields and leaves
                    // the later ones at their defaults. For example, a missing "gender" leaves the
                    // nickname set and gender and icon null. The name starts as "" rather than
                    // null.
                    try {
                        openid = object.getString("openid");
                        name = object.getString("nickname");
                        gender = object.getString("gender");
                        // Maps the two localized gender strings to "0" and "1"; any other value is
                        // passed through unchanged.
                        if (view.getContext().getString(R.string.app_string_49).equals(gender)) {
                            gender = "0";
                        }

                        if (view.getContext().getString(R.string.app_string_50).equals(gender)) {
                            gender = "1";
                        }
                        icon = object.getString("figureurl_qq_2");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    //昵称 icon gender openid
                    account.nickName = name;
                    account.ico = icon;
                    account.gender = gender;
                    account.openid = openid;

                    view.navigateToBind(account);
                } else if (status == 1) {
                    view.onExistingAccount(account);
                }
            }
        };

        repository.getThirdPartyInfo(parameter, subscriber);
        disposables.add(subscriber);
    }


    @Override
    public void loadGeetestConfig(JsonCallback callback) {
        //获取极验证码的配置
        LoadingSubscriber<JSONObject> subscriber = new LoadingSubscriber<JSONObject>() {
            @Override
            public void onData(JSONObject jsonObject) {
                if (view == null) {
                    return;
                }
                // The config is dropped when no callback was given or when the view has already
                // been destroyed.
                if (callback != null) {
                    callback.onResult(jsonObject);
                }
            }
        };

        repository.getGeetestConf(subscriber);
        disposables.add(subscriber);
    }


    @Override
    public void destroy() {
        if (disposables != null) {
            // Disposing cancels every request still running; a response that arrives anyway finds
            // view null and returns early.
            this.disposables.dispose();
        }
        this.view = null;
    }


    @Override
    public void loadAccounts() {
        LoadingSubscriber<List<Account>> subscriber = new LoadingSubscriber<List<Account>>() {
            // Overrides showError without calling super, so a failed account load is only logged
            // and nothing is shown to the user.
            @Override
            public void showError(Throwable e) {
                DebugLog.logError("WXEntryPresenter", Log.getStackTraceString(e));
            }

            @Override
            public void onData(List<Account> list) {
                if (view == null) {
                    return;
                }
                if (accounts == null) {
                    return;
                }
                // Replaces the contents rather than the list itself, so every holder of the shared
                // reference sees the new accounts.
                accounts.clear();
                accounts.addAll(list);
                DebugLog.logError("WXEntryPresenter", accounts.toString());
                view.refreshAccounts();
            }
        };
        repository.getAccounts(subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void deleteAccount(Account account) {
        LoadingSubscriber<Boolean> subscriber = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean deleted) {
                if (view == null) {
                    return;
                }
                // The local list changes only when the repository confirms the delete, but the
                // view refreshes in both cases.
                if (deleted) {
                    accounts.remove(account);
                }
                view.refreshAccounts();
            }
        };
        repository.deleteByAccount(account
                , subscriber);
        disposables.add(subscriber);
    }

    /**
     * 执行普通登录。
     * 注意：登录类型的区分是根据传进来的参数区分的，email和mobile不用同时传
     */
    @Override
    public void verifyLogin(String name, String psw, String mobile, String email, String googleCode) {
        // With no network the method returns before hashing the password or showing loading, so no
        // request is started.
        boolean connected = NetworkUtils.isNetworkConnected(view.getActivity());
        if (!connected) {//无网络
            view.showErrorMsg(R.string.net_error);
            return;
        }

        //加密密码
        String password = Md5Utils.encode(psw);
        Map<String, String> parameters = new TreeMap<>();

        parameters.put("name", name);
        parameters.put("passwd", password);
        parameters.put("guid", "");
        parameters.put("guid", "");
        // TextUtils.isEmpty treats both null and "" as empty, so blank optional codes are left out
        // of the request entirely.
        if (!TextUtils.isEmpty(googleCode)) {
            parameters.put("google", googleCode);
        }
        if (!TextUtils.isEmpty(email)) {
            parameters.put("email", email);
        }

        if (!TextUtils.isEmpty(mobile)) {
            parameters.put("mobile", mobile);
        }

        // Loading is shown before the request starts; onData and onError each hide it.
        view.showLoading();

        LoadingSubscriber<Account> subscriber = new LoadingSubscriber<Account>() {
            @Override
            public void onData(Account account) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                // A login counts as successful only when innerAccount is present and non-empty.
                // Otherwise showLoginError is called with an empty tip.
                if (account == null || TextUtils.isEmpty(account.innerAccount)) {
                    view.showLoginError("");
                } else {
                    view.navigateToMain();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.showError(e);

                view.hideLoading();
            }
        };

        repository.verifyLogin(name, parameters, subscriber);
        disposables.add(subscriber);
    }

    @Override
    public void login(String userName, String password, String geetestChallenge, String geetestValidate, String geetestSeccode) {
        boolean connected = NetworkUtils.isNetworkConnected(view.getActivity());
        if (!connected) {//无网络
            view.showErrorMsg(R.string.net_error);
            return;
        }

        view.showLoading();

        LoadingSubscriber<Account> subscriber = new LoadingSubscriber<Account>() {
            @Override
            public void onData(Account account) {
                if (view == null) {
                    return;
                }
                view.hideLoading();
                if (account == null || TextUtils.isEmpty(account.innerAccount)) {
                    view.showLoginError("");
                } else {
                    // A weak-password flag of 1 shows the weak-password dialog instead of opening
                    // the main screen.
                    if (account.is_weak_pwd == 1) {
                        view.showWeakPasswordDialog();
                    } else {
                        view.navigateToMain();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }

                view.hideLoading();
                // The server's details arrive as the cause of the error, so only a
                // RemoteServerException cause can lead to the verification dialog.
                Throwable cause = e.getCause();
                if (cause instanceof RemoteServerException) {
                    RemoteServerException exception = (RemoteServerException) cause;
                    if (exception != null) {
                        Object mData = exception.mData;
                        if (mData != null) {
                            try {
                                // Serializing mData to JSON and parsing it back is how an untyped
                                // payload is converted into a LoginVerifyBean.
                                String jsonBody = RequstData.mGson.toJson(mData);
                                LoginVerifyBean data = RequstData.mGson.fromJson(jsonBody, LoginVerifyBean.class);
                                if (data != null) {
                                    int checkGoogle = data.checkGoogle;
                                    int checkSms = data.checkSms;
                                    int checkEmail = data.checkEmail;
                                    // A dialog is shown only when at least one check equals 1. For
                                    // example, checkSms=1 with the others 0 passes bindPhone true
                                    // and bindGoogle and bindEmail false.
                                    if (checkGoogle != 1 && checkSms != 1 && checkEmail != 1) {
                                        super.showError(e);
                                    } else { //需要弹出验证窗口
                                        view.showVerifyDialog(
                                                userName
                                                , password
                                                , checkGoogle == 1
                                                , checkSms == 1
                                                , checkEmail == 1

                                                , data.email
                                                , data.mobile
                                                , data.country_code);

                                    }
                                } else {
                                    super.showError(e);
                                }
                                // Returning here stops the final showError from running a second
                                // time; if the conversion throws, control falls through to it
                                // instead.
                                return;
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                super.showError(e);
            }
        };
        repository.login(userName, password, geetestChallenge, geetestValidate, geetestSeccode, subscriber);
        disposables.add(subscriber);

    }

    @Override
    public void autoLogin(Account account) {
        // The loading indicator is shown without a view null check, so this method expects a live
        // view.
        view.showLoading();
        LoadingSubscriber<String> subscriber = new LoadingSubscriber<String>() {
            @Override
            public void onError(Throwable e) {
                super.showError(e);
                // On failure the account is still saved with a cleared token, then the account
                // list is reloaded.
                if (account != null) {
                    saveAccount(account);
                }
                view.hideLoading();

            }

            @Override
            public void onData(String token) {
                if (view == null) return;

                // A non-empty token opens the main screen. An empty token hides loading and saves
                // the account instead.
                if (!TextUtils.isEmpty(token)) {
                    //跳转首页
                    view.hideLoading();
                    view.navigateToMain();
                } else {
                    view.hideLoading();
                    // 保存数据
                    if (account != null) {
                        saveAccount(account);
                    }
                }
            }
        };
        this.repository.autoLogin(account, subscriber);
        disposables.add(subscriber);
    }

    /**
     * Requests an email code with type 0.
     */
    @Override
    public void sendEmailCode(String email) {
        // Uses a subscriber without the view or message, unlike sendSmsCode; success shows the
        // same "code sent" message.
        LoadingSubscriber<Boolean> subscriber = new LoadingSubscriber<Boolean>() {
            @Override
            public void onData(Boolean account) {
                if (view == null) {
                    return;
                }
                view.showMsg(R.string.app_getcode_success);
            }
        };
        repository.getEmailVerify(email, 0, subscriber);
        disposables.add(subscriber);
    }


    //保存account
    private void saveAccount(Account account) {
        // Clears the token on the caller's own Account object before it is stored, so it is blank
        // afterwards.
        account.accessToken = "";
        LoadingSubscriber<Boolean> subscriber = new LoadingSubscriber<Boolean>() {
            // The empty override means a failed save shows nothing and does not reload the
            // accounts.
            @Override
            public void showError(Throwable e) {
            }

            @Override
            public void onData(Boolean account) {
                // After saving, the stored account list is reloaded through loadAccounts, which
                // refreshes the view.
                LoginPresenterImpl.this.loadAccounts();
            }
        };
        repository.insertOrUpdateAccount(account, subscriber);
        disposables.add(subscriber);
    }

}
