/*
 * Wraps three form-encoded POST calls as Retrofit observables. Each plain parameter map goes
 * through signer.buildParams before it is sent, and each call subscribes on the IO scheduler. The
 * service is created from the shared Retrofit instance when the object is built.
 */
package app.zenmelix.model;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.api.user.RequestParams;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 线下商家：地图上的商家、核销券码、线下下单。
 */
public class OfflineShopApi {
    /**
     * All three calls share this signer; what buildParams adds to the map is decided in
     * RequestParams.
     */
    public RequestParams signer = new RequestParams();
    public Service service = HttpMethods.getInstance().getRetrofit().create(Service.class);

    public interface Service {
        @FormUrlEncoded
        @POST("supply/supply/Lists")
        Observable<BaseEntity> getShops(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("supply/order/UseTicket")
        Observable<BaseEntity> verifyTicket(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Create")
        Observable<BaseEntity> createOrder(@FieldMap Map<String, Object> map);
    }

    public Observable<BaseEntity> getShops(Map<String, Object> map) {
        // subscribeOn only moves the request to IO; callers still choose the thread they observe
        // the reply on.
        return service.getShops(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> verifyTicket(Map<String, Object> map) {
        return service.verifyTicket(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> createOrder(Map<String, Object> map) {
        return service.createOrder(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }
}
