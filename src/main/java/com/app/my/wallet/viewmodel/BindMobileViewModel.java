/*
 * Handles the account-binding steps of a view: binding a mobile number or an email, checking a
 * submitted verification code, and requesting an SMS or email code. Each step goes through
 * AppApiRepository, and its outcome is reported on the single event stream returned by getData.
 * Each result is a TaggedValue keyed by a string tag. Several methods reuse another method's tag,
 * so a tag tells an observer the kind of step rather than the exact call. Failure and error events
 * carry the message, and success events carry the literal 1 and the response. The two code-request
 * methods also append the type they were called with.
 */
package com.app.my.wallet.viewmodel;

import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;

import app.event.core.TaggedValue;
import app.event.core.StickyLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class BindMobileViewModel extends BaseViewModel {

    public final AppApiRepository apiRepository = AppApiRepository.getInstance();

    /**
     * One stream shared by every request method below; it is public, and getData returns this same
     * object.
     */
    public StickyLiveData<TaggedValue> event = new StickyLiveData<>();

    public BindMobileViewModel(Application application) {
        super(application);
    }

    /**
     * The request map comes from the caller unchanged; showLoading is handed, with this view
     * model, to the ApiNetResponse constructor.
     */
    public void bindMobile(Map<String, String> map, boolean showLoading) {
        apiRepository.bindMobile(map, new ApiNetResponse<Object>(this, showLoading) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("bindMobile", throwable.getMessage()));
                DebugLog.logDebug("dev", " bindMobile ==> onError : " + throwable.getMessage());
            }

            @Override
            public void onFaile(String errMessage, Object object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("bindMobile", errMessage));
                DebugLog.logDebug("dev", " bindMobile ==> onFaile : " + errMessage);
            }

            @Override
            public void onSuccess(Object response) {
                // A null success body is dropped silently, so no bindMobile event follows it.
                if(response == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("bindMobile", 1, response));
            }

        });
    }

    /**
     * Calls the repository's bindEmail endpoint, but every event it dispatches is tagged
     * bindMobile. An observer therefore handles an email binding through the same branch as a
     * mobile binding.
     */
    public void bindEmail(Map<String, String> map, boolean showLoading) {
        apiRepository.bindEmail(map, new ApiNetResponse<Object>(this, showLoading) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("bindMobile", throwable.getMessage()));
                DebugLog.logDebug("dev", " bindMobile ==> onError : " + throwable.getMessage());
            }

            @Override
            public void onFaile(String errMessage, Object object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("bindMobile", errMessage));
                DebugLog.logDebug("dev", " bindMobile ==> onFaile : " + errMessage);
            }

            @Override
            public void onSuccess(Object response) {
                if(response == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("bindMobile", 1, response));
            }

        });
    }

    /**
     * Sends the caller's map to verifyCodeValid and reports under the tag checkUnBindVerify. The
     * response is a Boolean, so a success event holds 1 followed by true or false.
     */
    public void checkUnBindVerify(Map<String, String> map, boolean showLoading) {
        apiRepository.verifyCodeValid(map, new ApiNetResponse<Boolean>(this, showLoading) {

            @Override
            public void onFaile(String errMessage, Boolean object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("checkUnBindVerify", errMessage));
                DebugLog.logDebug("dev", " checkUnBindVerify ==> onFaile : " + errMessage);
            }

            @Override
            public void onSuccess(Boolean response) {
                // A null Boolean yields no event, so only a non-null true or false reaches
                // observers.
                if(response == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("checkUnBindVerify", 1, response));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("checkUnBindVerify", throwable.getMessage()));
                DebugLog.logDebug("dev", " checkUnBindVerify ==> onError : " + throwable.getMessage());
            }

        });

    }

    /**
     * Sends the map to the emailCode endpoint. Events are tagged checkUnBindVerify, the same tag
     * checkUnBindVerify uses, so the two results arrive indistinguishable on the stream. A null
     * body is again skipped.
     */
    public void checkEmailVerify(Map<String, String> map, boolean showLoading) {
        apiRepository.emailCode(map, new ApiNetResponse<Boolean>(this, showLoading) {

            @Override
            public void onFaile(String errMessage, Boolean object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("checkUnBindVerify", errMessage));
                DebugLog.logDebug("dev", " checkUnBindVerify ==> onFaile : " + errMessage);
            }

            @Override
            public void onSuccess(Boolean response) {
                if(response == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("checkUnBindVerify", 1, response));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("checkUnBindVerify", throwable.getMessage()));
                DebugLog.logDebug("dev", " checkUnBindVerify ==> onError : " + throwable.getMessage());
            }

        });

    }

    public StickyLiveData<TaggedValue> getData() {
        return this.event;
    }


    /**
     * Builds a sorted TreeMap with account set to phone and is_new set to type as text; for
     * example, type 1 becomes "1". Every event appends type, so an observer can tell which code
     * request the result belongs to.
     */
    public void getRegistSmsVerify(String phone, int type, boolean hasLoading) {

        Map map = new TreeMap<>();
        map.put("account", phone);
        map.put("is_new", type + "");

        apiRepository.getVerifyCode(map, new ApiNetResponse<Boolean>(this, hasLoading) {

            @Override
            public void onFaile(String errMessage, Boolean object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", errMessage, type));
                DebugLog.logDebug("dev", " getRegistSmsVerify ==> onFaile : " + errMessage);
            }

            // This handler has no null check, so a null response is still dispatched as a success
            // event with 1, null and type.
            @Override
            public void onSuccess(Boolean response) {
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", 1, response, type));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", throwable.getMessage(), type));
                DebugLog.logDebug("dev", " getRegistSmsVerify ==> onError : " + throwable.getMessage());
            }

        });

    }

    /**
     * Builds the same two-key map as getRegistSmsVerify, with the email as account, but calls
     * getEmailCode. Its events reuse the getRegistSmsVerify tag, so only the appended type
     * separates them from SMS results.
     */
    public void getEmail(String email, int type, boolean hasLoading) {

        Map map = new TreeMap<>();
        map.put("account", email);
        map.put("is_new", type + "");

        apiRepository.getEmailCode(map, new ApiNetResponse<Boolean>(this, hasLoading) {

            @Override
            public void onFaile(String errMessage, Boolean object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", errMessage, type));
                DebugLog.logDebug("dev", " getRegistSmsVerify ==> onFaile : " + errMessage);
            }

            // As with the SMS request, a null response is dispatched rather than skipped.
            @Override
            public void onSuccess(Boolean response) {
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", 1, response, type));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", throwable.getMessage(), type));
                DebugLog.logDebug("dev", " getRegistSmsVerify ==> onError : " + throwable.getMessage());
            }

        });

    }

}
