/*
 * Builds Rx Observables for form POST calls that emit the reply's data or fail with its info. Each
 * getResponseBody variant adds the common fields through HttpMethods.getRequest and passes the
 * call to request. request reuses HttpDataRepositoryBase's formPost, resolve, execute and parse.
 * The Observable is cold and sets no scheduler, so nothing is sent until subscription, and the
 * subscriber's thread does the network work.
 */
package common.app.im.model.base;

import io.reactivex.Observable;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import org.json.JSONObject;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.im.exception.RemoteServerException;
import common.app.base.model.http.config.HttpMethods;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;


import retrofit2.Retrofit;

/**
 * 登录模块等使用的请求：POST 表单（加公共字段），status 为 1 时发出 data，否则以 info 为消息报错（原因为带 data 的 RemoteServerException）。
 */
public class RequstData {
    public static Gson mGson = HttpMethods.getInstance().getGson();

    public static <T> Observable<T> getResponseBody(String api, Class<T> type) {
        // Even with no parameters, the request still carries device and TIMESTAMP.
        return getResponseBody(api, (Map) null, type);
    }

    public static <T> Observable<T> getResponseBody(String api, String[] keys, String[] values, Class<T> type) {
        return request(HttpMethods.getInstance().getRetrofit(), api, HttpMethods.getInstance().getRequest(keys, values), type);
    }

    public static <T> Observable<T> getResponseBody(String api, Map params, Class<T> type) {
        return request(HttpMethods.getInstance().getRetrofit(), api, HttpMethods.getInstance().getRequest(params), type);
    }

    public static <T> Observable<T> getResponseBody(String api, Map params, TypeToken<T> type) {
        return request(HttpMethods.getInstance().getRetrofit(), api, HttpMethods.getInstance().getRequest(params), type.getType());
    }

    /** 发往 IM 服务器 */
    public static <T> Observable<T> getImResponseBody(String api, String[] keys, String[] values, Class<T> type) {
        return request(HttpMethods.getInstance().getIMRetrofit(), api, HttpMethods.getInstance().getRequest(keys, values), type);
    }

    /** 把回复正文整体解析为 type；格式不符时报告接口、参数与正文 */
    public static <T> Observable<T> praseData(Observable<okhttp3.ResponseBody> observable, Map params, String api, Type type) {
        return observable.map(body -> {
            String text = body.string();
            try {
                // The whole body is parsed as type, not just data, and status is not checked.
                return mGson.<T>fromJson(text, type);
            } catch (JsonSyntaxException e) {
                // The new message joins api, the parameters as JSON and the raw body, so a log
                // shows which call returned what.
                throw new JsonSyntaxException(api + "=-=-=-=-=-=" + mGson.toJson(params) + "=-=-=-=-=-=" + text, e);
            }
        });
    }

    public static <T> Observable<T> request(Retrofit retrofit, String api, Request request, Type type) {
        // The request is built when the Observable is assembled, but a fresh call is made and sent
        // on every subscription.
        okhttp3.Request req = HttpDataRepositoryBase.formPost(HttpDataRepositoryBase.resolve(retrofit, api), request.map);
        return Observable.fromCallable(() -> {
            // A JSONObject target is first read as a String, so data stays as JSON text for empty
            // to wrap.
            Result<Object> result = HttpDataRepositoryBase.parse(mGson, HttpDataRepositoryBase.execute(retrofit.callFactory().newCall(req)), type == JSONObject.class ? String.class : type);
            if (!result.isSuccess()) {
                RemoteServerException refused = new RemoteServerException(result.getInfo(), result.getStatus());
                refused.mData = result.getData();
                // The Exception's message is info, and its cause is a RemoteServerException
                // holding the status and the parsed data, which may be null. Callers read both
                // through getCause().
                throw new Exception(result.getInfo(), refused);
            }
            return (T) empty(result.getData(), type);
        });
    }

    /** 成功但 data 为空时发出空值对象（Rx 不能发出 null） */
    public static Object empty(Object data, Type type) throws Exception {
        if (type == JSONObject.class) {
            // data here is the String from the JSONObject branch in request. Missing data becomes
            // an empty JSONObject.
            return new JSONObject(data == null ? "{}" : (String) data);
        }
        if (data != null) {
            return data;
        }
        // With data absent, Boolean gives TRUE, String gives "", a List type gives an empty list,
        // and any other type gives an object parsed from {}.
        if (type == Boolean.class) {
            return Boolean.TRUE;
        }
        if (type == String.class) {
            return "";
        }
        TypeToken<?> token = TypeToken.get(type);
        return mGson.fromJson(List.class.isAssignableFrom(token.getRawType()) ? "[]" : "{}", type);
    }
}
