/*
 * Declares the Retrofit endpoints for settings and profile. These cover version check, sign-in,
 * profile and robot name updates, email and mobile binding, identity approval, password check and
 * change, area lookup, and CRUD for shipping addresses and bank cards. Each method is a
 * form-encoded POST whose map entries become form fields, and each returns an Observable of
 * Result. Lookup calls type the payload, while mutating calls return an untyped Result. Path
 * prefixes group the calls: basic/ for version and area data, and user/ for everything else.
 */
package com.app.model.net.service;

import io.reactivex.Observable;

import common.app.base.fragment.mall.model.VersionBean;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.Guid;

import common.app.base.model.http.bean.Result;
import common.app.pojo.Address;
import common.app.mall.db.City;
import common.app.pojo.BankCard;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface SettingService {

    /**
     * 版本升级
     */
    @FormUrlEncoded
    @POST("basic/version/GetVersion")
    Observable<Result<VersionBean>> getVersion(@FieldMap Map<String, Object> map);

    /**
     * 用户签到
     */
    @FormUrlEncoded
    @POST("user/sign/Sign")
    Observable<Result> doSign(@FieldMap Map<String, Object> map);

    /**
     * 更新用户信息
     */
    @FormUrlEncoded
    @POST("user/user/SetUserInfo")
    Observable<Result> updateUserInfo(@FieldMap Map<String, Object> map);

    /**
     * 设置机器人名字
     */
    @FormUrlEncoded
    @POST("user/robot/Name")
    Observable<Result> setRobotName(@FieldMap Map<String, Object> map);

    /**
     * 绑定邮箱
     */
    @FormUrlEncoded
    @POST("user/login/EmailBind")
    Observable<Result> bindEmail(@FieldMap Map<String, Object> map);

    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("user/user/UserApprove")
    Observable<Result> userApprove(@FieldMap Map<String, Object> map);

    /**
     * Binds a mobile number, as bindEmail does for email. No payload is declared.
     */
    @FormUrlEncoded
    @POST("user/login/MobileBind")
    Observable<Result> bindMobile(@FieldMap Map<String, Object> map);

    /**
     * Types the result as Boolean, so a subscriber reads the check outcome from the Result payload
     * rather than from the call's status alone.
     */
    @FormUrlEncoded
    @POST("user/password/CheckPwd")
    Observable<Result<Boolean>> checkPwd(@FieldMap Map<String, Object> map);

    /**
     * Changes the password and declares a Guid payload, unlike the other untyped update calls in
     * this interface.
     */
    @FormUrlEncoded
    @POST("user/password/editPwd")
    Observable<Result<Guid>> updatePwd(@FieldMap Map<String, Object> map);

    /**
     * Fetches child areas for the parent given in the map as a list of City rows. Calling it again
     * with a returned entry walks one level deeper.
     */
    @FormUrlEncoded
    @POST("basic/area/GetChildArea")
    Observable<Result<List<City>>> getAreaChild(@FieldMap Map<String, Object> map);

    /**
     * Lists the user's shipping addresses. The calls below set the default, delete, update and
     * insert entries under the same user/address path.
     */
    @FormUrlEncoded
    @POST("user/address/lists")
    Observable<Result<List<Address>>> getAdrList(@FieldMap Map<String, Object> map);

    /**
     * 获取总行列表
     */
    @FormUrlEncoded
    @POST("user/bank/GetBankConf")
    Observable<Result<List<Bank>>> getBankList(@FieldMap Map<String, Object> map);

    /**
     * 设置默认的银行卡
     */
    @FormUrlEncoded
    @POST("user/bank/SetDefault")
    Observable<Result> setDefaultBankCard(@FieldMap Map<String, Object> map);

    /**
     * 设置默认的收货地址
     */
    @FormUrlEncoded
    @POST("user/address/setDefault")
    Observable<Result> setDeafultAddr(@FieldMap Map<String, Object> map);

    /**
     * 删除收获地址
     */
    @FormUrlEncoded
    @POST("user/address/delete")
    Observable<Result> delAddr(@FieldMap Map<String, Object> map);

    /**
     * Updates an existing shipping address and returns only an untyped Result.
     */
    @FormUrlEncoded
    @POST("user/address/update")
    Observable<Result> updateAddr(@FieldMap Map<String, Object> map);

    /**
     * 获取银行卡列表
     */
    @FormUrlEncoded
    @POST("user/bank/Lists")
    Observable<Result<BankCard>> getBankCardList(@FieldMap Map<String, Object> map);

    /**
     * 删除银行卡
     */
    @FormUrlEncoded
    @POST("user/bank/Delete")
    Observable<Result> delBankCard(@FieldMap Map<String, Object> map);

    /**
     * 添加收货地址
     */
    @FormUrlEncoded
    @POST("user/address/insert")
    Observable<Result> addAddr(@FieldMap Map<String, Object> map);

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST("user/bank/Insert")
    Observable<Result> addBankCard(@FieldMap Map<String, Object> map);

    /**
     * 获取实名认证信息
     */
    @FormUrlEncoded
    @POST("user/approve/GetApproveInfo")
    Observable<Result<ApproveState>> getApproveState(@FieldMap Map<String, Object> map);

    /**
     * 绑定信息
     */
    @FormUrlEncoded
    @POST("user/login/GetSocialBindList")
    Observable<Result<List<BindStatus>>> getBindStatus(@FieldMap Map<String, Object> map);

    /**
     * 第三方解除绑定
     */
    @FormUrlEncoded
    @POST("user/login/UnbindUser")
    Observable<Result> unBindThirdLogin(@FieldMap Map<String, Object> map);
}
