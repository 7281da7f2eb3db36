/*
 * Retrofit interface for the public endpoints: each method POSTs the map's entries as form-encoded
 * fields to a path relative to the Retrofit instance's base URL.
 */
package app.api.user;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface PublicService {

    /**
     * 公共主页接口
     */
    @FormUrlEncoded
    @POST("public/index")
    Observable<Object> getPublicIndex(@FieldMap Map<String, Object> map);

    /**
     * 错误上报（签名后的 sign/mark/data）
     */
    @FormUrlEncoded
    @POST("app/report/Report")
    Observable<Object> pushError(@FieldMap Map<String, Object> map);

}
