/*
 * Declares the login, registration, password-recovery, verification and stored-account operations
 * used by the login screens. Every member except getCurrentAccount returns nothing and hands its
 * result or error to the LoadingSubscriber passed in, so callers react in the subscriber rather
 * than on return. LoginDataRepository implements it by forwarding each call to a network or local
 * source.
 */
package com.app.lg4e.model;

import app.base.ui.LoadingSubscriber;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface LoginDataContract {

    /**
     * Resumes a session from the account kept in local storage. The overload at the end instead
     * takes the account from the caller. In LoginDataRepository the subscriber receives an empty
     * string when no usable stored account exists.
     */
    void autoLogin(LoadingSubscriber<String> subscriber);

    void bindUser(Map params, LoadingSubscriber<Boolean> subscriber);

    void checkMobile(String mobile, LoadingSubscriber<Boolean> subscriber);

    void deleteByAccount(Account account, LoadingSubscriber<Boolean> subscriber);

    void findPwd(String mobile, String password, String verify, String type, String verifyType, LoadingSubscriber<Boolean> subscriber);

    void findPwdByEmail(String email, String password, String verify, String type, LoadingSubscriber<Boolean> subscriber);

    void findPwdByMibao(String name, String password, String mibao, String type, LoadingSubscriber<Boolean> subscriber);

    void getAccounts(LoadingSubscriber<List<Account>> subscriber);

    /**
     * This is the only synchronous member: the account comes back as the return value, not through
     * a subscriber.
     */
    Account getCurrentAccount();

    void getEmailVerify(String email, int isNew, LoadingSubscriber<Boolean> subscriber);

    void getGeetestConf(LoadingSubscriber<JSONObject> subscriber);

    void getIntroducer(Map<String, String> params, LoadingSubscriber<List<String>> subscriber);

    void getRegisterRule(LoadingSubscriber<String> subscriber);

    void getThirdPartyInfo(Map params, LoadingSubscriber<Account> subscriber);

    void getUserInfo(String url, String innerAccount, LoadingSubscriber<UserInfo> subscriber);

    void getVerify(String mobile, int isNew, LoadingSubscriber<Boolean> subscriber);

    /**
     * Saves the account locally. In LoginDataRepository the login paths call the same local store
     * without a subscriber, and a failure there is only logged.
     */
    void insertOrUpdateAccount(Account userBean, LoadingSubscriber<Boolean> subscriber);

    /**
     * The three geetest parameters are forwarded unchanged to the network layer.
     */
    void login(String userName, String password, String geetestChallenge,
               String geetestValidate, String geetestSeccode, LoadingSubscriber<Account> subscriber);

    void loginBySms(String mobile, String sms, LoadingSubscriber<Account> subscriber);

    void mobileRequire(LoadingSubscriber<RegisterInfo> subscriber);

    /**
     * Registration fields arrive as a raw Map and are passed to the network layer without being
     * checked here.
     */
    void register(Map params, LoadingSubscriber<RegisterResultBean> subscriber);

    void registerCheck(Map params, LoadingSubscriber<Boolean> subscriber);

    void threeBind(Map<String, String> params, LoadingSubscriber<Account> subscriber);

    void verifyEmailCode(String address, String code, LoadingSubscriber<Boolean> subscriber);

    void verifyLogin(String lgName, Map<String, String> params, LoadingSubscriber<Account> subscriber);

    void verifyPhone(Map<String, String> params, LoadingSubscriber<BindBean> subscriber);

    void verifySmsCode(String address, String smsCode, LoadingSubscriber<Boolean> subscriber);

    void verifySmsCodeValid(String address, String smsCode, LoadingSubscriber<Boolean> subscriber);


    /**
     * Unlike the no-argument form, the caller supplies the account. In LoginDataRepository it
     * needs only a non-empty innerAccount, not an access token.
     */
    void autoLogin(Account account, LoadingSubscriber<String> subscriber);
}
