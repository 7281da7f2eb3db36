/*
 * Acts as the app's single entry point for account, login, settings, wallet, file transfer and
 * exception-report data. Most methods forward their arguments unchanged to one of six delegate
 * implementations that the constructor builds. They return the delegate's RxJava Observable as it
 * is. The repository adds no scheduling, caching or error handling of its own. Callers get the
 * shared instance through getInstance, so all of them share the same delegates.
 */
package com.app.model;

import io.reactivex.Observable;

import common.app.base.fragment.mall.model.VersionBean;
import com.app.model.impl.AccountDaoImpl;
import com.app.model.impl.ExceptionReportImpl;
import com.app.model.impl.LoginRegisterImpl;
import com.app.model.impl.SettingImpl;
import com.app.model.impl.WalletImpl;
import com.app.my.Withdrawals;
import com.app.pojo.AppExceptionInfo;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.Guid;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.RegisterRequest;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.model.impl.DownUploadAble;
import common.app.model.impl.DownUploadImpl;
import common.app.pojo.Address;
import common.app.mall.db.City;
import common.app.pojo.BankCard;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

/**
 * Implements several ModelContact interfaces plus DownUploadAble, so callers can depend on one
 * interface type while calls are routed to the matching delegate.
 */
public class ModelRepository implements ModelContact.WeiXin, ModelContact.AccountDao, ModelContact.LoginRegister, ModelContact.SettingAble,
        DownUploadAble, ModelContact.WalletAble, ModelContact.ExceptionAble {

    /**
     * Null until the first getInstance call; after that getInstance keeps returning this same
     * object.
     */
    public static ModelRepository mModelRepository;

    /**
     * 账号操作
     */
    public ModelContact.LoginRegister mLoginRegister = null;

    /**
     * 设置
     */
    public ModelContact.SettingAble mSettingAble = null;

    /**
     * 上传下载
     */
    public DownUploadAble mDownUploadAble = null;

    /**
     * 钱包
     */
    public ModelContact.WalletAble mWalletAble = null;

    /**
     * 异常提交
     */
    public ModelContact.ExceptionAble mExceptionAble = null;

    /**
     * 账号数据库操作
     */
    public ModelContact.AccountDao mAccountDao = null;


    /**
     * 数据操作实例
     */
    public ModelRepository() {
        // All delegates are created eagerly, so the forwarding methods can dereference them
        // without null checks; AccountDaoImpl and LoginRegisterImpl reach into DBHelper as soon as
        // they are constructed, so building the repository opens the account DAO.
        mAccountDao = new AccountDaoImpl();
        mLoginRegister = new LoginRegisterImpl();
        mSettingAble = new SettingImpl();
        mDownUploadAble = new DownUploadImpl();
        mWalletAble = new WalletImpl();
        mExceptionAble = new ExceptionReportImpl();
    }

    /**
     * The first null check avoids locking once the instance exists; the second check inside the
     * lock stops two threads that both saw null from each building a repository.
     */
    public static ModelRepository getInstance() {
        if (mModelRepository == null) {
            synchronized (DataRepository.class) {
                if (mModelRepository == null) {
                    mModelRepository = new ModelRepository();
                }
            }
        }
        return mModelRepository;
    }

    /**
     * The Observable is handed back untouched, so the subscriber and the settings delegate decide
     * threading and error handling.
     */
    @Override
    public Observable<Result> addAddr(Address addDto) {
        return mSettingAble.addAddr(addDto);
    }

    @Override
    public Observable<Result> addBankCard(BankCard.Card card) {
        return mSettingAble.addBankCard(card);
    }

    @Override
    public Observable<Result> addTransferInfo(TransferFeeBean.TransferInfo transferInfo) {
        return mWalletAble.addTransferInfo(transferInfo);
    }

    @Override
    public Observable<Result> addWithdraws(WithdrawalsInfo.Info info) {
        return mWalletAble.addWithdraws(info);
    }

    /**
     * The login delegate also persists the account locally when the server reports success.
     */
    @Override
    public Observable<Result<Account>> autoLogin() {
        return mLoginRegister.autoLogin();
    }

    @Override
    public Observable<Result> bindEmail(Map params) {
        return mSettingAble.bindEmail(params);
    }

    @Override
    public Observable<Result> bindMobile(Map params) {
        return mSettingAble.bindMobile(params);
    }

    @Override
    public Observable<Result> cancelWithdrawsOrder(String wid) {
        return mWalletAble.cancelWithdrawsOrder(wid);
    }

    @Override
    public Observable<Result<Boolean>> checkPwd(Map params) {
        return mSettingAble.checkPwd(params);
    }

    @Override
    public Observable<Result> checkSms(String mobile, String verify) {
        return mLoginRegister.checkSms(mobile, verify);
    }

    @Override
    public Observable<Result<PayParams>> createPayNo(RechargeWay way) {
        return mWalletAble.createPayNo(way);
    }

    @Override
    public Observable<Result> delAddr(String id) {
        return mSettingAble.delAddr(id);
    }

    @Override
    public Observable<Result> delBankCard(String cardNo) {
        return mSettingAble.delBankCard(cardNo);
    }

    @Override
    public void deleteAccount(Long id) {

    }

    @Override
    public Observable<Result> doSign(Map params) {
        return mSettingAble.doSign(params);
    }

    @Override
    public Observable<Result<String>> downloadFile(String url, String fileName) {
        return mDownUploadAble.downloadFile(url, fileName);
    }

    @Override
    public Observable<Result> findPwd(String phone, String pwd, String smsCode) {
        return mLoginRegister.findPwd(phone, pwd, smsCode);
    }

    @Override
    public Observable<Result<List<Address>>> getAdrList() {
        return mSettingAble.getAdrList();
    }

    @Override
    public Observable<Result<ApproveState>> getApproveState(String mode) {
        return mSettingAble.getApproveState(mode);
    }

    @Override
    public Observable<List<Account>> getAccounts() {
        return null;
    }

    @Override
    public void getAccessToken(String loginInfo) {

    }

    @Override
    public Observable<Result<List<City>>> getAreaChild(String id, String record) {
        return mSettingAble.getAreaChild(id, record);
    }

    @Override
    public Observable<Result<BankCard>> getBankCardList() {
        return mSettingAble.getBankCardList();
    }

    @Override
    public Observable<Result<List<Bank>>> getBankList() {
        return mSettingAble.getBankList();
    }

    @Override
    public Observable<Result<List<BindStatus>>> getBindStatus(Map params) {
        return mSettingAble.getBindStatus(params);
    }

    @Override
    public Observable<Result<WalletHistory>> getHistory(Map params) {
        return mWalletAble.getHistory(params);
    }

    /**
     * Resolves from the local database rather than the network: status 1 with the account when a
     * row is marked current, status 0 with null data otherwise.
     */
    @Override
    public Observable<Result<Account>> getLoginAccount() {
        return mAccountDao.getLoginAccount();
    }

    @Override
    public Observable<Result<Boolean>> getMobileVerify(String mobile, String verify) {
        return mWalletAble.getMobileVerify(mobile, verify);
    }

    @Override
    public Observable<Result<RechargeWay.RecharRule>> getRecharRule() {
        return mWalletAble.getRecharRule();
    }

    @Override
    public Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String id) {
        return mWalletAble.getRechargeHistory(id);
    }

    @Override
    public void getRefreshToken() {

    }

    @Override
    public Observable<Long> insertAccount(Account account) {
        return null;
    }

    @Override
    public Observable<Result> getRegistSmsVerify(String mobile) {
        return mLoginRegister.getRegistSmsVerify(mobile);
    }

    @Override
    public Observable<Result> getSmsVerify(String mobile) {
        return mLoginRegister.getSmsVerify(mobile);
    }

    @Override
    public Observable<Result<List<WalletHistory.TradeType>>> getTradeType(Map params) {
        return mWalletAble.getTradeType(params);
    }

    @Override
    public Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(String currPage, String pageSize, String id) {
        return mWalletAble.getTransferRecode(currPage, pageSize, id);
    }

    @Override
    public Observable<Result<TransferFeeBean>> getTransferRule() {
        return mWalletAble.getTransferRule();
    }

    /**
     * tag arrives as LoginRegisterImpl's access_token parameter, which that method does not put
     * into the request; only username is sent.
     */
    @Override
    public Observable<Result<UserInfo>> getUserInfo(String tag, String username) {
        return mLoginRegister.getUserInfo(tag, username);
    }

    @Override
    public Observable<Result<VersionBean>> getVersion() {
        return mSettingAble.getVersion();
    }

    @Override
    public Observable<Result<WalletInfo>> getWallet() {
        return mWalletAble.getWallet();
    }

    @Override
    public Observable<Result<List<Withdrawals.WalletItem>>> getWithdraItems(String id) {
        return mWalletAble.getWithdraItems(id);
    }

    /**
     * The argument order here is currPage, wid, pageSize, while getTransferRecode takes currPage,
     * pageSize, id; keep both orders in mind when calling.
     */
    @Override
    public Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(int currPage, String wid, String pageSize) {
        return mWalletAble.getWithdrawsHistory(currPage, wid, pageSize);
    }

    @Override
    public Observable<Result<WithdrawalsInfo>> getWithdrawsRule(String wId) {
        return mWalletAble.getWithdrawsRule(wId);
    }

    /**
     * On success the delegate saves the account and marks it current; on a failed result it clears
     * every current flag and the in-memory account.
     */
    @Override
    public Observable<Result<Account>> login(String name, String passwd) {
        return mLoginRegister.login(name, passwd);
    }

    @Override
    public Observable<Result<Account>> loginBySms(String phone, String code) {
        return mLoginRegister.loginBySms(phone, code);
    }

    /**
     * Logout goes through the settings delegate, not the login delegate, so it does not touch the
     * local account rows that login writes.
     */
    @Override
    public Observable<Result> logout() {
        return mSettingAble.logout();
    }

    @Override
    public Observable<Result> register(RegisterRequest registerRequest) {
        return mLoginRegister.register(registerRequest);
    }

    @Override
    public Observable<Result> reportException(AppExceptionInfo info) {
        // The whole info object is serialised to JSON by the exception delegate and sent as the
        // content field.
        return mExceptionAble.reportException(info);
    }

    @Override
    public Observable<Result> setDeafultAddr(String id) {
        return mSettingAble.setDeafultAddr(id);
    }

    @Override
    public Observable<Result> setDefaultBankCard(String id) {
        return mSettingAble.setDefaultBankCard(id);
    }

    @Override
    public Observable<Result> setRobotName(String name) {
        return mSettingAble.setRobotName(name);
    }

    @Override
    public Observable<Result> unBindThirdLogin(Map params) {
        return mSettingAble.unBindThirdLogin(params);
    }

    /**
     * Runs the database update at once on the calling thread, unlike getLoginAccount, whose query
     * is deferred until subscription.
     */
    @Override
    public void updateAccount(Account account) {
        mAccountDao.updateAccount(account);
    }

    @Override
    public Observable<Result> updateAddr(Address updateDto) {
        return mSettingAble.updateAddr(updateDto);
    }

    @Override
    public Observable<Result<Guid>> updatePwd(String currentPwd, String newPwd, String paypwd, String smsCode, String mode) {
        return mSettingAble.updatePwd(currentPwd, newPwd, paypwd, smsCode, mode);
    }

    @Override
    public Observable<Result> updateUserInfo(Account account) {
        return mSettingAble.updateUserInfo(account);
    }

    /**
     * The access token is forwarded unchanged to the upload delegate.
     */
    @Override
    public Observable<Result<String>> uploadImFile(String filePath, String access_token) {
        return mDownUploadAble.uploadImFile(filePath, access_token);
    }

    @Override
    public Observable<Result<List<String>>> uploadImFiles(String local, List<String> files) {
        return mDownUploadAble.uploadImFiles(local, files);
    }

    @Override
    public Observable<Result> userApprove(ApproveInfo userInfo) {
        return mSettingAble.userApprove(userInfo);
    }
}
