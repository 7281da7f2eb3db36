/*
 * Sends form or multipart POST requests through the shared HttpMethods client and fans each
 * outcome out to the registered BusinessResponse listeners. httppost and postAsynFile build the
 * request. send optionally shows a progress dialog, runs the call on the io scheduler, parses the
 * body as a JSON object and handles it on the main thread. The listeners, dialog and title belong
 * to the instance and are shared by every call made through it, so what tells a listener which
 * request a reply belongs to.
 */
package common.app.model.net.okhttps;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.update.util.ToastUtil;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import common.app.base.model.OtherDeviceLoginCheck;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.model.http.exception.ExceptionHandle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 表单 POST 请求：成功时把回复的 data 在主线程交给各 BusinessResponse，失败时提示 info 并交给 null。
 */
public class OkHttps {
    public Context context;
    /**
     * addResponseListener skips duplicates by equals, so a listener is called once per reply.
     */
    public List<BusinessResponse> listeners = new ArrayList<>();
    public String progressTitle = "";
    public ProgressDialog progressDialog;

    public OkHttps(Context context) {
        this.context = context;
    }

    public void addResponseListener(BusinessResponse listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeResponseListener(BusinessResponse listener) {
        listeners.remove(listener);
    }

    public Gson getGson() {
        return HttpMethods.getInstance().getGson();
    }

    public void setProgressDialogTitle(String title) {
        progressTitle = title;
    }

    /** 只含公共字段的参数表 */
    public Map<String, Object> getCanshuPaixu() {
        // The cast picks the Map overload of getRequest, which a bare null would not pick.
        return HttpMethods.getInstance().getRequest((Map) null).map;
    }

    /** 键值按位置配对，加上公共字段，按键排序 */
    public Map<String, Object> getCanshuPaixu(String[] keys, String[] values) {
        return HttpMethods.getInstance().getRequest(keys, values).map;
    }

    public void httppost(String url, Map<String, Object> params, boolean showLoading, int what) {
        // HttpUrl.get throws IllegalArgumentException on a malformed url before any dialog is
        // shown or anything is sent.
        send(HttpDataRepositoryBase.formPost(okhttp3.HttpUrl.get(url), params), showLoading, what);
    }

    /** multipart 上传：文件字段名取参数 formname（默认 file），其余参数作为表单字段 */
    public void postAsynFile(String url, Map<String, Object> params, File file, boolean showLoading, int what) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The formname entry is also sent as an ordinary field. For {formname: "video", uid: 1},
        // the request sends formname=video, uid=1 and a file part named "video". Without formname,
        // the part is named "file".
        String field = "file";
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if ("formname".equals(e.getKey())) {
                field = String.valueOf(e.getValue());
            }
            // Values go through String.valueOf, so a null value is sent as the text "null".
            body.addFormDataPart(e.getKey(), String.valueOf(e.getValue()));
        }
        body.addFormDataPart(field, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        send(new okhttp3.Request.Builder().url(url).post(body.build()).build(), showLoading, what);
    }

    public void send(okhttp3.Request request, boolean showLoading, int what) {
        // The dialog is shown only for an Activity that is not finishing, since other contexts
        // cannot host it.
        if (showLoading && context instanceof Activity && !((Activity) context).isFinishing()) {
            // One dialog is reused across calls with its message refreshed each time. Overlapping
            // requests therefore share it, and the first one to finish closes it.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(context);
            }
            progressDialog.setMessage(progressTitle);
            progressDialog.show();
        }
        Call call = HttpMethods.getInstance().getRetrofit().callFactory().newCall(request);
        // The body must be a JSON object. Anything else throws and goes to the error branch.
        Observable.fromCallable(() -> JsonParser.parseString(HttpDataRepositoryBase.execute(call)).getAsJsonObject())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(json -> {
                    dismiss();
                    JsonElement status = json.get("status");
                    // Only a status that is present, not null and equal to 1 counts as success. A
                    // status of 0 or a missing status takes the failure branch.
                    if (status != null && !status.isJsonNull() && status.getAsInt() == 1) {
                        JsonElement data = json.get("data");
                        // A missing or null data field becomes "". A primitive becomes its plain
                        // text, for example a string abc without quotes or 5 as "5". An object or
                        // array becomes its JSON text. Listeners can therefore tell success with
                        // no data ("") from failure (null).
                        deliver(what, data == null || data.isJsonNull() ? ""
                                : data.isJsonPrimitive() ? data.getAsString() : data.toString());
                    } else {
                        JsonElement info = json.get("info");
                        String message = info == null || info.isJsonNull() ? "" : info.getAsString();
                        // No toast appears when info is empty or when OtherDeviceLoginCheck.check
                        // returns true for it.
                        if (!TextUtils.isEmpty(message) && !OtherDeviceLoginCheck.check(message)) {
                            ToastUtil.showDebounced(message);
                        }
                        deliver(what, null);
                    }
                }, e -> {
                    dismiss();
                    // Network and parse errors are turned into a message by ExceptionHandle, and
                    // listeners still get null.
                    ToastUtil.showDebounced(ExceptionHandle.handleException(e).getErrorInfo());
                    deliver(what, null);
                });
    }

    public void dismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void deliver(int what, String json) {
        // Iterating over a copy lets a listener add or remove listeners during delivery without a
        // ConcurrentModificationException.
        for (BusinessResponse listener : new ArrayList<>(listeners)) {
            listener.OnMessageResponse(what, json);
        }
    }
}
