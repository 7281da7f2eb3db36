/*
 * Runs the offline-recharge info and submit requests and an image upload, and sends their results
 * to one event stream. Each result is posted as an ApiResponse tagged with its operation name.
 * Success carries code 1 and the payload; failure or error carries the failure code or the
 * exception message. Observers of getData() tell results apart only by tag, so the tag strings
 * here must match whatever reads them. The two network calls hand isShow to the callback base,
 * while the upload opens and closes its loading dialog itself.
 */
package com.app.recharge.model;

import app.core.AppState;
import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;
import app.common.util.ImageFileUtils;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import app.core.mvvm.ApiResponse;
import app.base.mvvm.EventLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.recharge.bean.UnderLineRechargeInfoBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

public class UnderLineRechargeModel extends BaseViewModel {

    public final AppApiRepository apiRepository;


    /**
     * One stream shared by all three operations. postValue is used because it may be called from
     * any thread, so callbacks can deliver results from whichever thread they run on.
     */
    public EventLiveData<ApiResponse> event = new EventLiveData<>();

    public EventLiveData<ApiResponse> getData() {
        return event;
    }

    public UnderLineRechargeModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
    }

    public void getUnderLineRechargeInfo(Map<String, Object> params, boolean isShow) {
        apiRepository.getUnderLineRechargeInfo(params, new ApiNetResponse<UnderLineRechargeInfoBean>(this,isShow) {
            @Override
            public void onFaile(String cade, UnderLineRechargeInfoBean data, Throwable error) {
                super.onFaile(cade, data, error);
                DebugLog.logDebug("hello", " getUnderLineRechargeInfo ==> onFaile : " + cade);
                // The failure code string goes in as the response's second argument, paired with
                // the tag, and the response body is dropped.
                event.postValue(new ApiResponse<>("getUnderLineRechargeInfo", cade));
            }

            @Override
            public void onSuccess(UnderLineRechargeInfoBean data) {
                // A successful response with no body posts nothing, so an observer waiting on this
                // tag gets no event in that case.
                if (data == null) return;
                event.postValue(new ApiResponse<>("getUnderLineRechargeInfo",1,data));
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                DebugLog.logDebug("hello", " getUnderLineRechargeInfo ==> onError : " + error.getMessage());
                // getMessage() can be null, and it is posted as is.
                event.postValue(new ApiResponse<>("getUnderLineRechargeInfo", error.getMessage()));
            }
        });

    }

    public void submitUnderLineRecharge(Map<String, Object> params, boolean isShow) {
        apiRepository.submitUnderLineRecharge(params, new ApiNetResponse<Boolean>(this,isShow) {
            @Override
            public void onFaile(String cade, Boolean data, Throwable error) {
                super.onFaile(cade, data, error);
                DebugLog.logDebug("hello", " submitUnderLineRecharge ==> onFaile : " + cade);
                event.postValue(new ApiResponse<>("submitUnderLineRecharge", cade));
            }

            @Override
            public void onSuccess(Boolean data) {
                // Unlike the info call, a null Boolean is still posted, so observers of this tag
                // must handle a null payload.
                event.postValue(new ApiResponse<>("submitUnderLineRecharge",1,data));
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                DebugLog.logDebug("hello", " submitUnderLineRecharge ==> onError : " + error.getMessage());
                event.postValue(new ApiResponse<>("submitUnderLineRecharge", error.getMessage()));
            }
        });

    }

    public void updateImage(String path, String fileName, final String tag) {
        // The dialog opened here is closed in both upload callbacks before their result is posted.
        showLoadingDialog("");
        ImageFileUtils.uploadFile(AppState.getContext(), path, fileName, new UploadResultLogger() {
            @Override
            public void onSuccess(String path) {
                dismissLoadingDialog();
                // The caller's tag travels as a fourth argument. All uploads share the
                // uploadTransImg tag, so this is how the observer matches a returned path to the
                // upload that asked for it.
                event.postValue(new ApiResponse<>("uploadTransImg",1,path,tag));
            }

            @Override
            public void onFailure() {
                super.onFailure();
                dismissLoadingDialog();
                // Failure posts a fixed Chinese message saying the file upload failed, with no
                // detail from the uploader.
                event.postValue(new ApiResponse<>("uploadTransImg", "文件上传失败"));
            }


        });

    }

}
