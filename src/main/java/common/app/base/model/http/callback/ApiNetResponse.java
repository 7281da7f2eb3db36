/*
 * Base callback that send and uploadOSSFile drive: showLoading before the call, hideLoading after
 * it, then exactly one of the result methods. The default onFaile and onError only toast, and
 * subclasses override them to react. getDataType tells send what type to parse data into.
 */
package common.app.base.model.http.callback;

import app.base.mvvm.BaseViewModel;
import app.update.util.ToastUtil;

import android.text.TextUtils;

import common.app.base.model.OtherDeviceLoginCheck;
import common.app.base.model.http.exception.ExceptionHandle;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 接口回调：data 按 T 解析后交给 onSuccess；status 不为 1 时 onFaile(info, data, 异常)；网络或解析错误走 onError。
 * host 为 BaseViewModel 且 showLoading 时，请求期间显示加载框。均在主线程回调。
 */
public abstract class ApiNetResponse<T> {
    public Object host;
    public boolean showLoading;

    public ApiNetResponse(Object host) {
        this(host, false);
    }

    public ApiNetResponse(Object host, boolean showLoading) {
        this.host = host;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    public void onFaile(String info, T data, Throwable error) {
        // A failure with empty info stays silent, as does one whose info
        // OtherDeviceLoginCheck.check accepts.
        if (!TextUtils.isEmpty(info) && !OtherDeviceLoginCheck.check(info)) {
            toast(info);
        }
    }

    public void onError(Throwable e) {
        toast(ExceptionHandle.handleException(e).getErrorInfo());
    }

    public void toast(String message) {
        // A BaseViewModel host toasts through its own showToast. Any other host, including null,
        // falls back to the debounced ToastUtil.
        if (host instanceof BaseViewModel) {
            ((BaseViewModel) host).showToast(message);
        } else {
            ToastUtil.showDebounced(message);
        }
    }

    public void showLoading() {
        // The same two conditions open and close the dialog, so showLoading and hideLoading stay
        // paired.
        if (showLoading && host instanceof BaseViewModel) {
            ((BaseViewModel) host).showLoadingDialog("");
        }
    }

    public void hideLoading() {
        if (showLoading && host instanceof BaseViewModel) {
            ((BaseViewModel) host).dismissLoadingDialog();
        }
    }

    /** onSuccess 的数据类型，取自子类声明的泛型参数 */
    public Type getDataType() {
        // Walks up from the runtime class to the direct subclass of ApiNetResponse. For new
        // ApiNetResponse<List<Foo>>(host){} that is the anonymous class itself, and List<Foo> is
        // returned. A subclass that leaves T open gives Object.class, and Gson then builds maps
        // and lists.
        Class<?> cls = getClass();
        while (cls != null && cls.getSuperclass() != ApiNetResponse.class) {
            cls = cls.getSuperclass();
        }
        if (cls != null && cls.getGenericSuperclass() instanceof ParameterizedType) {
            Type type = ((ParameterizedType) cls.getGenericSuperclass()).getActualTypeArguments()[0];
            if (!(type instanceof java.lang.reflect.TypeVariable)) {
                return type;
            }
        }
        return Object.class;
    }
}
