/*
 * Declares the network operations of the login and registration flow as methods that each return
 * an RxJava Observable of a parsed result type, with LoginRegister as the implementation. Most
 * return Boolean success flags, while the login-style calls return an Account and registration
 * returns a RegisterResultBean. Methods that take a Map leave the request keys entirely to the
 * caller.
 */
package com.app.lg4e.model.impl.net;

import io.reactivex.Observable;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Network calls for login, registration, password recovery and verification codes; each returns an
 * Observable that yields the parsed response body.
 */
public interface LgNetContract {
    Observable<String> autoLogin();

    Observable<Boolean> bindUser(Map params);

    Observable<Boolean> checkMobile(String mobile);

    /**
     * type and verifyType are forwarded unchanged; the implementation adds the mode flag itself.
     */
    Observable<Boolean> findPwd(String mobile, String pwd, String verify, String type, String verifyType);

    Observable<Boolean> findPwdEmail(String email, String pwd, String verify, String type);

    Observable<Boolean> findPwdMibao(String name, String pwd, String mibao, String type);

    Observable<Boolean> getEmailVerify(String email, int isNew);

    Observable<JSONObject> getGeetestConf();

    Observable<List<String>> getIntroducer(Map params);

    Observable<String> getRegisterRule();

    Observable<Account> getThirdPartyInfo(Map params);

    Observable<UserInfo> getUserInfo(String cacheKey, String userName);

    Observable<Boolean> getVerify(String phone, int isNew);

    Observable<Account> login(String username, String pwd, String geetestChallenge, String geetestValidate, String geetestSeccode);

    Observable<Account> loginBySms(String phone, String verify);

    Observable<RegisterInfo> mobileRequire();

    Observable<RegisterResultBean> register(Map params);

    Observable<Boolean> registerCheck(Map params);

    Observable<Account> threeBind(Map<String, String> params);

    Observable<Boolean> verifyEmailCode(String phone, String verify);

    /**
     * Takes a raw parameter map, so unlike login nothing is hashed or filled in for the caller.
     */
    Observable<Account> verifyLogin(Map<String, String> params);

    Observable<BindBean> verifyPhone(Map<String, String> params);

    Observable<Boolean> verifySmsCode(String phone, String verify);

    Observable<Boolean> verifySmsCodeValid(String type, String verify);
}
