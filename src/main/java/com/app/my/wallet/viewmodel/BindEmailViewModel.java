/*
 * Sends an email-binding request and a verification-code request through AppApiRepository and
 * reports each outcome on one event stream. Each result is wrapped in a TaggedValue whose first
 * field is a string tag naming the request, so observers of getData can tell the results apart.
 * Failure and error events carry the message text. Success events carry the literal 1 followed by
 * the response. In failure and error handlers, the base-class handler runs before the event is
 * dispatched.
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

public class BindEmailViewModel extends BaseViewModel {

    /**
     * Taken from AppApiRepository.getInstance rather than created per view model.
     */
    public final AppApiRepository apiRepository = AppApiRepository.getInstance();

    /**
     * Single channel for every result from this class; it is public and is also the object getData
     * returns, so callers may read it either way.
     */
    public StickyLiveData<TaggedValue> event = new StickyLiveData<>();

    public BindEmailViewModel(Application application) {
        super(application);
    }

    /**
     * The caller builds the request map, which is passed on unchanged; showLoading goes to the
     * ApiNetResponse constructor together with this view model.
     */
    public void bindEmail(Map<String, String> map, boolean showLoading) {
        apiRepository.bindEmail(map, new ApiNetResponse<Object>(this, showLoading) {

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("bindEmail", throwable.getMessage()));
                DebugLog.logDebug("dev", " bindEmail ==> onError : " + throwable.getMessage());
            }

            @Override
            public void onFaile(String errMessage, Object object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("bindEmail", errMessage));
                DebugLog.logDebug("dev", " bindEmail ==> onFaile : " + errMessage);
            }

            @Override
            public void onSuccess(Object response) {
                // A null success body produces no event at all, so an observer waiting on
                // bindEmail receives nothing in that case.
                if(response == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("bindEmail", 1, response));
            }

        });
    }

    public StickyLiveData<TaggedValue> getData() {
        return this.event;
    }


    /**
     * Builds the request map itself: account holds phone and is_new holds enentType as text, so 2
     * becomes "2". The TreeMap keeps its keys sorted, with account before is_new. Every event from
     * this call also carries enentType, so an observer can match the result to the request kind.
     */
    public void getRegistSmsVerify(String phone, int enentType, boolean hasLoading) {

        Map map = new TreeMap<>();
        map.put("account", phone);
        map.put("is_new", enentType + "");

        apiRepository.getVerifyCode(map, new ApiNetResponse<Boolean>(this, hasLoading) {

            @Override
            public void onFaile(String errMessage, Boolean object, Throwable throwable) {
                super.onFaile(errMessage, object, throwable);
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", errMessage,enentType));
                DebugLog.logDebug("dev", " getRegistSmsVerify ==> onFaile : " + errMessage);
            }

            @Override
            public void onSuccess(Boolean response) {
                if(response == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", 1, response,enentType));
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                event.dispatchValue(new TaggedValue<>("getRegistSmsVerify", throwable.getMessage(),enentType));
                DebugLog.logDebug("dev", " getRegistSmsVerify ==> onError : " + throwable.getMessage());
            }

        });

    }



}
