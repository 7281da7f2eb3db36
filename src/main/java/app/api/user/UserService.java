/*
 * Declares the user-side HTTP endpoints as a Retrofit interface whose proxies UserApi builds.
 * Every method is a form-encoded POST: Retrofit turns each map entry into a form field, using the
 * value's string form, and appends the path to the base URL of the Retrofit instance the proxy
 * came from. Each response body is converted to BaseEntity by that instance's converter, and each
 * method returns a cold Observable that sends the request on subscription.
 */
package app.api.user;

import io.reactivex.Observable;

import common.app.base.fragment.mall.model.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths have no leading slash, so they keep any path segment already in the base URL; a leading
 * slash would resolve them from the host root. Method names do not always match paths:
 * verifyIdentity posts to CheckPwd, while checkPwd posts to CheckSet.
 */
public interface UserService {
    //FormUrlEncoded 请求参数编译成表单并发送到服务器 格式Encoded
    /**
     * 设置密保问题
     */
    @FormUrlEncoded
    @POST("user/password/SetPwdQuestion")
    Observable<BaseEntity> setPwdQuestion(@FieldMap Map<String, Object> map);

    /**
     * 验证密保问题
     */
    @FormUrlEncoded
    @POST("user/password/CheckPwdQuestion")
    Observable<BaseEntity> checkPwdQuestion(@FieldMap Map<String, Object> map);

    /**
     * 获取默认的问题
     */
    @FormUrlEncoded
    @POST("user/password/GetPwdQuestionDefault")
    Observable<BaseEntity> getPwdQuestionDefault(@FieldMap Map<String, Object> map);

    /**
     * 获取密保问题
     */
    @FormUrlEncoded
    @POST("user/password/GetPwdQuestion")
    Observable<BaseEntity> getPwdQuestion(@FieldMap Map<String, Object> map);

    /**
     * 检查是否设置过密保问题
     */
    @FormUrlEncoded
    @POST("user/password/CheckSet")
    Observable<BaseEntity> checkPwd(@FieldMap Map<String, Object> map);

    /**
     * 获取主配置文件接口
     */
    @FormUrlEncoded
    @POST("basic/config/GetShopConfig")
    Observable<BaseEntity> getShopConfig(@FieldMap Map<String, Object> map);

    /**
     * 获取活动
     */
    @FormUrlEncoded
    @POST("basic/atvert/GetActive")
    Observable<BaseEntity> getActive(@FieldMap Map<String, Object> map);

    /**
     * 获取充值信息
     */
    @FormUrlEncoded
    @POST("user/electvoucher/UserGetRechargeInfo")
    Observable<BaseEntity> getRechargeInfo(@FieldMap Map<String, Object> map);

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/phonenumber/Login")
    Observable<BaseEntity> login(@FieldMap Map<String, Object> map);

    /**
     * 获取授权信息
     */
    @FormUrlEncoded
    @POST("user/phonenumber/GetAuthInfo")
    Observable<BaseEntity> getAuthInfo(@FieldMap Map<String, Object> map);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/electvoucher/UserWithDraw")
    Observable<BaseEntity> withdraw(@FieldMap Map<String, Object> map);

    /**
     * 我的服务
     */
    @FormUrlEncoded
    @POST("user/user/Myservice")
    Observable<BaseEntity> getMyService(@FieldMap Map<String, Object> map);

    /**
     * 获取供应信息
     */
    @FormUrlEncoded
    @POST("supply/supply/GetSupplyInfo")
    Observable<BaseEntity> getSupplyInfo(@FieldMap Map<String, Object> map);

    /**
     * 获取全部地区
     */
    @FormUrlEncoded
    @POST("basic/area/GetAllArea")
    Observable<BaseEntity> getAllArea(@FieldMap Map<String, Object> map);

    /**
     * 出账记录
     */
    @FormUrlEncoded
    @POST("user/electvoucher/UserOutLogs")
    Observable<BaseEntity> getOutLogs(@FieldMap Map<String, Object> map);

    /**
     * 验证登录密码和短信验证码
     */
    @FormUrlEncoded
    @POST("user/password/CheckPwd")
    Observable<BaseEntity> verifyIdentity(@FieldMap Map<String, Object> map);
}
