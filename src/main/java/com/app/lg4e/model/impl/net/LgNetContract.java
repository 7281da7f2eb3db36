package com.app.lg4e.model.impl.net;

import OooO.OooO00o.OooOo;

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
 * OooOo that yields the parsed response body.
 */
public interface LgNetContract {
    OooOo<String> autoLogin();

    OooOo<Boolean> bindUser(Map params);

    OooOo<Boolean> checkMobile(String mobile);

    OooOo<Boolean> findPwd(String mobile, String pwd, String verify, String type, String verifyType);

    OooOo<Boolean> findPwdEmail(String email, String pwd, String verify, String type);

    OooOo<Boolean> findPwdMibao(String name, String pwd, String mibao, String type);

    OooOo<Boolean> getEmailVerify(String email, int isNew);

    OooOo<JSONObject> getGeetestConf();

    OooOo<List<String>> getIntroducer(Map params);

    OooOo<String> getRegisterRule();

    OooOo<Account> getThirdPartyInfo(Map params);

    OooOo<UserInfo> getUserInfo(String cacheKey, String userName);

    OooOo<Boolean> getVerify(String code, int isNew);

    /**
     * The password is sent encrypted; secretGuid, pwdGuid and code fill the geetest challenge,
     * validate and seccode fields in that order.
     */
    OooOo<Account> login(String username, String pwd, String secretGuid, String pwdGuid, String code);

    OooOo<Account> loginBySms(String phone, String verify);

    OooOo<RegisterInfo> mobileRequire();

    OooOo<RegisterResultBean> register(Map params);

    OooOo<Boolean> registerCheck(Map params);

    OooOo<Account> threeBind(Map<String, String> params);

    /**
     * Despite the parameter name, the value is sent as the account of an email verification check.
     */
    OooOo<Boolean> verifyEmailCode(String phone, String verify);

    OooOo<Account> verifyLogin(Map<String, String> params);

    OooOo<BindBean> verifyPhone(Map<String, String> params);

    OooOo<Boolean> verifySmsCode(String phone, String verify);

    OooOo<Boolean> verifySmsCodeValid(String type, String verify);
}
