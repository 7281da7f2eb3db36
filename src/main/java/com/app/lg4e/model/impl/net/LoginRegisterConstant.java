/*
 * Holds the endpoint paths for the login and registration requests, which LoginRegister statically
 * imports and passes to RequstData. Each value is a relative path with no scheme or host, not a
 * full URL.
 */
package com.app.lg4e.model.impl.net;

public interface LoginRegisterConstant {
    /**
     * 获取极验配置
     */
    String LG_GEETEST = "basic/geetest/GetConfig";
    /**
     * 登录
     */
    String LG_LOGIN = "user/login/Login";
    /**
     * 获取注册信息
     */
    String LG_MOBILE_REQUIRE = "user/register/GetRegisterInfo";
    /**
     * 注册
     */
    String LG_REGISTER = "user/register/Register";
    /**
     * 协议
     */
    String LG_RULE = "user/user/GetAgreement";
    /**
     * 自动登录
     */
    String LG_LOGIN_AUTO = "user/login/AutoLogin";
    /**
     * 获取邮箱验证码
     */
    String LG_EMAIL_CODE = "user/verify/GetEmailVerify";
    /**
     * 手机号短信登录
     */
    String LG_PHONE = "user/login/LoginBySms";
    /**
     * 获取用户信息
     */
    String LG_USERINFO = "user/user/getUserInfo";
    /**
     * 验证手机号
     */
    String LG_VERTIFY_PHONE = "user/login/BindUserBySocialPreCheck";
    /**
     * 获取绑定信息
     */
    String LG_GET_BIND = "user/login/GetBindOrSocialInfo";

    /**
     * 第三方登录绑定
     */
    String LG_THREE_LOGIN_BIND = "user/login/BindUserBySocialDoBind";
    /**
     * 找回密码
     */
    String LG_FIND_PWD = "user/password/FindPwd";

    /**
     * Queried by checkMobile with the number under the mobile key.
     */
    String LG_CKECK_MOBILE = "user/user/CheckMobileExist";

    /**
     * Requested by getVerify to send a phone verification code.
     */
    String GET_MOBILE_VERIFY = "user/verify/GetMobileVerify";

    String LG_REGISTER_CHECK = "user/register/RegisterCheck";

    String LG_BIND_SOCIAL = "user/login/BindUserBySocial";

    String CHECK_MOBILE_VERIFY = "user/verify/CheckMobileVerify";

    String CHECK_EMAIL_VERIFY = "user/verify/CheckEmailVerify";

    String GETINTRODUCER = "user/user/GetIntroducer";

    /**
     * Shared by registerCheck and verifySmsCodeValid, which send different parameter sets to it.
     */
    String CHECK_SMS_VERIFY_VALID = "user/verify/CheckSmsVerifyValid";

    String EMAIL_FIND_PWD = "user/password/ResetPwdByEmail";
}
