/*
 * Builds each server request by turning parallel key and value arrays, a map or a RechargeWay
 * object into a Request through BaseImpl's getRequest, then hands its map to a CommonApiService
 * created from the inherited Retrofit instance. Most methods return the service observable
 * unchanged. logout instead emits a locally built Result after clearing the current-account flags
 * in the greenDAO store and in AppState. updateUserInfo adds a side effect: after a successful
 * reply it merges the edited profile fields into the stored account and saves it again on an io
 * thread, resetting earlier current rows first.
 */
package common.app.model.impl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.core.AppState;
import app.common.util.DebugLog;

import org.greenrobot.greendao.query.QueryBuilder;

import android.text.TextUtils;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.mall.bean.QuyuguanliSelect;
import common.app.mall.db.City;
import common.app.model.net.service.CommonApiService;
import common.app.pojo.Address;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

public class CommonApiImpl extends BaseImpl implements CommonApiAble {

    /**
     * Built once per instance in the constructor from the inherited mRetrofit.
     */
    public CommonApiService mCommonApiService;

    public CommonApiImpl() {
        this.mCommonApiService = mRetrofit.create(CommonApiService.class);
    }

    @Override
    public Observable<Result<Object>> checkImReg() {
        // No call-specific keys or values are supplied for this request.
        Request request = getRequest(null, null);
        return mCommonApiService.checkImReg(request.map);
    }

    @Override
    public Observable<Result<LogUploadConfig>> checkLogUpload() {
        Request request = getRequest(null, null);
        return mCommonApiService.checkLogUpload(request.map);
    }

    @Override
    public Observable<Result<UserInfo>> getUserInfo(String uid, String type) {
        // Only type is sent, under username; uid is accepted to satisfy the interface but is not
        // used.
        Request request = getRequest(new String[]{"username"}, new String[]{type});
        return mCommonApiService.getUserInfo(request.map);
    }

    @Override
    public Observable<Result<QuyuguanliSelect>> getAreaLists() {
        Request request = getRequest(null, null);

        return mCommonApiService.getAreaList(request.map);
    }

    @Override
    public Observable<Result<List<City>>> getAreaChild(String code, String level) {
        Request request = getRequest(new String[]{"code", "level"}, new String[]{code, level});

        return mCommonApiService.getAreaChild(request.map);
    }

    @Override
    public Observable<Result<Boolean>> getMobileVerify(String code, String mobile) {
        Request request = getRequest(new String[]{}, new String[]{});
        return mCommonApiService.getMobileVerify(request.map);
    }

