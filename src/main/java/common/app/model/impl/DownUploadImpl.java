/*
 * Wraps blocking OkHttp uploads and downloads in Observables made with fromCallable, so nothing
 * runs until subscription, and the work runs on whatever scheduler the caller subscribes on.
 * upload posts one file as multipart to the imoss address and turns the parsed reply into a
 * Result<String>. Both upload methods build on it, and downloadFile streams a URL to disk.
 * Failures arrive two ways: a Result without status 1, or an exception passed to onError.
 */
package common.app.model.impl;

import io.reactivex.Observable;

import app.common.util.ApiPreferences;
import app.core.AppState;

import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.bean.Result;
import common.app.base.model.http.config.HttpMethods;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 文件上传（IM 文件服务器 imoss，回复 {status, info, data:文件地址}）与下载。
 */
public class DownUploadImpl implements DownUploadAble {

    @Override
    public Observable<Result<String>> uploadImFile(String fileName, String url) {
        // Any exception thrown by upload reaches the subscriber's onError.
        return Observable.fromCallable(() -> upload(fileName, url));
    }

    @Override
    public Observable<Result<List<String>>> uploadImFiles(String fileName, List<String> urls) {
        // Uploads one file at a time in list order. The first failure ends the loop and returns
        // that failure's info with no data, so addresses already uploaded are dropped. An empty
        // list returns status 1 with an empty list.
        return Observable.fromCallable(() -> {
            Result<List<String>> result = new Result<>();
            List<String> uploaded = new ArrayList<>();
            for (String url : urls) {
                Result<String> one = upload(fileName, url);
                if (!one.isSuccess()) {
                    result.setInfo(one.getInfo());
                    return result;
                }
                // The returned addresses are in the same order as urls.
                uploaded.add(one.getData());
            }
            result.setStatus(1);
            result.setData(uploaded);
            return result;
        });
    }

    /** 下载到 fileName（相对路径放在缓存目录下），data 为本地路径 */
    @Override
    public Observable<Result<String>> downloadFile(String url, String fileName) {
        return Observable.fromCallable(() -> {
            // An absolute fileName is used as given. A relative one, for example "img/a.jpg", is
            // placed under the app cache directory path.
            File target = new File(fileName);
            if (!target.isAbsolute()) {
                target = new File(AppState.getInstance().getCacheDirPath(), fileName);
            }
            okhttp3.Request request = new okhttp3.Request.Builder().url(url).get().build();
            // try-with-resources closes the stream and the response on every exit, including the
            // early return and any exception.
            try (Response response = HttpMethods.getInstance().client.newCall(request).execute();
                 InputStream in = response.body().byteStream()) {
                Result<String> result = new Result<>();
                // A reply that is not a 2xx carries the HTTP reason phrase as info, and no file is
                // written.
                if (!response.isSuccessful()) {
                    result.setInfo(response.message());
                    return result;
                }
                byte[] buffer = new byte[8192];
                int n;
                try (OutputStream out = new FileOutputStream(target)) {
                    // Copies the body in 8 KB chunks until read signals end of stream with -1.
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
                // Status 1 marks success, and data is the absolute path of the written file.
                result.setStatus(1);
                result.setData(target.getAbsolutePath());
                return result;
            }
        });
    }

    public Result<String> upload(String fileName, String path) throws Exception {
        // fileName is sent as the "name" field (empty if null), while the file part's filename
        // comes from the file on disk.
        File file = new File(path);
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("name", fileName == null ? "" : fileName)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        okhttp3.Request request = new okhttp3.Request.Builder().url(ApiPreferences.getImoss()).post(body).build();
        // Runs the call, then parses the reply with the shared Gson, passing String.class as the
        // data type. parse returns Result<Object>, so the fields are copied into a typed Result. A
        // data value that is not a String throws ClassCastException.
        Result<Object> reply = HttpDataRepositoryBase.parse(HttpMethods.getInstance().getGson(),
                HttpDataRepositoryBase.execute(HttpMethods.getInstance().client.newCall(request)), String.class);
        Result<String> result = new Result<>();
        result.setStatus(reply.getStatus());
        result.setInfo(reply.getInfo());
        result.setData((String) reply.getData());
        return result;
    }
}
