/*
 * Wraps two public endpoints, returning Observables whose requests run on RxJava's IO scheduler
 * when subscribed; the service field has to be assigned before either method is called.
 */
package app.api.user;

import io.reactivex.Observable;

import java.util.Map;

import io.reactivex.schedulers.Schedulers;

public class PublicApi {

    public PublicService service;
    /**
     * 公共主页接口
     */
    public Observable<Object> getPublicIndex(Map<String, Object> map) {
        return service.getPublicIndex(map).subscribeOn(Schedulers.io());
    }

    /**
     * 错误上报
     */
    public Observable<Object> pushError(Map<String, Object> map) {
        return service.pushError(map).subscribeOn(Schedulers.io());
    }
}
