/*
 * Singleton implementation of the login contract that sends each call to a network or
 * local-account source, runs it on the I/O scheduler and delivers results on the Android main
 * thread through io_main. Most methods only forward. The login-style calls (login, loginBySms,
 * threeBind, verifyLogin, both autoLogin forms and getThirdPartyInfo) also inspect the returned
 * account in a step before io_main, make it the application's signed-in account and persist it;
 * most of them also start IM login through easeLogin. Saves made in those steps are
 * fire-and-forget: their outcome is only logged and never reaches the caller's subscriber.
 * getThirdPartyInfo writes through the account DAO directly in saveLoginAccountToDb, which also
 * clears the current flag on other rows.
 */
package com.app.lg4e.model;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import app.core.AppState;
import app.base.ui.LoadingSubscriber;
import app.common.util.LogUploadManager;
import app.common.util.DebugLog;

import app.core2.login.common.NoOpCallback;
import app.core2.ChatManager;

import org.greenrobot.greendao.query.QueryBuilder;

import android.text.TextUtils;
import android.util.Log;

import com.app.lg4e.model.impl.net.LgNetContract;
import com.app.lg4e.model.impl.net.LoginRegister;
import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.lg4e.model.impl.local.AccountImpl;
import common.app.lg4e.model.impl.local.LgLocalContract;
import common.app.model.CommonDataRepository;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginDataRepository implements LoginDataContract {
    public static final String TAG = "LoginDataRepository";
    /**
     * Created lazily by getInstance under a class lock. The second null check inside the lock
     * makes racing callers build only one instance.
     */
    public static LoginDataRepository mModelRepository;
    /**
     * Used only by saveLoginAccountToDb; all other persistence goes through mLocalContract.
     */
    public AccountDao mAccountDao = DBHelper.getInstance().getAccountDao();
    /**
     * Holds the in-memory signed-in account that the login paths overwrite.
     */
    public AppState application = AppState.getInstance();
    public LgNetContract mNetContract = new LoginRegister();
    public LgLocalContract mLocalContract = new AccountImpl();

    public static LoginDataRepository getInstance() {
        if (mModelRepository == null) {
            synchronized (LoginDataRepository.class) {
                if (mModelRepository == null) {
                    mModelRepository = new LoginDataRepository();
                }
            }
        }
        return mModelRepository;
    }


    @Override
    public void autoLogin(LoadingSubscriber<String> subscriber) {
        // A stored account qualifies only with both a non-empty innerAccount and a non-empty
        // access token. It becomes the app account before the network check, and the server reply
        // then decides what gets saved.
        mLocalContract.getAutoLoginAccount().
                flatMap(account -> {
                    if (null != account && !TextUtils.isEmpty(account.innerAccount)
                            && !TextUtils.isEmpty(account.getAccessToken())) {
                        application.setAccount(account);
                        return mNetContract.autoLogin().doOnNext(new Consumer<String>() {
                            @Override
                            public void accept(String token) throws Exception {
                                if (!TextUtils.isEmpty(token)) {
                                    // A reply of "true" keeps the stored token. Any other reply
                                    // replaces the token only if it is longer than 10 characters,
                                    // so an 8-character reply leaves the token unchanged, yet IM
                                    // login and the save still happen.
                                    if ("true".equals(token)) {
                                        //返回true时不更改accessToken
                                    } else {
                                        if (token.length() > 10) {
                                            //更新accessToken
                                            account.setAccessToken(token);
                                        }
                                    }
                                    easeLogin(account);
                                    mLocalContract.insertOrUpdateAccount(account).subscribe(
                                            value -> {
                                                success(value);
                                            }, ex -> failure(ex)
                                    );
                                } else {
                                    // An empty reply clears the token field before saving and
                                    // skips IM login.
                                    account.accessToken = "";
                                    mLocalContract.insertOrUpdateAccount(account).subscribe(
                                            value -> {
                                                success(value);
                                            }, ex -> failure(ex)
                                    );
                                }
                            }
                        });
                    }
                    // Reached only when the stored account is null or lacks an innerAccount or
                    // token. The subscriber then gets an empty string instead of a server reply.
                    return Observable.just("");
                }).compose(io_main()).subscribe(subscriber);
    }

    private void easeLogin(Account account) {
        //IM登录--检查注册
        CommonDataRepository.getInstance().checkImReg(result -> {
            ChatManager.getInstance().loginWithCallback(account, NoOpCallback.INSTANCE);
        });
        //检查上传log日志
        LogUploadManager.getInstance().checkUploadState();

    }

    @Override
    public void bindUser(Map params, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.bindUser(params).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void checkMobile(String mobile, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.checkMobile(mobile).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void deleteByAccount(Account account, LoadingSubscriber<Boolean> subscriber) {
        mLocalContract.deleteByAccount(account).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void findPwd(String mobile,
                        String password,
                        String verify,
                        String type,
                        String verifyType,
                        LoadingSubscriber<Boolean> subscriber) {
        mNetContract.findPwd(mobile, password, verify, type, verifyType).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void findPwdByEmail(String email,
                               String password,
                               String verify,
                               String type,
                               LoadingSubscriber<Boolean> subscriber) {
        mNetContract.findPwdEmail(email, password, verify, type).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void findPwdByMibao(String name, String password, String mibao, String type, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.findPwdMibao(name, password, mibao, type).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getAccounts(LoadingSubscriber<List<Account>> subscriber) {
        mLocalContract.getAccounts().compose(io_main()).subscribe(subscriber);
    }

    @Override
    public Account getCurrentAccount() {
        return mLocalContract.getCurrentAccount();
    }

    @Override
    public void getEmailVerify(String email, int isNew, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.getEmailVerify(email, isNew).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getGeetestConf(LoadingSubscriber<JSONObject> subscriber) {
        mNetContract.getGeetestConf().compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getIntroducer(Map<String, String> params, LoadingSubscriber<List<String>> subscriber) {
        mNetContract.getIntroducer(params).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getRegisterRule(LoadingSubscriber<String> subscriber) {
        mNetContract.getRegisterRule().compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getThirdPartyInfo(Map params, LoadingSubscriber<Account> subscriber) {
        // The account is adopted only when status is 1 and it does not displace a different
        // signed-in user. For example, with a signed-in userName "a", a result for "b" still
        // reaches the subscriber but is neither stored nor made current. A result for "a", or any
        // result when no one is signed in, is adopted.
        mNetContract.getThirdPartyInfo(params).doOnNext(account -> {
            Account signedInAccount = application.getAccount();
            if (account.status == 1 &&
                    (null == signedInAccount || TextUtils.isEmpty(signedInAccount.userName)
                            || signedInAccount.userName.equals(account.userName))) {
                application.setAccount(account);
                // Falls back to userName so that the saved row always carries a login name.
                if (TextUtils.isEmpty(account.getLoginUser())) {
                    account.setLoginUser(account.getUserName());
                }
                //保存到数据库
                saveLoginAccountToDb(account);
            }
        }).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getUserInfo(String url, String innerAccount, LoadingSubscriber<UserInfo> subscriber) {
        mNetContract.getUserInfo(url, innerAccount).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void getVerify(String mobile, int isNew, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.getVerify(mobile, isNew).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void insertOrUpdateAccount(Account userBean, LoadingSubscriber<Boolean> subscriber) {
        mLocalContract.insertOrUpdateAccount(userBean).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void login(String userName, String password, String geetestChallenge, String geetestValidate, String geetestSeccode, LoadingSubscriber<Account> subscriber) {
        // The returned account is treated as signed in only when innerAccount is set, and the
        // subscriber receives it either way. The typed userName, not the server's value, becomes
        // loginUser. Because doOnNext sits before io_main, these side effects run before the hop
        // to the main thread.
        mNetContract.login(userName, password, geetestChallenge, geetestValidate, geetestSeccode)
                .doOnNext(account -> {
                    if (null != account.innerAccount) {
                        account.setLoginUser(userName);
                        application.setAccount(account);
                        DebugLog.logError(TAG, account.toString());
                        mLocalContract.insertOrUpdateAccount(account).subscribe(value -> success(value), ex -> failure(ex));
                        easeLogin(account);
                    }

                }).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void loginBySms(String mobile, String sms, LoadingSubscriber<Account> subscriber) {
        // Uses the same adoption rule as login, but loginUser is left as the server returned it,
        // and IM login starts before the save.
        mNetContract.loginBySms(mobile, sms).doOnNext(new Consumer<Account>() {
            @Override
            public void accept(Account account) throws Exception {
                if (null != account.innerAccount) {
                    application.setAccount(account);
                    easeLogin(account);
                    mLocalContract.insertOrUpdateAccount(account).subscribe(
                            value -> {
                                success(value);
                            }, ex -> failure(ex)
                    );
                }
            }
        }).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void mobileRequire(LoadingSubscriber<RegisterInfo> subscriber) {
        mNetContract.mobileRequire().compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void register(Map params, LoadingSubscriber<RegisterResultBean> subscriber) {
        mNetContract.register(params).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void registerCheck(Map params, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.registerCheck(params).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void threeBind(Map<String, String> params, LoadingSubscriber<Account> subscriber) {
        // loginUser is taken from the returned account's own userName rather than from anything
        // the caller typed.
        mNetContract.threeBind(params).doOnNext(account -> {
            DebugLog.logError(TAG, "==============================");
            if (null != account.innerAccount) {
                DebugLog.logError(TAG, "==============================222222222222222");
                account.setLoginUser(account.userName);
                application.setAccount(account);
                DebugLog.logError(TAG, account.toString());
                mLocalContract.insertOrUpdateAccount(account).subscribe(value -> success(value), ex -> failure(ex));
                easeLogin(account);
            }
        }).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void verifyEmailCode(String address, String code, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.verifyEmailCode(address, code).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void verifyLogin(String lgName, Map<String, String> params, LoadingSubscriber<Account> subscriber) {
        // The separate lgName argument, not any entry of params, becomes the stored loginUser.
        mNetContract.verifyLogin(params).doOnNext(account -> {
            if (null != account.innerAccount) {
                account.setLoginUser(lgName);
                application.setAccount(account);
                DebugLog.logError(TAG, account.toString());
                mLocalContract.insertOrUpdateAccount(account).subscribe(value -> success(value), ex -> failure(ex));
                easeLogin(account);
            }
        }).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void verifyPhone(Map<String, String> params, LoadingSubscriber<BindBean> subscriber) {
        mNetContract.verifyPhone(params).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void verifySmsCode(String address, String smsCode, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.verifySmsCode(address, smsCode).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void verifySmsCodeValid(String address, String smsCode, LoadingSubscriber<Boolean> subscriber) {
        mNetContract.verifySmsCodeValid(address, smsCode).compose(io_main()).subscribe(subscriber);
    }

    @Override
    public void autoLogin(Account account, LoadingSubscriber<String> subscriber) {
        DebugLog.logError(TAG, String.valueOf(account));
        // Needs only a non-empty innerAccount. Unlike the no-argument form, an access token is not
        // required.
        if (null != account && !TextUtils.isEmpty(account.innerAccount)) {
            // loginUser is reset to userName before the network call, so it is saved that way
            // whatever the reply.
            account.loginUser = account.userName;

            mNetContract.autoLogin().doOnNext(new Consumer<String>() {
                @Override
                public void accept(String token) throws Exception {
                    // Here any non-empty reply other than "true" replaces the access token. This
                    // differs from the no-argument autoLogin.
                    if (!TextUtils.isEmpty(token)) {
                        //更新accessToken
                        if (!"true".equals(token)) {
                            account.setAccessToken(token);
                        }
                        // IM login follows only a non-empty reply; an empty reply clears the token
                        // instead.
                        easeLogin(account);
                    } else {
                        account.accessToken = "";
                    }
                    // Whatever the reply, the account becomes current and is saved, including when
                    // its token was just cleared.
                    application.setAccount(account);
                    mLocalContract.insertOrUpdateAccount(account).subscribe(
                            value -> {
                                success(value);
                            }, ex -> failure(ex)
                    );
                }
            }).compose(io_main()).subscribe(subscriber);
        } else {
            // This path skips io_main, so the empty string reaches the subscriber on the calling
            // thread.
            Observable.just("").subscribe(subscriber);
        }
    }

    /**
     * Receives the result of the fire-and-forget saves and discards it.
     */
    private void success(Object value) {
    }

    private void failure(Throwable ex) {
        // Errors from those saves end here and are only logged, so a failed save never fails the
        // login stream the caller sees.
        DebugLog.logError(TAG, Log.getStackTraceString(ex));
    }

    /**
     * Shared by every method here: the work is subscribed on the I/O scheduler, and downstream
     * events, including onNext and onError for the LoadingSubscriber, arrive on the main thread.
     * Steps placed before compose, such as the doOnNext blocks, run before that hop.
     */
    public static <T> ObservableTransformer<T, T> io_main() {
        return observable -> {
            return observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
        };
    }

    //第三方登录登录到数据库
    private void saveLoginAccountToDb(Account account) {
        if (account == null) {
            return;
        }
        // Runs the DAO work on the I/O scheduler in its own subscription, not tied to the caller's
        // subscriber, so getThirdPartyInfo emits without waiting for this write.
        Observable.fromArray(new Account[]{account}).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // Finds existing rows with the same innerAccount and account pair. How
                        // many come back decides insert, update or replace below.
                        QueryBuilder<Account> sameAccountQuery = mAccountDao.queryBuilder();
                        sameAccountQuery.where(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()),
                                AccountDao.Properties.Account.eq(account.getAccount()));
                        List<Account> list = sameAccountQuery.build().forCurrentThread().list();

                        //谨防多账号场景,将当前账户清空
                        QueryBuilder<Account> queryBuilder = mAccountDao.queryBuilder();
                        // Every row flagged current is reset to 0, so that after this account is
                        // marked it is the only current row. The clearing happens before
                        // validation.
                        queryBuilder.where(AccountDao.Properties.Current.eq("1"));
                        List<Account> accounts = queryBuilder.build().forCurrentThread().list();

                        if (null != accounts && accounts.size() > 0) {
                            for (int i = 0; i < accounts.size(); i++) {
                                accounts.get(i).setCurrent(0);
                            }
                            mAccountDao.updateInTx(accounts);
                        }

                        // Creation time is stored in whole seconds; for example, 1234567 ms
                        // becomes 1234.
                        account.setCreateTime(System.currentTimeMillis() / 1000);
                        // An account missing any required field is dropped without an error:
                        // nothing is inserted or updated.
                        if (!validate(account)) {
                            return;
                        }
                        account.setCurrent(1);
                        // Sets the app account again, now from the I/O thread, after
                        // getThirdPartyInfo already set it.
                        AppState.getInstance().setAccount(account);
                        if (list == null || list.size() == 0) {
                            DebugLog.logDebug("log", "insert account");
                            mAccountDao.insert(account);
                        } else {
                            DebugLog.logDebug("log", "update account");
                            // With one match, its id is reused so that update overwrites that row
                            // instead of adding a second one.
                            if (list.size() == 1) {
                                account.setId(list.get(0).getId());
                                mAccountDao.update(account);
                            } else {
                                // With several matches, all of them are deleted and one fresh row
                                // is inserted, collapsing the duplicates into a single row.
                                mAccountDao.deleteInTx(list);
                                mAccountDao.insert(account);
                            }
                        }
                    }
                });
    }

    /**
     * Returns true only when the account and its access token, innerAccount, account, nickName and
     * createTime are all non-null. Empty strings pass these checks.
     */
    private boolean validate(Account account) {
        if (account != null) {
            if (account.getAccessToken() == null) {
                return false;
            }
            if (null == account.getInnerAccount()) {
                return false;
            }
            if (null == account.getAccount()) {
                return false;
            }
            if (null == account.getNickName()) {
                return false;
            }
            if (null == account.getCreateTime()) {
                return false;
            }
        } else {
            return false;
        }

        return true;
    }

}
