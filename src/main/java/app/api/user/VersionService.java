/*
 * Retrofit interface with one form-encoded POST: map entries become form fields and the response
 * converts to BaseEntity.
 */
package app.api.user;

import io.reactivex.Observable;

import common.app.base.fragment.mall.model.BaseEntity;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface VersionService {

    /**
     * 获取版本
     */
    @FormUrlEncoded
    @POST("basic/version/GetVersion")
    Observable<BaseEntity> getVersion(@FieldMap Map<String, Object> map);
}
