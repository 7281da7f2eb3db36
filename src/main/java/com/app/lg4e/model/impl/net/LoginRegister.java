/*
 * Implements LgNetContract by turning each call into a single RequstData.getResponseBody request.
 * Each request gets an endpoint path from LoginRegisterConstant, either parallel key and value
 * arrays or a caller-supplied map, and the type the response body is parsed into. Calls that carry
 * a password run the plain password through Md5Utils.encrypt before sending it. The three password
 * recovery variants share LG_FIND_PWD and are told apart by a mode value of 1, 2 or 3. No instance
 * state is kept between calls.
 */
package com.app.lg4e.model.impl.net;

import static com.app.lg4e.model.impl.net.LoginRegisterConstant.*;

import io.reactivex.Observable;

import app.captcha.request.Md5Utils;

import com.google.gson.reflect.TypeToken;

import com.app.lg4e.pojo.RegisterInfo;
import com.app.my.beans.BindBean;
import com.app.pojo.RegisterResultBean;

import common.app.im.model.base.RequstData;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LoginRegister implements LgNetContract {
    public static final String TAG = "LoginRegister";

    @Override
    public Observable<String> autoLogin() {
        return RequstData.getResponseBody(LG_LOGIN_AUTO, String.class);
    }

    @Override
    public Observable<Boolean> bindUser(Map params) {
        return RequstData.getResponseBody(LG_BIND_SOCIAL, params, Boolean.class);
    }

    @Override
    public Observable<Boolean> checkMobile(String mobile) {
        // The key array and value array are matched by position, so both must have the same length
        // and order; the same holds for every array-based call below.
        return RequstData.getResponseBody(LG_CKECK_MOBILE,
                new String[]{"mobile"},
                new String[]{mobile},
                Boolean.class);
    }

    @Override
    public Observable<Boolean> findPwd(String mobile, String pwd, String verify, String type, String verifyType) {
        // Encrypted once and sent as both password and repwd, so the two fields always agree.
        String newPwd = Md5Utils.encrypt(pwd);
        // Mode 1 sends the phone number with an empty email field.
        return RequstData.getResponseBody(LG_FIND_PWD,
                new String[]{"type", "mode", "mobile", "email", "password", "repwd", "verify", "verify_type"},
                new String[]{type, "1", mobile, "", newPwd, newPwd, verify, verifyType},
                Boolean.class);
    }

    @Override
    public Observable<Boolean> findPwdEmail(String email, String pwd, String verify, String type) {
        String newPwd = Md5Utils.encrypt(pwd);
        // Mode 2 identifies the account by email under the account key.
        return RequstData.getResponseBody(LG_FIND_PWD,
                new String[]{"type", "mode", "account", "password", "repwd", "verify"},
                new String[]{type, "2", email, newPwd, newPwd, verify},
                Boolean.class);

    }

    @Override
    public Observable<Boolean> findPwdMibao(String name, String pwd, String mibao, String type) {


        String newPwd = Md5Utils.encrypt(pwd);
        // Mode 3 sends the mibao value under code and an empty verify, so no SMS or email code is
        // sent.
        return RequstData.getResponseBody(LG_FIND_PWD,
                new String[]{"type", "mode", "account", "password", "repwd", "verify", "code"},
                new String[]{type, "3", name, newPwd, newPwd, "", mibao},
                Boolean.class);
    }

    @Override
    public Observable<Boolean> getEmailVerify(String email, int isNew) {
        // isNew is sent as its decimal text, e.g. 1 becomes "1".
        return RequstData.getResponseBody(LG_EMAIL_CODE,
                new String[]{"account", "is_new"},
                new String[]{email, isNew + ""},
                Boolean.class);
    }

    @Override
    public Observable<JSONObject> getGeetestConf() {
        // No key or value arrays are given (both null); the body is returned as a raw JSONObject.
        return RequstData.getResponseBody(LG_GEETEST,
                null,
                null,
                JSONObject.class);
    }

    @Override
    public Observable<List<String>> getIntroducer(Map params) {
        // The anonymous TypeToken subclass keeps the List<String> element type, which a plain
        // class literal would lose to erasure.
        return RequstData.getResponseBody(GETINTRODUCER,
                params,
                new TypeToken<List<String>>() {
                });
    }

    @Override
    public Observable<String> getRegisterRule() {
        // Always asks for the agreement of type register.
        return RequstData.getResponseBody(LG_RULE,
                new String[]{"type"},
                new String[]{"register"},
                String.class);
    }

    @Override
    public Observable<Account> getThirdPartyInfo(Map params) {
        return RequstData.getResponseBody(LG_GET_BIND,
                params,
                Account.class);
    }

    @Override
    public Observable<UserInfo> getUserInfo(String cacheKey, String userName) {
        // Only userName is sent, under the username key.
        return RequstData.getResponseBody(LG_USERINFO,
                new String[]{"username"},
                new String[]{userName},
                UserInfo.class);
    }

    @Override
    public Observable<Boolean> getVerify(String phone, int isNew) {
        return RequstData.getResponseBody(GET_MOBILE_VERIFY,
                new String[]{"account", "is_new"},
                new String[]{phone, isNew + ""},
                Boolean.class);
    }

    @Override
    public Observable<Account> login(String username, String pwd, String geetestChallenge, String geetestValidate, String geetestSeccode) {
        // guid is always sent empty; the three geetest values are passed through as given.
        String password = Md5Utils.encrypt(pwd);
        return RequstData.getResponseBody(LG_LOGIN,
                new String[]{"name", "passwd", "guid", "geetest_challenge", "geetest_validate", "geetest_seccode"},
                new String[]{username, password, "", geetestChallenge, geetestValidate, geetestSeccode},
                Account.class);
    }

    @Override
    public Observable<Account> loginBySms(String phone, String verify) {

        // SMS login sends the phone under name, the same key password login uses for the user
        // name.
        return RequstData.getResponseBody(LG_PHONE,
                new String[]{"name", "verify"},
                new String[]{phone, verify},
                Account.class);
    }

    @Override
    public Observable<RegisterInfo> mobileRequire() {
        return RequstData.getResponseBody(LG_MOBILE_REQUIRE,
                RegisterInfo.class);
    }

    @Override
    public Observable<RegisterResultBean> register(Map params) {
        // The map is sent as given, so the caller must supply every key registration needs.
        return RequstData.getResponseBody(LG_REGISTER,
                params,
                RegisterResultBean.class);
    }

    @Override
    public Observable<Boolean> registerCheck(Map params) {
        // Posts the caller's map to the same endpoint as verifySmsCodeValid.
        return RequstData.getResponseBody(CHECK_SMS_VERIFY_VALID,
                params,
                Boolean.class);
    }

    @Override
    public Observable<Account> threeBind(Map<String, String> params) {
        return RequstData.getResponseBody(LG_THREE_LOGIN_BIND,
                params,
                Account.class);
    }

    @Override
    public Observable<Boolean> verifyEmailCode(String phone, String verify) {
        return RequstData.getResponseBody(CHECK_EMAIL_VERIFY,
                new String[]{"account", "verify"},
                new String[]{phone, verify},
                Boolean.class);
    }

    @Override
    public Observable<Account> verifyLogin(Map<String, String> params) {
        // Same endpoint as login, but the map is sent unchanged: no encryption and no empty guid
        // are added, so the caller must prepare them.
        return RequstData.getResponseBody(LG_LOGIN,
                params,
                Account.class);
    }

    @Override
    public Observable<BindBean> verifyPhone(Map<String, String> params) {
        return RequstData.getResponseBody(LG_VERTIFY_PHONE,
                params,
                BindBean.class);
    }

    @Override
    public Observable<Boolean> verifySmsCode(String phone, String verify) {
        return RequstData.getResponseBody(CHECK_MOBILE_VERIFY,
                new String[]{"account", "verify"},
                new String[]{phone, verify},
                Boolean.class);
    }

    @Override
    public Observable<Boolean> verifySmsCodeValid(String mobile, String verify) {
        // Sends the phone under mobile, while verifySmsCode sends it under account to a different
        // endpoint.
        return RequstData.getResponseBody(CHECK_SMS_VERIFY_VALID,
                new String[]{"mobile", "verify"},
                new String[]{mobile, verify},
                Boolean.class);
    }


}
