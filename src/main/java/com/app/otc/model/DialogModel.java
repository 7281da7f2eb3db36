/*
 * View model that runs one request. goUnderLineRechargeCancel sends the caller's map through the
 * repository's getUnderLineRechargePass call and reports the outcome in cancelResult. Success
 * posts the returned Boolean, while failure and error both post null. Error also shows the
 * exception message as a toast when that message is non-empty.
 */
package com.app.otc.model;

import androidx.lifecycle.MutableLiveData;

import app.update.util.ToastUtil;
import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;

import android.app.Application;
import android.text.TextUtils;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

public class DialogModel extends BaseViewModel {

    public final AppApiRepository apiRepository;

    public DialogModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
    }

    /**
     * Observers see true or false from the server, or null after a failed call; a null success
     * body posts nothing.
     */
    public MutableLiveData<Boolean> cancelResult = new MutableLiveData<>();


    /**
     * 充值通过接口
     */

    public void goUnderLineRechargeCancel(Map<String, Object> map, boolean loading) {
        apiRepository.getUnderLineRechargePass(map, new ApiNetResponse<Boolean>(this, loading) {
            @Override
            public void onSuccess(Boolean item) {
                if (item == null) {
                    return;
                }
                cancelResult.setValue(item);
            }

            @Override
            public void onFaile(String msg, Boolean item, Throwable throwable) {
                super.onFaile(msg, item, throwable);
                DebugLog.logDebug("hello", " getUnderLineRechargeCancel ==> onFaile : " + msg);
                cancelResult.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.logDebug("hello", " getUnderLineRechargeCancel ==> onError : " + e.getMessage());
                // A null or empty message skips the toast, but null is still posted below.
                if (!TextUtils.isEmpty(e.getMessage())) {
                    ToastUtil.showDebounced(e.getMessage());
                }
                cancelResult.setValue(null);
            }
        });
    }


}