    @Override
    public Observable<Result> logout() {
        // Observable.create defers the work: nothing is cleared until someone subscribes, and it
        // then runs on the subscribing thread, since no scheduler is set here.
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                Result result = new Result();
                try {
                    // Any exception from the database or AppState is caught and turned into status
                    // 0, so a subscriber gets exactly one Result followed by completion rather
                    // than an error from this step.
                    reSetAccount();
                    result.setStatus(1);
                } catch (Exception e) {
                    result.setStatus(0);
                }
                emitter.onNext(result);
                emitter.onComplete();
            }
        });
    }

    @Override
    public Observable<Result> getSmsVerify(String mobile) {
        Request request = getRequest(new String[]{"mobile"}, new String[]{mobile});
        return mCommonApiService.GetSmsCode(request.map);
    }

    @Override
    public Observable<Result<List<Number>>> getStatusCount(String payStatus) {
        Request request = getRequest(new String[]{"status"}, new String[]{payStatus});
        return mCommonApiService.getStatusCount(request.map);
    }

    @Override
    public Observable<Result<OrderPayRule>> getPrePayConf(String tname, String ids) {
        Request request = getRequest(new String[]{"tname", "ids"}, new String[]{tname, ids});
        return mCommonApiService.getPrePayConf(request.map);
    }

    @Override
    public Observable<Result<PayParams>> payOrder(Map logMap) {
        Request request = getRequest(logMap);
        return mCommonApiService.payOrder(request.map);
    }

    @Override
    public Observable<Result<RechargeWay.RecharRule>> getRecharRule() {
        Request request = getRequest(new String[]{"type"}, new String[]{"app"});
        return mCommonApiService.getRecharRule(request.map);
    }

    @Override
    public Observable<Result<PayParams>> createPayNo(RechargeWay logMap) {
        Request request = getRequest(logMap);
        return mCommonApiService.createPayNo(request.map);
    }

    @Override
    public Observable<Result> getPayStatus(String payNo) {
        Request request = getRequest(new String[]{"pay_no"}, new String[]{payNo});
        return mCommonApiService.getPayStatus(request.map);
    }

    @Override
    public Observable<Result<List<Address>>> getAdrList() {
        Request request = getRequest(null, null);
        return mCommonApiService.getAdrList(request.map);
    }

    @Override
    public Observable<Result> getEmailVerify(String mobile_or_email, String type) {
        Request request = getRequest(new String[]{"email", "type"}, new String[]{mobile_or_email, type});
        return mCommonApiService.getEmailVerify(request.map);
    }

    @Override
    public Observable<Result> verifyEmailCode(String account, String verify, String type) {
        Request request = getRequest(new String[]{"email", "verify", "type"}, new String[]{account, verify, type});
        return mCommonApiService.verifyEmailCode(request.map);
    }


    @Override
    public Observable<Result> verifySmsCode(String account, String verify, String code, String type) {
        // A null code throws NullPointerException here, before any request is built; for a
        // non-null code, every plus sign is removed, so "+1" is sent as "1".
        code =code.replace("+","");

        Request request = getRequest(new String[]{"mobile", "verify", "mobile_code","type"}, new String[]{account, verify, code, type});
        return mCommonApiService.verifySmsCode(request.map);
    }

    @Override
    public Observable<Result> getSmsVerify(String mobile, String account, String type) {

        // A null or empty account falls back to the logged-in account's country_code; the string
        // concatenation turns that field into text whatever its type.
        if (TextUtils.isEmpty(account)) {
            if (AppState.getInstance().getAccount() != null) {
                account = "" + AppState.getInstance().getAccount().country_code;
            } else {
                account = "";
            }
        }
        // account is non-null at this point, because the branch above replaces an empty one;
        // removing every plus sign sends "+1" as "1".
        account =account.replace("+","");
        Request request = getRequest(new String[]{"mobile", "mobile_code","type"}, new String[]{mobile, account,type});
        return mCommonApiService.getSmsVerify(request.map);
    }

    @Override
    public Observable<Result> updateUserInfo(Account user) {
        // Keys and values are parallel arrays matched by position, so a new field must go in at
        // the same index in both; for example the fifth key, province, pairs with getProvince().
        Request request = getRequest(
                new String[]{"avatar", "nickname", "sex", "birthday", "province", "city", "county", "town", "province_code", "city_code", "county_code", "town_code", "address", "synopsis"},
                new String[]{user.getIco(), user.getNickName(), user.getGender(), user.getBirthday(), user.getProvince(), user.getCity(), user.getCounty(),
                        user.getTown(), user.getProvince_code(), user.getCity_code(), user.getCounty_code(), user.getTown_code(), user.getAddress(), user.getSynopsis()
                }
        );

        // doOnNext sits inside the returned stream, so the local update happens only after a
        // caller subscribes, and on the thread that delivers the reply.
        return mCommonApiService.updateUserInfo(request.map)
                .doOnNext(result -> {
            // Both success and a non-null data payload are required; a success with no data leaves
            // the stored account untouched.
            if (result != null && result.isSuccess() && result.getData() != null) {
                Account accountDb = AppState.getInstance().getAccount();
                if (accountDb != null) {
                    // Only non-empty values overwrite the stored copy, so a blank avatar in the
                    // request does not erase the local one; the ten address-related fields sent
                    // above are not copied locally.
                    if (!TextUtils.isEmpty(user.getIco())) {
                        accountDb.setIco(user.getIco());
                    }

                    //更新昵称
                    if (!TextUtils.isEmpty(user.getNickName())) {
                        accountDb.setNickName(user.getNickName());
                    }

                    //更新性别
                    if (!TextUtils.isEmpty(user.getGender())) {
                        accountDb.setGender(user.getGender());
                    }

                    //更新生日
                    if (!TextUtils.isEmpty(user.getBirthday())) {
                        accountDb.setBirthday(user.getBirthday());
                    }

                    // The merged AppState account is saved again asynchronously; if it fails
                    // validate there, the database write is skipped.
                    saveLoginAccountToDb(accountDb);

                }
            }
        });
    }


    /**
     * Marks every row whose Current is "1" as not current in one transaction, then drops the
     * in-memory account; when no row matches, the update is skipped but AppState is still cleared.
     */
    private void reSetAccount() {
        //清空数据库的登录状态
        AccountDao accountDao = DBHelper.getInstance().getAccountDao();
        QueryBuilder<Account> queryBuilder = accountDao.queryBuilder();
        // Both this method and saveLoginAccountToDb find the logged-in row by comparing Current
        // with "1".
        queryBuilder.where(AccountDao.Properties.Current.eq("1"));
        List<Account> list = queryBuilder.build().forCurrentThread().list();
        if (list != null && list.size() > 0) {
            for (int index = 0; index < list.size(); index++) {
                Account record = list.get(index);
                record.setCurrent(0);
            }
            //更新
            accountDao.updateInTx(list);
        }
        AppState.getInstance().clearAccount();

    }

    //保存到本地
    private void saveLoginAccountToDb(Account user) {
        if (user == null) return;

        AccountDao accountDao = DBHelper.getInstance().getAccountDao();
        // The work runs on an io thread and this method returns at once, so the caller cannot tell
        // when the write finishes.
        Observable.fromArray(user)
                .subscribeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<Account>() {
                    @Override
                    public void accept(final Account item) throws Exception {

                        QueryBuilder<Account> queryBuilder = accountDao.queryBuilder();
                        // Existing rows are matched on both inner account and account; the lookup
                        // runs before the current flags are reset, so it sees the rows as they
                        // were.
                        queryBuilder.where(AccountDao.Properties.InnerAccount.eq(item.getInnerAccount()),
                                AccountDao.Properties.Account.eq(item.getAccount()));
                        final List<Account> matching = queryBuilder.build().forCurrentThread().list();

                        //将注册用户的所有状态默认设置为未登录
                        QueryBuilder<Account> currentQueryBuilder = accountDao.queryBuilder();
                        currentQueryBuilder.where(AccountDao.Properties.Current.eq("1"));
                        List<Account> currentAccounts = currentQueryBuilder.build().forCurrentThread().list();

                        if (currentAccounts != null && currentAccounts.size() > 0) {
                            for (int index = 0; index < currentAccounts.size(); index++) {
                                Account record = currentAccounts.get(index);
                                record.setCurrent(0);
                            }
                            //更新
                            accountDao.updateInTx(currentAccounts);
                        }

                        // Seconds since the epoch; because it is set here, validate's
                        // creation-time check always passes on this path.
                        item.setCreateTime(System.currentTimeMillis() / 1000);

                        // By this point every previously current row has already been reset, so a
                        // rejected account leaves no row marked current and leaves AppState as it
                        // was.
                        if (!validate(item)) return;
                        item.setCurrent(1);

                        //保存当前用户
                        AppState.getInstance().setAccount(item);

                        DebugLog.logDebug("log", "save Account=" + item.toString());

                        // Three cases: no match inserts a new row; one match reuses its id so that
                        // update overwrites that row; several matches are all deleted and the item
                        // is inserted fresh, leaving a single row.
                        if (matching == null || matching.size() == 0) {
                            DebugLog.logDebug("log", "insert account");
                            accountDao.insert(item);
                        } else {
                            DebugLog.logDebug("log", "update account");
                            if (matching.size() == 1) {
                                item.setId(matching.get(0).getId());
                                accountDao.update(item);
                            } else {
                                accountDao.deleteInTx(matching);
                                accountDao.insert(item);
                            }

                        }
                    }
                });
    }

    /**
     * Rejects an account that lacks a token, inner account, account, nickname or creation time;
     * empty strings still pass, because only null is checked.
     */
    private boolean validate(Account item) {
        if (item == null) return false;
        if (item.getAccessToken() == null) return false;
        if (item.getInnerAccount() == null) return false;
        if (item.getAccount() == null) return false;
        if (item.getNickName() == null) return false;
        if (item.getCreateTime() == null) return false;
        return true;
    }
}
