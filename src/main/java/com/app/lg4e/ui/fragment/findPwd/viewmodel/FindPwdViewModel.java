/*
 * Sends three mobile-number requests (ask for a code, check a number, check a code) through the
 * shared repository and reports each outcome on one event stream. Each public method puts its
 * arguments into a fresh map. It hands the map to the repository with a response callback built
 * from this view model and the dialog flag. The callback dispatches a TaggedValue whose tag is the
 * request's name: a success carries 1 and the Boolean result, while a failure or error carries
 * only a message. Observers from getData receive all three kinds of result on the same stream and
 * tell them apart by tag.
 */
package com.app.lg4e.ui.fragment.findPwd.viewmodel;

import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;

import app.event.core.TaggedValue;
import app.event.core.StickyLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

public class FindPwdViewModel extends BaseViewModel {
    /**
     * Shared by every callback below, so results of overlapping requests arrive on one stream and
     * are told apart only by their tag string.
     */
    public StickyLiveData<TaggedValue> event = new StickyLiveData<>();
    public final AppApiRepository apiRepository = AppApiRepository.getInstance();

    public FindPwdViewModel(Application application) {
        super(application);
    }

    /**
     * Returns the same instance as the public field, so observing either gives the same values.
     */
    public StickyLiveData<TaggedValue> getData() {
        return event;
    }

    /**
     * Sends mobile and type under those keys; isShowDialog goes to the callback together with this
     * view model.
     */
    public void getVerifyCode(String mobile, String type, boolean isShowDialog) {
        Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("type", type);

        apiRepository.getVerifyCode(map, new ApiNetResponse<Boolean>(this,isShowDialog) {
            @Override
            public void onSuccess(Boolean result) {
                // A null success body dispatches nothing, so a view waiting on this tag gets no
                // event in that case.
                if (result == null) {
                    return;
                }
                // Success form is tag, the constant 1 and the server's Boolean, e.g.
                // ("getVerifyCode", 1, true).
                event.dispatchValue(new TaggedValue<>("getVerifyCode",1,result));
            }
            @Override
            public void onFaile(String message, Boolean result, Throwable throwable) {
                // Base handling runs first, then the message is dispatched under the same tag.
                super.onFaile(message, result, throwable);
                event.dispatchValue(new TaggedValue<>("getVerifyCode",message));
                DebugLog.logDebug("FindPwd"," getVerify ==> onFaile : "+message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // getMessage() can return null, in which case the dispatched value carries a null
                // message.
                event.dispatchValue(new TaggedValue<>("getVerifyCode",t.getMessage()));
                DebugLog.logDebug("FindPwd"," getVerify ==> onError : "+t.getMessage());
            }
        });
    }

    /**
     * Same pattern with only the mobile key; results arrive tagged "checkMobile".
     */
    public void checkMobile(String mobile, boolean isShowDialog) {
        Map map = new HashMap();
        map.put("mobile", mobile);

        apiRepository.checkMobile(map, new ApiNetResponse<Boolean>(this,isShowDialog) {
            @Override
            public void onSuccess(Boolean result) {
                if (result == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("checkMobile",1,result));
            }
            @Override
            public void onFaile(String message, Boolean result, Throwable throwable) {
                super.onFaile(message, result, throwable);
                event.dispatchValue(new TaggedValue<>("checkMobile",message));
                DebugLog.logDebug("FindPwd"," checkMobile ==> onFaile : "+message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                event.dispatchValue(new TaggedValue<>("checkMobile",t.getMessage()));
                DebugLog.logDebug("FindPwd"," checkMobile ==> onError : "+t.getMessage());
            }
        });
    }

    /**
     * Sends mobile and verify; results arrive tagged "verifyCode", with a null success body again
     * producing no event.
     */
    public void verifyCode(String mobile,String verify, boolean isShowDialog) {
        Map map = new HashMap();
        map.put("mobile", mobile);
        map.put("verify", verify);

        apiRepository.verifyCode(map, new ApiNetResponse<Boolean>(this,isShowDialog) {
            @Override
            public void onSuccess(Boolean result) {
                if (result == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("verifyCode",1,result));
            }
            @Override
            public void onFaile(String message, Boolean result, Throwable throwable) {
                super.onFaile(message, result, throwable);
                event.dispatchValue(new TaggedValue<>("verifyCode",message));
                DebugLog.logDebug("FindPwd"," verifyCode ==> onFaile : "+message);
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                event.dispatchValue(new TaggedValue<>("verifyCode",t.getMessage()));
                DebugLog.logDebug("FindPwd"," verifyCode ==> onError : "+t.getMessage());
            }
        });
    }
}
