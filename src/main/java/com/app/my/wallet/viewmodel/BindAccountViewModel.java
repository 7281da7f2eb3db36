/*
 * Wraps account-binding calls on AppApiRepository and reports each outcome as a TaggedValue on one
 * event stream, tagged with the name of the method that made the request. Success values carry the
 * code 1 and the result; failure and error values carry only a message. Observers read getData()
 * and must compare against these exact tag strings to tell the four requests apart.
 */
package com.app.my.wallet.viewmodel;

import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;

import app.event.core.TaggedValue;
import app.event.core.StickyLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.BindStatus;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.lg4e.entity.Account;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BindAccountViewModel extends BaseViewModel {
    /**
     * Shared by all four requests; their results are distinguished only by tag.
     */
    public StickyLiveData<TaggedValue> event = new StickyLiveData<>();
    public final AppApiRepository apiRepository = AppApiRepository.getInstance();

    public BindAccountViewModel(Application application) {
        super(application);
    }

    public StickyLiveData<TaggedValue> getData() {
        return this.event;
    }

    /**
     * The caller's map is sent as it is; no keys are added or checked here.
     */
    public void bindUser(Map<String, String> map, boolean showDialog) {
        this.apiRepository.bindUser(map, new ApiNetResponse<Boolean>(this, showDialog) {
            @Override
            public void onSuccess(Boolean object) {
                // Only null is filtered, so a Boolean false from the server is still dispatched as
                // a success value with code 1, and observers must read the Boolean itself.
                if (object == null) {
                    return;
                }
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("bindUser", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, Boolean object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("bindUser", errorMsg));
                DebugLog.logDebug("kpt", " bindUser ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An exception without a message puts a null error text into the event.
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("bindUser", e.getMessage()));
                DebugLog.logDebug("kpt", " bindUser ==> onError : " + e.getMessage());
            }
        });
    }

    /**
     * Like bindUser, this sends the caller-built map unchanged.
     */
    public void getThirdPartyInfo(Map<String, String> map, boolean showDialog) {
        this.apiRepository.getThirdPartyInfo(map, new ApiNetResponse<Account>(this, showDialog) {
            @Override
            public void onSuccess(Account object) {
                if (object == null) {
                    return;
                }
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("getThirdPartyInfo", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, Account object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("getThirdPartyInfo", errorMsg));
                DebugLog.logDebug("kpt", " getThirdPartyInfo ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("getThirdPartyInfo", e.getMessage()));
                DebugLog.logDebug("kpt", " getThirdPartyInfo ==> onError : " + e.getMessage());
            }
        });
    }

    /**
     * The only map here built from an argument: type is stored under "type", and a null type goes
     * into the HashMap as a null value.
     */
    public void gOUnBindThirdLogin(String type, boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("type", type);
        this.apiRepository.gOUnBindThirdLogin(map, new ApiNetResponse<Object>(this, showDialog) {
            @Override
            public void onSuccess(Object object) {
                if (object == null) {
                    return;
                }
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("gOUnBindThirdLogin", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, Object object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("gOUnBindThirdLogin", errorMsg));
                DebugLog.logDebug("kpt", " gOUnBindThirdLogin ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("gOUnBindThirdLogin", e.getMessage()));
                DebugLog.logDebug("kpt", " gOUnBindThirdLogin ==> onError : " + e.getMessage());
            }
        });
    }

    /**
     * Sends an empty map; an empty status list still counts as success because only null is
     * skipped.
     */
    public void getBindStatus(boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        this.apiRepository.getBindStatus(map, new ApiNetResponse<List<BindStatus>>(this, showDialog) {
            @Override
            public void onSuccess(List<BindStatus> object) {
                if (object == null) {
                    return;
                }
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("getBindStatus", 1, object));
            }

            @Override
            public void onFaile(String errorMsg, List<BindStatus> object, Throwable e) {
                super.onFaile(errorMsg, object, e);
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("getBindStatus", errorMsg));
                DebugLog.logDebug("kpt", " getBindStatus ==> onFaile : " + errorMsg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                BindAccountViewModel.this.event.dispatchValue(new TaggedValue<>("getBindStatus", e.getMessage()));
                DebugLog.logDebug("kpt", " getBindStatus ==> onError : " + e.getMessage());
            }
        });
    }
}
