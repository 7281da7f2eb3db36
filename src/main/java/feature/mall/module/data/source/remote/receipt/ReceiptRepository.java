/*
 * Wraps two form-POST endpoints that create receipt QR codes. Each public method passes the
 * caller's map through signer.buildParams and then calls the matching Retrofit method. The Service
 * proxy is created once per repository from the shared Retrofit instance.
 */
package feature.mall.module.data.source.remote.receipt;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.api.user.RequestParams;

import com.shop.app.taobaoke.tbkbasemall.model.BaseEntity;

import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 收款码：商家固定金额码与用户带备注的动态码，回复 data 中含 qrcode。
 */
public class ReceiptRepository {
    public RequestParams signer = new RequestParams();
    public Service service = HttpMethods.getInstance().getRetrofit().create(Service.class);

    public interface Service {
        @FormUrlEncoded
        @POST("supply/quickorder/CreateQrcode")
        Observable<BaseEntity> fetchFixedQrcode(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("user/quickorder/CreateQrcode")
        Observable<BaseEntity> fetchRemarkQrcode(@FieldMap Map<String, Object> map);
    }

    public Observable<BaseEntity> fetchFixedQrcode(Map<String, Object> map) {
        // subscribeOn(io) runs the request off the subscribing thread; results also arrive on that
        // IO thread unless the caller adds observeOn.
        return service.fetchFixedQrcode(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> fetchRemarkQrcode(Map<String, Object> map) {
        return service.fetchRemarkQrcode(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }
}
