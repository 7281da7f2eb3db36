/*
 * Sends API calls through the OkHttp client behind the chosen Retrofit instance and delivers the
 * outcome on the Android main thread. toRequestApi adds the common fields through
 * HttpMethods.getRequest, builds a form POST with resolve and formPost, and hands the call to
 * send. toGetApi puts the parameters in the query string instead. send runs execute and parse on
 * an io thread, wraps the call in showLoading and hideLoading, and routes the outcome to
 * onSuccess, onFaile or onError. uploadOSSFile skips parse and returns the raw body text.
 * RequstData reuses the static helpers formPost, resolve, execute and parse.
 */
package common.app.base.model.http;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.base.model.http.config.HttpMethods;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

import retrofit2.HttpException;
import retrofit2.Retrofit;

/**
 * 仓库基类：把参数加上公共字段后以表单 POST 发到 host + path（完整 URL 原样使用），
 * 解析 {status, info, data} 并在主线程回调 ApiNetResponse。
 */
public class HttpDataRepositoryBase {

    /**
     * A singleton, so every repository uses the same client, cookie jar and Gson settings.
     */
    public HttpMethods mHttpMethods = HttpMethods.getInstance();
    public Gson mGson = new Gson();

    /** 子类可改用其他 Retrofit 实例（决定相对路径所在的服务器） */
    public Retrofit useRetrofit() {
        return mHttpMethods.getRetrofit();
    }

    public <T> void toRequestApi(String path, String[] keys, String[] values, ApiNetResponse<T> callback) {
        toRequestApi(path, mHttpMethods.convertToMap(keys, values), callback);
    }

    public <T> void toRequestApi(String path, Map params, ApiNetResponse<T> callback) {
        Retrofit retrofit = useRetrofit();
        Request request = mHttpMethods.getRequest(params);
        // request.map already holds device and TIMESTAMP; getRequest puts them last, so any caller
        // key with either name is replaced.
        send(retrofit.callFactory().newCall(formPost(resolve(retrofit, path), request.map)), callback);
    }

    /** GET 请求，参数放在查询串里 */
    public <T> void toGetApi(String url, Map params, ApiNetResponse<T> callback) {
        Retrofit retrofit = useRetrofit();
        HttpUrl.Builder builder = resolve(retrofit, url).newBuilder();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                // Values go through String.valueOf, so a null value is sent as the text null
                // rather than being dropped.
                builder.addQueryParameter(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        send(retrofit.callFactory().newCall(new okhttp3.Request.Builder().url(builder.build()).get().build()), callback);
    }

    /** 文件以 multipart 表单（字段 file）上传到对象存储 host，HTTP 成功即返回响应正文 */
    public void uploadOSSFile(String filePath, Map params, String host, ApiNetResponse<String> callback) {
        File file = new File(filePath.startsWith("file://") ? android.net.Uri.parse(filePath).getPath() : filePath); // a camera shot comes as a file:// address
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                body.addFormDataPart(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
            }
        }
        // The file part is always labelled application/octet-stream, whatever the file's real
        // type. The other form fields go before it.
        body.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        Call call = useRetrofit().callFactory().newCall(new okhttp3.Request.Builder().url(host).post(body.build()).build());
        // The loading dialog is shown on the calling thread before the upload starts, and it is
        // hidden on both outcomes.
        callback.showLoading();
        Observable.fromCallable(() -> execute(call))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(text -> {
                    callback.hideLoading();
                    callback.onSuccess(text);
                }, e -> {
                    callback.hideLoading();
                    // A failed upload has no data to pass, so onFaile gets null data and the
                    // exception message, which can itself be null.
                    callback.onFaile(e.getMessage(), null, e);
                });
    }

    /** A form POST of the fields to the url. */
    public static okhttp3.Request formPost(HttpUrl url, Map<?, ?> fields) {
        FormBody.Builder body = new FormBody.Builder();
        // Every entry is sent. Keys and values both become text through String.valueOf.
        for (Map.Entry<?, ?> e : fields.entrySet()) {
            body.add(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
        }
        return new okhttp3.Request.Builder().url(url).post(body.build()).build();
    }

    public static HttpUrl resolve(Retrofit retrofit, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return HttpUrl.get(path);
        }
        return retrofit.baseUrl().resolve(path);
    }

    public static String execute(Call call) throws IOException {
        // try-with-resources closes the response on every path, including when the HttpException
        // is thrown.
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                // Any status outside 200 to 299 becomes a retrofit HttpException. In send, that
                // exception reaches onError, where the default handler turns it into a message
                // through ExceptionHandle.
                throw new HttpException(retrofit2.Response.error(response.body(), response));
            }
            // A missing body gives the empty string. parse cannot read that as a JSON object, so
            // such a reply ends in onError.
            return response.body() == null ? "" : response.body().string();
        }
    }

    public <T> void send(Call call, ApiNetResponse<T> callback) {
        // The data type is taken from the callback's declared type argument before the call is
        // made.
        Type type = callback.getDataType();
        callback.showLoading();
        // execute and parse both run on the io thread. Any exception thrown by either one lands in
        // the error branch below.
        Observable.fromCallable(() -> parse(mHttpMethods.getGson(), execute(call), type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    callback.hideLoading();
                    // Only status 1 counts as success. On any other status, data that parsed is
                    // still handed to onFaile along with info.
                    if (result.isSuccess()) {
                        callback.onSuccess((T) result.getData());
                    } else {
                        callback.onFaile(result.getInfo(), (T) result.getData(), new Exception(result.getInfo()));
                    }
                }, e -> {
                    callback.hideLoading();
                    callback.onError(e);
                });
    }

    /** 解析 {status, info, data}；失败回复中 data 解析不了时置空 */
    public static Result<Object> parse(Gson gson, String text, Type type) {
        // A body that is not a JSON object throws here, outside the try below. It is therefore
        // reported as an error, never as a failure reply.
        JsonObject json = JsonParser.parseString(text).getAsJsonObject();
        Result<Object> result = new Result<>();
        // A missing or null status becomes 0, so the reply counts as a failure. A status sent as
        // the string "1" still reads as 1.
        result.setStatus(json.has("status") && !json.get("status").isJsonNull() ? json.get("status").getAsInt() : 0);
        result.setInfo(json.has("info") && !json.get("info").isJsonNull() ? json.get("info").getAsString() : "");
        try {
            result.setData(convert(gson, json.get("data"), type));
        } catch (RuntimeException e) {
            if (result.isSuccess()) throw e;
        }
        return result;
    }

    public static Object convert(Gson gson, JsonElement data, Type type) {
        if (data == null || data.isJsonNull()) {
            return null;
        }
        // For a String target, data comes back as text: 5 becomes "5", and an object such as
        // {"a":1} becomes its JSON text for the caller to parse.
        if (type == String.class) {
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }
        return gson.fromJson(data, type);
    }
}
