package common.app.model.net.service;

import io.reactivex.Observable;

import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.mall.bean.QuyuguanliSelect;
import common.app.mall.db.City;
import common.app.pojo.Address;
import common.app.pojo.LogUploadConfig;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 公共接口（CommonApiImpl 使用），参数为 HttpMethods.getRequest 生成的表单。
 */
public interface CommonApiService {

    // 检测用户是否注册到IM
    @FormUrlEncoded
    @POST("user/im/CheckImReg")
    Observable<Result<Object>> checkImReg(@FieldMap Map<String, Object> map);

    // 日志上传配置
    @FormUrlEncoded
    @POST("user/log/CheckLogUpload")
    Observable<Result<LogUploadConfig>> checkLogUpload(@FieldMap Map<String, Object> map);

    // 用户信息
    @FormUrlEncoded
    @POST("user/user/getUserInfo")
    Observable<Result<UserInfo>> getUserInfo(@FieldMap Map<String, Object> map);

    // 全部地区
    @FormUrlEncoded
    @POST("basic/area/GetAllArea")
    Observable<Result<QuyuguanliSelect>> getAreaList(@FieldMap Map<String, Object> map);

    // 下级地区
    @FormUrlEncoded
    @POST("basic/area/GetChildArea")
    Observable<Result<List<City>>> getAreaChild(@FieldMap Map<String, Object> map);

    // 短信验证码
    @FormUrlEncoded
    @POST("user/verify/GetMobileVerify")
    Observable<Result<Boolean>> getMobileVerify(@FieldMap Map<String, Object> map);

    // 短信验证码
    @FormUrlEncoded
    @POST("user/verify/GetSmsCode")
    Observable<Result> GetSmsCode(@FieldMap Map<String, Object> map);

    // 短信验证码
    @FormUrlEncoded
    @POST("user/verify/GetMobileVerify")
    Observable<Result> getSmsVerify(@FieldMap Map<String, Object> map);

    // 校验短信验证码
    @FormUrlEncoded
    @POST("user/verify/CheckMobileVerify")
    Observable<Result> verifySmsCode(@FieldMap Map<String, Object> map);

    // 邮箱验证码
    @FormUrlEncoded
    @POST("user/verify/GetEmailVerify")
    Observable<Result> getEmailVerify(@FieldMap Map<String, Object> map);

    // 校验邮箱验证码
    @FormUrlEncoded
    @POST("user/verify/CheckEmailVerify")
    Observable<Result> verifyEmailCode(@FieldMap Map<String, Object> map);

    // 各状态订单数
    @FormUrlEncoded
    @POST("buyer/order/GetStatusCount")
    Observable<Result<List<Number>>> getStatusCount(@FieldMap Map<String, Object> map);

    // 支付配置
    @FormUrlEncoded
    @POST("user/pay/GetPayConf")
    Observable<Result<OrderPayRule>> getPrePayConf(@FieldMap Map<String, Object> map);

    // 支付订单
    @FormUrlEncoded
    @POST("user/pay/Pay")
    Observable<Result<PayParams>> payOrder(@FieldMap Map<String, Object> map);

    // 支付状态
    @FormUrlEncoded
    @POST("user/pay/GetPayStatus")
    Observable<Result> getPayStatus(@FieldMap Map<String, Object> map);

    // 充值规则
    @FormUrlEncoded
    @POST("user/recharge/Add")
    Observable<Result<RechargeWay.RecharRule>> getRecharRule(@FieldMap Map<String, Object> map);

    // 生成充值单
    @FormUrlEncoded
    @POST("user/recharge/Insert")
    Observable<Result<PayParams>> createPayNo(@FieldMap Map<String, Object> map);

    // 收货地址
    @FormUrlEncoded
    @POST("user/address/lists")
    Observable<Result<List<Address>>> getAdrList(@FieldMap Map<String, Object> map);

    // 修改资料
    @FormUrlEncoded
    @POST("user/user/SetUserInfo")
    Observable<Result> updateUserInfo(@FieldMap Map<String, Object> map);
}
