/*
 * Implements the personal-settings model by turning each call's arguments into a Request and
 * forwarding its map to a Retrofit SettingService, returning that Observable without subscribing.
 * Calls that change the signed-in user (bindMobile, setRobotName, updatePwd, updateUserInfo)
 * attach a doOnNext that acts on a successful Result: it edits the Account held by AppState and
 * passes it to saveLoginAccountToDb. That method works on an io thread to keep the local account
 * table consistent, leaving only the saved account marked current and collapsing duplicate rows
 * for the same user. logout runs reSetAccount, which clears the current flag and token in the
 * database and the in-memory account.
 */
package com.app.model.impl;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import app.core.AppState;
import app.common.util.DebugLog;
import app.captcha.request.Md5Utils;

import app.core2.ChatManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import android.text.TextUtils;

import common.app.base.fragment.mall.model.VersionBean;
import com.app.model.ModelContact;
import com.app.model.net.service.SettingService;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.Guid;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.im.model.db.DBHelper;
import common.app.im.model.db.dao.AccountDao;
import common.app.lg4e.entity.Account;
import common.app.pojo.Address;
import common.app.mall.db.City;
import common.app.pojo.BankCard;

import java.util.List;
import java.util.Map;

/**
 * 个人设置实现类
 */

public class SettingImpl extends BaseImpl implements ModelContact.SettingAble{

    /**
     * Retrofit-generated proxy for the settings endpoints, created once in the constructor and
     * shared by every request method.
     */
    public SettingService mSettingService;

    /**
     * greenDAO access to the local Account table, used by saveLoginAccountToDb to find, update and
     * insert account rows.
     */
    public AccountDao mAccountDao;

    public SettingImpl() {
        super();

        // mRetrofit is inherited from BaseImpl and must already be built by super() before this
        // line runs.
        mSettingService = mRetrofit.create(SettingService.class);
        mAccountDao = DBHelper.getInstance().getAccountDao();
    }


    @Override
    public Observable<Result> addAddr(Address addr) {

        // Each value sits at the same index as its key, so adding a field means inserting into
        // both arrays at the same position. Province, city, county and town must all be non-null
        // because both their name and id are read. is_default is sent as its String.valueOf text.
        Request request = getRequest( new String[]{ "province", "city", "county", "town",
                        "province_code", "city_code", "county_code", "town_code", "address", "contact", "tel", "zipcode", "is_default" }
                , new String[]{ addr.getProvince().getName(), addr.getCity().getName(), addr.getCounty().getName(), addr.getTown().getName(),
                        addr.getProvince().getId(), addr.getCity().getId(), addr.getCounty().getId(), addr.getTown().getId(),
                        addr.getDetail(), addr.getName(), addr.getMobile(), addr.getZipcode(), String.valueOf(addr.getIs_default()) });

        return mSettingService.addAddr( request.map );
    }

    @Override
    public Observable<Result> addBankCard(BankCard.Card card) {

        // The card object itself is handed to getRequest instead of key and value arrays.
        Request request = getRequest( card );
        return mSettingService.addBankCard( request.map );

    }

    @Override
    public Observable<Result> bindEmail(Map params) {

        Request request = getRequest( params );
        return mSettingService.bindEmail( request.map );

    }

