/*
 * Exposes the user, password-question, config, voucher and area endpoints as Observables. Each
 * method first replaces the caller's map with the one RequestParams builds through HttpMethods,
 * then calls the matching UserService method and schedules the request on RxJava's IO scheduler.
 * No observeOn is applied, so results arrive on an IO thread unless the caller switches threads.
 * Proxies are created once in the constructor from HttpMethods' Retrofit instances, and only
 * getSupplyInfo goes through the second instance.
 */
package app.api.user;

import io.reactivex.Observable;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class UserApi {

    /**
     * Shared by every method; RequestParams has no fields, so one instance serves all calls.
     */
    public RequestParams params = new RequestParams();
    /**
     * Both are proxies for the same UserService interface built from different Retrofit instances,
     * so one relative path resolves against whichever base URL that instance carries.
     */
    public UserService service, secondService;

    /**
     * 构造函数
     */
    public UserApi() {
        // The proxy stays bound to the Retrofit instance returned here, because a built Retrofit
        // object cannot be reconfigured.
        service = HttpMethods.getInstance().getRetrofit().create(UserService.class);
        secondService = HttpMethods.getInstance().getSecondServerRetrofit().create(UserService.class);
        UserService thirdService = HttpMethods.getInstance().getSiteRetrofit().create(UserService.class);
    }

    /**
     * 设置密保问题
     */
    public Observable<BaseEntity> setPwdQuestion(Map<String, Object> map) {
        // From here on the method works with the map HttpMethods built, not the caller's;
        // Retrofit's FieldMap throws when that map holds a null key or value.
        map = params.buildParams(map);
        // Nothing is sent until the caller subscribes, and each subscription issues a fresh POST.
        return service.setPwdQuestion(map).subscribeOn(Schedulers.io());
    }

    /**
     * 验证密保问题
     */
    public Observable<BaseEntity> checkPwdQuestion(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.checkPwdQuestion(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取默认的问题
     */
    public Observable<BaseEntity> getPwdQuestionDefault(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getPwdQuestionDefault(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取密保问题
     */
    public Observable<BaseEntity> getPwdQuestion(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getPwdQuestion(map).subscribeOn(Schedulers.io());
    }

    /**
     * 检查是否设置过密保问题
     */
    public Observable<BaseEntity> checkPwd(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.checkPwd(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取主配置文件接口
     */
    public Observable<BaseEntity> getShopConfig(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getShopConfig(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取活动
     */
    public Observable<BaseEntity> getActive(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getActive(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取充值信息
     */
    public Observable<BaseEntity> getRechargeInfo(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getRechargeInfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * 登录
     */
    public Observable<BaseEntity> login(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.login(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取授权信息
     */
    public Observable<BaseEntity> getAuthInfo(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getAuthInfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * 我的服务
     */
    public Observable<BaseEntity> getMyService(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getMyService(map).subscribeOn(Schedulers.io());
    }


    /**
     * 提现
     */
    public Observable<BaseEntity> withdraw(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.withdraw(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取全部地区
     */
    public Observable<BaseEntity> getAllArea(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getAllArea(map).subscribeOn(Schedulers.io());
    }

    /**
     * 获取供应信息（使用第二个 Retrofit 实例）
     */
    public Observable<BaseEntity> getSupplyInfo(Map<String, Object> map) {
        map = params.buildParams(map);
        // Unlike the other methods this uses secondService, so the supply path resolves against
        // the second server's Retrofit base URL.
        return secondService.getSupplyInfo(map).subscribeOn(Schedulers.io());
    }

    /**
     * 出账记录
     */
    public Observable<BaseEntity> getOutLogs(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.getOutLogs(map).subscribeOn(Schedulers.io());
    }

    /**
     * 验证身份（登录密码 + 短信验证码）
     */
    public Observable<BaseEntity> verifyIdentity(Map<String, Object> map) {
        map = params.buildParams(map);
        return service.verifyIdentity(map).subscribeOn(Schedulers.io());
    }
}
