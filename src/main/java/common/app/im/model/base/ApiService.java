/*
 * Retrofit interface with one form-encoded POST. The caller gives the full URL on each call, and
 * each map entry is sent as a form field. The raw response body comes back through an Observable,
 * unparsed.
 */
package common.app.im.model.base;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface ApiService {

    @FormUrlEncoded
    @POST
    Observable<ResponseBody> executePost(@Url String url, @FieldMap Map<String, Object> map);

}
