/*
 * Declares the Retrofit account endpoints: register, password recovery, password and SMS login,
 * auto login, SMS code send and check, and user info. Each is a form-encoded POST whose map
 * entries become form fields. Only the two login calls and getUserInfo declare a payload type; the
 * rest return an untyped Result.
 */
package com.app.model.net.service;

import io.reactivex.Observable;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LoginRegisterService {

    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST("user/user/getUserInfo")
    Observable<Result<UserInfo>> getUserInfo(@FieldMap Map<String, Object> map);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("user/register/RegisterApp")
    Observable<Result> register(@FieldMap Map<String, Object> map);

    /**
     * 找回密码
     */
    @FormUrlEncoded
    @POST("user/password/FindPwd")
    Observable<Result> findPwd(@FieldMap Map<String, Object> map);

    /**
     * Returns the Account payload, which is the same result type as loginBySms.
     */
    @FormUrlEncoded
    @POST("user/login/Login")
    Observable<Result<Account>> login(@FieldMap Map<String, Object> map);

    /**
     * Uses the same path as WalletService.getMobileVerify, which types its result as Boolean,
     * whereas this method leaves it untyped.
     */
    @FormUrlEncoded
    @POST("user/verify/GetMobileVerify")
    Observable<Result> getSmsVerify(@FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("user/login/AutoLogin")
    Observable<Result> autoLogin(@FieldMap Map<String, Object> map);

    /**
     * Checks a received SMS code and returns only an untyped Result.
     */
    @FormUrlEncoded
    @POST("user/verify/CheckMobileVerify")
    Observable<Result> checkSms(@FieldMap Map<String, Object> map);

    /**
     * 短信登录
     */
    @FormUrlEncoded
    @POST("user/login/LoginBySms")
    Observable<Result<Account>> loginBySms(@FieldMap Map<String, Object> map);
}
