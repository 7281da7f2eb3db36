/*
 * Builds login, registration and SMS requests with BaseImpl.getRequest and sends them through the
 * Retrofit LoginRegisterService. Login results also update local state in two places: the greenDAO
 * account table, where Current "1" marks the logged-in row, and AppState's in-memory account.
 * saveLoginAccountToDb clears old flags, validates the account, marks it current and inserts or
 * updates it on an io thread. So subscribers get the result before the save finishes. reSetAccount
 * clears both places after a failed password login.
 */
package com.app.model.impl;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import app.core.AppState;
import app.common.util.DebugLog;

import org.greenrobot.greendao.query.QueryBuilder;

import com.app.model.ModelContact;
import com.app.model.net.service.LoginRegisterService;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.RegisterRequest;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.concurrent.Callable;

public class LoginRegisterImpl extends BaseImpl
        implements ModelContact.LoginRegister {

    public LoginRegisterService mLoginRegisterService = null;

    /**
     * The same account table that AccountDaoImpl reads, so flags written here decide what
     * getLoginAccount returns.
     */
    public AccountDao mAccountDao = DBHelper.getInstance().getAccountDao();

    public LoginRegisterImpl() {
        mLoginRegisterService = mRetrofit.create(LoginRegisterService.class);
    }

    /**
     * Runs synchronously on whatever thread delivers the login result, since it is called from
     * doOnNext.
     */
    private void reSetAccount() {
        AccountDao dao = mAccountDao;
        QueryBuilder<Account> builder = dao.queryBuilder();
        builder.where(AccountDao.Properties.Current.eq("1"));
        List<Account> accounts = builder.build().forCurrentThread().list();
        // With no current rows, the transaction is skipped, but AppState is still cleared below.
        if (accounts != null && accounts.size() > 0) {
            for (int i = 0; i < accounts.size(); i++) {
                accounts.get(i).setCurrent(0);
            }
            dao.updateInTx(accounts);
        }
        AppState.getInstance().clearAccount();
    }

    /**
     * 验证账号是否合法
     */
    private boolean validate(Account account) {
        // Requires non-null access token, inner account, account, nickname and create time; empty
        // strings still pass, and a null account is rejected.
        if (null != account) {
            if (account.getAccessToken() == null) {
                return false;
            }
            if (account.getInnerAccount() == null) {
                return false;
            }
            if (account.getAccount() == null) {
                return false;
            }
            if (account.getNickName() == null) {
                return false;
            }
            if (account.getCreateTime() == null) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * 将显示的账号信息保存
     */
    private void saveLoginAccountToDb(Result<Account> result) {
        // fromArray over the single data item plus subscribeOn moves the query and write to an io
        // thread, so this returns before anything is saved.
        Observable.fromArray(result.getData())
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(Account account) throws Exception {
                        // Looked up before the current flags are cleared, so it finds earlier rows
                        // for the same inner account and account whatever their flag.
                        QueryBuilder<Account> sameAccountQuery = mAccountDao.queryBuilder();
                        sameAccountQuery.where(AccountDao.Properties.InnerAccount.eq(account.getInnerAccount()),
                                AccountDao.Properties.Account.eq(account.getAccount()));
                        List<Account> sameAccounts = sameAccountQuery.build().forCurrentThread().list();

                        //去除上次登录的记录
                        QueryBuilder<Account> dao = mAccountDao.queryBuilder();
                        // Old current flags are cleared before validation, so even an account that
                        // fails validation leaves no row marked current.
                        dao.where(AccountDao.Properties.Current.eq("1"));
                        List<Account> accounts = dao.build().forCurrentThread().list();
                        if (accounts != null && accounts.size() > 0) {
                            for (int i = 0; i < accounts.size(); i++) {
                                accounts.get(i).setCurrent(0);
                            }
                            mAccountDao.updateInTx(accounts);
                        }
                        // Stored in seconds: for example, 90500 ms becomes 90; this also means the
                        // create-time check in validate always passes here.
                        account.setCreateTime(System.currentTimeMillis() / 1000L);
                        //有有效信息的时候才会进行记录保存
                        if (!validate(account)) {
                            return;
                        }
                        account.setCurrent(1);//记录的最新账户进行登录
                        // AppState only changes once validation has passed.
                        AppState.getInstance().setAccount(account);//保存本次账号
                        DebugLog.logDebug("log", "save Account=" + account.toString());
                        // Zero matches insert a new row; one match copies its id so update
                        // overwrites that row; several matches are all deleted and replaced by one
                        // fresh row.
                        if (sameAccounts == null || sameAccounts.size() == 0) {
                            DebugLog.logDebug("log", "insert account");
                            mAccountDao.insert(account);
                        } else {
                            DebugLog.logDebug("log", "update account");
                            if (sameAccounts.size() == 1) {
                                account.setId(sameAccounts.get(0).getId());
                                mAccountDao.update(account);
                            } else {
                                mAccountDao.deleteInTx(sameAccounts);
                                mAccountDao.insert(account);
                            }
                        }
                    }
                });
    }

    @Override
    public Observable<Result<Account>> autoLogin() {
        // Without an in-memory account it emits status 0 with "no login records" and makes no
        // network call.
        Account account = AppState.getInstance().getAccount();
        if (account == null) {
            return Observable.fromCallable(new Callable<Result<Account>>() {
                @Override
                public Result<Account> call() throws Exception {
                    Result<Account> result = new Result<>();
                    result.setStatus(0);
                    result.setInfo("no login records");
                    return result;
                }
            });
        }
        // No extra keys are added; the server sees only what getRequest puts in by default.
        Request request = getRequest(null, null);
        // The server's status and info are kept, but data is replaced with the locally held
        // account, so that object is what gets saved again.
        return mLoginRegisterService.autoLogin(request.map).map(new Function<Result, Result<Account>>() {
            @Override
            public Result<Account> apply(Result result) throws Exception {
                Result res = new Result();
                res.setStatus(result.getStatus());
                res.setInfo(result.getInfo());
                res.setData(account);
                return (Result<Account>) res;
            }
        }).doOnNext(result -> {
            // Only a successful result with data re-saves the account; failure leaves local state
            // as it was.
            if (result != null && result.isSuccess() && result.getData() != null) {
                saveLoginAccountToDb(result);
            }
        });
    }

    @Override
    public Observable<Result> findPwd(String phone, String pwd, String smsCode) {
        // Keys and values pair by index; only the mobile channel is filled, and email is sent as
        // an empty string.
        Request request = getRequest(new String[]{"type", "mode", "mobile", "email", "password", "verify", "verify_type"},
                new String[]{"1", "1", phone, "", pwd, smsCode, "4"});
        return mLoginRegisterService.findPwd(request.map);
    }

    @Override
    public Observable<Result> getRegistSmsVerify(String mobile) {
        // Same endpoint as getSmsVerify, with type "reg" added to mark a registration code.
        Request request = getRequest(new String[]{"mobile", "type"}, new String[]{mobile, "reg"});
        return mLoginRegisterService.getSmsVerify(request.map);
    }

    @Override
    public Observable<Result> getSmsVerify(String mobile) {
        Request request = getRequest(new String[]{"mobile"}, new String[]{mobile});
        return mLoginRegisterService.getSmsVerify(request.map);
    }

    @Override
    public Observable<Result<UserInfo>> getUserInfo(String access_token, String account) {
        // access_token is not sent; the request carries only the username.
        Request request = getRequest(new String[]{"username"}, new String[]{account});
        return mLoginRegisterService.getUserInfo(request.map);
    }

    @Override
    public Observable<Result<Account>> login(String name, String passwd) {
        // APPAUTH is always sent as an empty string.
        Request request = getRequest(new String[]{"name", "passwd", "APPAUTH"}, new String[]{name, passwd, ""});
        // doOnNext runs before the subscriber sees the result; success with null data neither
        // saves nor resets.
        return mLoginRegisterService.login(request.map).doOnNext(result -> {
            if (result != null && result.isSuccess() && result.getData() != null) {
                saveLoginAccountToDb(result);
            } else if (!result.isSuccess()) {
                reSetAccount();
            }
        });
    }

    @Override
    public Observable<Result<Account>> loginBySms(String mobile, String verify) {
        Request request = getRequest(new String[]{"name", "verify", "APPAUTH"}, new String[]{mobile, verify, ""});
        // Unlike password login, a failed SMS login leaves current flags and AppState untouched.
        return mLoginRegisterService.loginBySms(request.map).doOnNext(result -> {
            if (result != null && result.isSuccess() && result.getData() != null) {
                saveLoginAccountToDb(result);
            }
        });
    }

    @Override
    public Observable<Result> register(RegisterRequest registerRequest) {
        // Each request field is read from the matching RegisterRequest getter; the password goes
        // under passwd_one and APPAUTH is empty.
        Request request = getRequest(new String[]{"intro", "nickname", "mobile", "verify", "passwd_one", "APPAUTH"},
                new String[]{registerRequest.getIntro(), registerRequest.getNickname(), registerRequest.getMobile(), registerRequest.getVerify(), registerRequest.getPasswd_one(), ""});
        return mLoginRegisterService.register(request.map);
    }

    @Override
    public Observable<Result> checkSms(String mobile, String verify) {
        // Only checks the code with the server; no local state changes.
        Request request = getRequest(new String[]{"mobile", "verify"}, new String[]{mobile, verify});
        return mLoginRegisterService.checkSms(request.map);
    }

}
