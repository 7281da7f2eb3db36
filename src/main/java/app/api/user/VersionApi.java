/*
 * Fetches version info through the default Retrofit instance, after rebuilding the caller's map
 * via RequestParams, and runs the request on RxJava's IO scheduler once subscribed.
 */
package app.api.user;

import io.reactivex.Observable;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class VersionApi {
    public RequestParams params = new RequestParams();
    public VersionService service;

    /**
     * 构造函数
     */
    public VersionApi() {
        service = HttpMethods.getInstance().getRetrofit().create(VersionService.class);
    }

    /**
     * 获取版本信息
     */
    public Observable<BaseEntity> getVersion(Map<String, Object> map) {
        // The map HttpMethods built replaces the caller's before sending.
        map = params.buildParams(map);
        return service.getVersion(map).subscribeOn(Schedulers.io());
    }
}