    @Override
    public Observable<Result> bindMobile(Map params) {

        Request request = getRequest( params );

        // The local account changes only after the server reports success, and only when the
        // request carried a "mobile" key. The new mobile number then becomes the stored account
        // name.
        return mSettingService.bindMobile( request.map )
                .doOnNext(new io.reactivex.functions.Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {

                        if(result != null && result.isSuccess()){

                            if(params.containsKey("mobile")){

                                Account account = AppState.getInstance().getAccount();

                                if(account != null){
                                    // This mutates the same Account instance that AppState
                                    // returned, so the in-memory login sees the new value before
                                    // the asynchronous database write finishes.
                                    account.setAccount(params.get("mobile").toString());
                                    saveLoginAccountToDb(account);
                                }

                            }

                        }
                    }
                });

    }

    @Override
    public Observable<Result<Boolean>> checkPwd(Map params) {

        Request request = getRequest( params );

        // The Boolean answer comes back in the Result's data, and no local state is touched.
        return mSettingService.checkPwd(request.map);
    }

    @Override
    public Observable<Result> delAddr(String id) {

        Request request = getRequest( new String[]{"id"}, new String[] { id } );
        return mSettingService.delAddr( request.map );

    }

    @Override
    public Observable<Result> delBankCard(String id) {

        Request request = getRequest( new String[]{ "id" }, new String[]{ id } );
        return mSettingService.delBankCard( request.map );
    }

    @Override
    public Observable<Result> doSign(Map params) {

        Request request = getRequest( params );
        return mSettingService.doSign( request.map );
    }

    @Override
    public Observable<Result<List<Address>>> getAdrList() {

        // Passing null for both arrays builds a request with no caller-supplied parameters, the
        // same pattern every no-argument query here uses.
        Request request = getRequest( null, null );

        return mSettingService.getAdrList( request.map );
    }

    @Override
    public Observable<Result<ApproveState>> getApproveState( String type ) {

        Request request = getRequest( new String[]{ "type" }, new String[]{ type } );

        return mSettingService.getApproveState( request.map );

    }


    @Override
    public Observable<Result<List<City>>> getAreaChild(String parentCode, String level) {

        // parentCode is sent under the key "code", next to level.
        Request request = getRequest( new String[]{ "code", "level" }, new String[]{ parentCode, level } );

        return mSettingService.getAreaChild( request.map );

    }

    @Override
    public Observable<Result<BankCard>> getBankCardList() {

        Request request = getRequest( null, null );

        return mSettingService.getBankCardList( request.map );

    }

    @Override
    public Observable<Result<List<Bank>>> getBankList() {

        Request request = getRequest( null, null );
       return mSettingService.getBankList( request.map );

    }

    @Override
    public Observable<Result<List<BindStatus>>> getBindStatus(Map params) {

        Request request = getRequest( params );
       return mSettingService.getBindStatus( request.map );

    }

    @Override
    public Observable<Result<VersionBean>> getVersion() {

        Request request = getRequest( null, null );
        return mSettingService.getVersion( request.map );

    }

    @Override
    public Observable<Result> logout() {
        // Nothing runs until the Observable is subscribed, and the work then happens on the
        // subscriber's thread. The emitter sends exactly one Result followed by completion, never
        // an error.
        return Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> e) throws Exception {

                Result result = new Result();

                try{

                    // Local state is cleared before the chat connection is closed. If either step
                    // throws, the steps after it are skipped and the Result carries status 0
                    // instead of 1.
                    reSetAccount();

                    // 断开即时通讯连接
                    ChatManager.getInstance().logout();

                    result.setStatus(1);

                }catch(Exception e1){
                    result.setStatus(0);
                }

                e.onNext(result);
                e.onComplete();
            }
        });

    }


    /**
     * 重置账号信息
     */
    private void reSetAccount() {

        // Every row flagged current ("1") loses the flag and its access token, and all of them are
        // written in one transaction. AppState is cleared afterwards even when no row matched.
        AbstractDao accountDao = DBHelper.getInstance().getAccountDao();

        QueryBuilder<Account> queryBuilder = accountDao.queryBuilder();
        queryBuilder.where(AccountDao.Properties.Current.eq("1"));
        List<Account> iterator = queryBuilder.build().forCurrentThread().list();

        if(iterator != null && iterator.size() > 0){

            for(int index = 0; index < iterator.size(); ++index){

                iterator.get(index).setCurrent( 0 );
                iterator.get(index).setAccessToken("");

            }

            accountDao.updateInTx(iterator);
        }

        // 清除app级别的账号信息
        AppState.getInstance().clearAccount();

    }

    @Override
    public Observable<Result> setDeafultAddr(String id) {

        Request request = getRequest( new String[]{ "id" }, new String[]{ id } );
        return mSettingService.setDeafultAddr( request.map );

    }

    @Override
    public Observable<Result> setDefaultBankCard(String id){

        Request request = getRequest( new String[]{ "id" }, new String[]{ id } );
        return mSettingService.setDefaultBankCard( request.map );

    }

    @Override
    public Observable<Result> setRobotName(final String robotName) {

        Request request = getRequest( new String[]{"robot_name"}, new String[]{robotName} );

        // Only on success is the robot name copied into the in-memory account and persisted. A
        // failed or null Result leaves local state unchanged.
        return mSettingService.setRobotName(request.map).doOnNext(new io.reactivex.functions.Consumer<Result>() {
            @Override
            public void accept(Result result) throws Exception {

                if(result != null && result.isSuccess()){

                    Account account = AppState.getInstance().getAccount();

                    if(account != null){
                        account.setRobot(robotName);

                        saveLoginAccountToDb(account);
                    }

                }
            }
        });
    }

    @Override
    public Observable<Result> unBindThirdLogin( Map params ) {

        Request request = getRequest( params  );
        return mSettingService.unBindThirdLogin( request.map );

    }

    @Override
    public Observable<Result> updateAddr( Address addr ) {

        // Uses the same key order as addAddr, with the address id added as the first key and
        // value.
        Request request = getRequest( new String[]{ "id", "province", "city", "county", "town",
                        "province_code", "city_code", "county_code", "town_code", "address", "contact", "tel", "zipcode", "is_default" }
                , new String[]{ addr.getId(), addr.getProvince().getName(), addr.getCity().getName(), addr.getCounty().getName(), addr.getTown().getName(),
                                addr.getProvince().getId(), addr.getCity().getId(), addr.getCounty().getId(), addr.getTown().getId(),
                                addr.getDetail(), addr.getName(), addr.getMobile(), addr.getZipcode(), String.valueOf(addr.getIs_default()) } );

        return mSettingService.updateAddr( request.map );

    }

    @Override
    public Observable<Result<Guid>> updatePwd( String oldPwd, String newPwd, String rePwd, String type, String verifyCode ) {

        // All three passwords are encoded with Md5Utils before the request is built, so only
        // encoded forms go into the map. type and verifyCode are sent as given.
        oldPwd = Md5Utils.encode( oldPwd );

        newPwd = Md5Utils.encode( newPwd );

        rePwd = Md5Utils.encode( rePwd );

        Request request = getRequest( new String[]{ "oldPwd", "newPwd", "rePwd", "type", "verify_sms" }
                , new String[]{ oldPwd, newPwd, rePwd, type, verifyCode } );

        return mSettingService.updatePwd( request.map ).doOnNext(new io.reactivex.functions.Consumer<Result<Guid>>() {
            @Override
            public void accept( Result<Guid> result ) throws Exception {

                // The returned guid replaces the local access token only when it is non-empty. On
                // any other result the old token stays.
                if( result != null && result.isSuccess() && result.getData() != null && !TextUtils.isEmpty(result.getData().getGuid()) ){

                    Account account = AppState.getInstance().getAccount();

                    if(account != null){

                        account.setAccessToken( result.getData().getGuid() );

                        saveLoginAccountToDb(account);
                    }

                }
            }
        });


    }

    @Override
    public Observable<Result> updateUserInfo( Account params ) {

        // Sends both profile and region fields, but the success handler below copies back only
        // avatar, nickname, gender and birthday.
        Request request = getRequest( new String[]{ "avatar", "nickname", "sex", "birthday", "province", "city", "county", "town",
                        "province_code", "city_code", "county_code", "town_code", "address" }
                , new String[]{ params.getIco(), params.getNickName(), params.getGender(), params.getBirthday(),
                params.getProvince(), params.getCity(), params.getCounty(), params.getTown(),
                    params.getProvince_code(), params.getCity_code(), params.getCounty_code(), params.getTown_code(),
                    params.getAddress() } );

        return mSettingService.updateUserInfo( request.map )
                .doOnNext(new io.reactivex.functions.Consumer<Result>() {
                    @Override
                    public void accept(Result result) throws Exception {

                        // Unlike the other handlers, success here also requires non-null data.
                        // Each field is copied only when the submitted value is non-empty, so a
                        // blank field keeps the local value.
                        if(result != null && result.isSuccess() && result.getData() != null){

                            Account account = AppState.getInstance().getAccount();

                            if(account != null){

                                if(!TextUtils.isEmpty(params.getIco()))
                                    account.setIco(params.getIco());

                                if(!TextUtils.isEmpty(params.getNickName()))
                                    account.setNickName(params.getNickName());

                                if(!TextUtils.isEmpty(params.getGender()))
                                    account.setGender(params.getGender());

                                if(!TextUtils.isEmpty(params.getBirthday()))
                                    account.setBirthday(params.getBirthday());

                                saveLoginAccountToDb(account);
                            }

                        }
                    }
                });

    }

    @Override
    public Observable<Result> userApprove( ApproveInfo info ) {

        Request request = getRequest( info );

        return mSettingService.userApprove( request.map );

    }

    /**
     * 保存账户信息到数据库，支持多账户
     */
    private void saveLoginAccountToDb(final Account account){

        // A null account is dropped at once. Otherwise the write is scheduled on an io thread and
        // this method returns before it completes, so the caller's Observable does not wait for
        // it.
        if(account == null)
            return;

        // fromArray wraps the single account so the database work runs inside a subscription on
        // Schedulers.io.
        Observable.fromArray(new Account[]{ account }).subscribeOn(Schedulers.io())
                .subscribeOn( Schedulers.io() ).subscribe(new Consumer<Account>() {
            @Override
            public void accept(Account account1) throws Exception {

                List<Account> accountList = null;

                QueryBuilder<Account> queryBuilder = mAccountDao.queryBuilder();

                // A row matches if either its inner account or its account name equals the saved
                // account's. Matches are collected before any current flag changes, and they
                // decide later between insert, update and delete-then-insert.
                queryBuilder.whereOr(AccountDao.Properties.InnerAccount.eq( account.getInnerAccount() ),
                        AccountDao.Properties.Account.eq( account.getAccount() ));

                List<Account> iterator = queryBuilder.build().forCurrentThread().list();
                accountList = iterator ;

                // 将其他用户相关信息，状态设定为失效，并更新数据库
                queryBuilder = mAccountDao.queryBuilder();
                // Clears the current flag on every flagged row, including any matching one, so
                // that after a successful save only this account is marked current.
                queryBuilder.where( AccountDao.Properties.Current.eq( "1" ) );
                iterator = queryBuilder.build().forCurrentThread().list();

                if(iterator != null && iterator.size() > 0){

                    for( int index = 0; index < iterator.size(); ++index ){
                        iterator.get(index).setCurrent( 0 );
                    }

                    mAccountDao.updateInTx(iterator);
                }

                // 设置保存时间戳
                account.setCreateTime( System.currentTimeMillis()/1000 );

                // 保存当前数据
                if( !validate( account ) )
                    return;

                // Reached only when validate passed. When it fails, the earlier unflagging stays
                // committed, and this account is not marked current, not stored in AppState and
                // not written. createTime holds seconds, so a millisecond clock of 5,500 is stored
                // as 5.
                account.setCurrent( 1 );

                // 收藏在受管理的app类中
                AppState.getInstance().setAccount( account );

                DebugLog.logDebug( "log", "save Account=" + account.toString() );
                // There are three cases. No match inserts a new row. Exactly one match reuses its
                // id and updates that row. Two or more matches, for example one row found by inner
                // account and another by account name, are all deleted in one transaction and
                // replaced by a single insert.
                if(accountList == null || accountList.size() == 0){
                    // 不存在该用户信息，insert
                    DebugLog.logDebug( "log", "insert account" );

                    mAccountDao.insert( account );

                }else{

                    DebugLog.logDebug( "log", "update account");

                    if(accountList.size() == 1){

                        // 存在一个用户信息存在，那么更新
                        account.setId( accountList.get(0).getId() );

                        // Copying the id first makes the update target the existing row rather
                        // than whatever id the in-memory account carried.
                        mAccountDao.update( account );

                    }else{

                        // 如果存在多个用户信息，则全部删除，重新进行插入
                        mAccountDao.deleteInTx(accountList);
                        mAccountDao.insert( account );

                    }
                }
            }
        });

    }

    /**
     * Checks only for null, not for emptiness, so an empty access token still passes. A null in
     * any of the five fields blocks the save.
     */
    private boolean validate(Account account){

        if(account == null)
            return false;

        if(account.getAccessToken() == null)
            return false;

        if(account.getInnerAccount() == null)
            return false;

        if(account.getAccount() == null)
            return false;

        if(account.getNickName() == null)
            return false;

        if(account.getCreateTime() == null)
            return false;

        return true;
    }

}
