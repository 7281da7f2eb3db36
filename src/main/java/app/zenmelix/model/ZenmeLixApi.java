/*
 * Each call passes its map through signer.buildParams, posts it form-encoded through the shared
 * Retrofit service and subscribes on the IO scheduler. getShopList and getAds are aliases of
 * getShops and getBanners, and getIndustries and getMenu post to the same path. getDistances is
 * the exception: it is a GET to a fixed absolute address, and its query map is sent without
 * signing.
 */
package app.zenmelix.model;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.api.user.RequestParams;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;
import common.app.mall.bean.OfflineJuliBean;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * 线下商家列表页的接口。
 */
public class ZenmeLixApi {
    public RequestParams signer = new RequestParams();
    /**
     * The service is created once per instance from the shared Retrofit, so that instance's base
     * URL applies to every relative path above.
     */
    public Service service = HttpMethods.getInstance().getRetrofit().create(Service.class);

    public interface Service {
        @FormUrlEncoded
        @POST("supply/supply/Lists")
        Observable<BaseEntity> getShops(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("basic/industry/AllLists")
        Observable<BaseEntity> getIndustries(@FieldMap Map<String, Object> map);

        /**
         * This posts to the same endpoint as getIndustries, under a second name.
         */
        @FormUrlEncoded
        @POST("basic/industry/AllLists")
        Observable<BaseEntity> getMenu(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("supply/supply/GetScreen")
        Observable<BaseEntity> getScreen(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("basic/atvert/Lists")
        Observable<BaseEntity> getBanners(@FieldMap Map<String, Object> map);

        /** 百度地图批量算路（骑行）取距离 */
        @GET
        Observable<OfflineJuliBean> getDistances(@Url String url, @QueryMap Map<String, String> map);
    }

    public Observable<BaseEntity> getShops(Map<String, Object> map) {
        return service.getShops(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    /**
     * This alias sends exactly the same request as getShops.
     */
    public Observable<BaseEntity> getShopList(Map<String, Object> map) {
        return getShops(map);
    }

    public Observable<BaseEntity> getIndustries(Map<String, Object> map) {
        return service.getIndustries(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getMenu(Map<String, Object> map) {
        return service.getMenu(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getScreen(Map<String, Object> map) {
        return service.getScreen(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getBanners(Map<String, Object> map) {
        return service.getBanners(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> getAds(Map<String, Object> map) {
        // This alias sends exactly the same request as getBanners.
        return getBanners(map);
    }

    public Observable<OfflineJuliBean> getDistances(Map<String, String> map) {
        // An absolute @Url overrides the Retrofit base URL. The map goes out as query parameters
        // without buildParams, so the caller must put every required key in it.
        return service.getDistances("https://api.map.baidu.com/routematrix/v2/riding", map).subscribeOn(Schedulers.io());
    }
}
