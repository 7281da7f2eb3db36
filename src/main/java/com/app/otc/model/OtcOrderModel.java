/*
 * View model that runs three offline-recharge requests (record list, detail, pass) through
 * AppApiRepository and reports every outcome on one shared event stream. Each result is wrapped in
 * a TaggedValue whose tag is the request's method name, so an observer of getData must switch on
 * that tag to know which call answered. Successes use the constructor taking 1 and the body;
 * failures and errors use the message form. A null success body returns without dispatching, so no
 * event arrives for that call.
 */
package com.app.otc.model;

import app.base.mvvm.BaseViewModel;
import app.common.util.DebugLog;

import app.event.core.TaggedValue;
import app.event.core.StickyLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.otc.bean.OtcListBean;
import com.app.otc.bean.OtcListInfoBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

public class OtcOrderModel extends BaseViewModel {
    public final AppApiRepository apiRepository;

    /**
     * Single stream shared by all three requests; it is created in the constructor and returned by
     * getData.
     */
    public StickyLiveData<TaggedValue> event;
    public StickyLiveData<TaggedValue> getData() {
        return event;
    }

    public OtcOrderModel(Application application) {
        super(application);
        event = new StickyLiveData<>();
        apiRepository = AppApiRepository.getInstance();
    }

    /**
     * 线下充值记录
     */
    public void getUnderLineRechargeRecords(String status, String type, int page, final int extra, boolean loading) {

        // The list request sends page, status and type as given; a null status or type goes into
        // the HashMap as a null value.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("page", page);
        params.put("status", status);
        params.put("type", type);
        apiRepository.getUnderLineRechargeRecords(params, new ApiNetResponse<OtcListBean>(this, loading) {
            @Override
            public void onSuccess(OtcListBean item) {
                if (item == null) {
                    return;
                }
                // extra is never sent to the server; it rides back on the event unchanged on
                // success, failure and error alike, so whatever the caller passed comes back with
                // the result.
                event.dispatchValue(new TaggedValue<OtcListBean>("getUnderLineRechargeRecords", 1, item, extra));
            }

            @Override
            public void onFaile(String msg, OtcListBean item, Throwable throwable) {
                super.onFaile(msg, item, throwable);
                DebugLog.logDebug("hello", " getUnderLineRechargeRecords ==> onFaile : " + msg);
                event.dispatchValue(new TaggedValue<OtcListBean>("getUnderLineRechargeRecords", msg, extra));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.logDebug("hello", " getUnderLineRechargeRecords ==> onError : " + e.getMessage());
                // e.getMessage() may be null; it is dispatched as is under the same tag.
                event.dispatchValue(new TaggedValue<OtcListBean>("getUnderLineRechargeRecords", e.getMessage(), extra));
            }
        });
    }

    /**
     * 线下充值详情接口
     */

    public void getUnderLineRechargeDetail(Map<String, Object> map, boolean loading) {
        // Unlike the list call, here the caller builds the whole parameter map, and the events
        // carry no extra value.
        apiRepository.getUnderLineRechargeDetail(map, new ApiNetResponse<OtcListInfoBean>(this, loading) {
            @Override
            public void onSuccess(OtcListInfoBean item) {
                if (item == null) {
                    return;
                }
                // The payload is the OtcListInfoBean itself, under the
                // "getUnderLineRechargeDetail" tag.
                event.dispatchValue(new TaggedValue<OtcListInfoBean>("getUnderLineRechargeDetail", 1, item));
            }

            @Override
            public void onFaile(String msg, OtcListInfoBean item, Throwable throwable) {
                super.onFaile(msg, item, throwable);
                DebugLog.logDebug("hello", " getUnderLineRechargeDetail ==> onFaile : " + msg);
                event.dispatchValue(new TaggedValue<OtcListInfoBean>("getUnderLineRechargeDetail", msg));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.logDebug("hello", " getUnderLineRechargeDetail ==> onError : " + e.getMessage());
                event.dispatchValue(new TaggedValue<OtcListInfoBean>("getUnderLineRechargeDetail", e.getMessage()));
            }
        });
    }

    /**
     * 充值通过接口
     */

    public void getUnderLineRechargePass(Map<String, Object> map, boolean loading) {
        // Same flow as the detail call, tagged "getUnderLineRechargePass" and carrying the
        // server's Boolean on success.
        apiRepository.getUnderLineRechargePass(map, new ApiNetResponse<Boolean>(this, loading) {
            @Override
            public void onSuccess(Boolean item) {
                if (item == null) {
                    return;
                }
                event.dispatchValue(new TaggedValue<Boolean>("getUnderLineRechargePass", 1, item));
            }

            @Override
            public void onFaile(String msg, Boolean item, Throwable throwable) {
                super.onFaile(msg, item, throwable);
                DebugLog.logDebug("hello", " getUnderLineRechargePass ==> onFaile : " + msg);
                event.dispatchValue(new TaggedValue<Boolean>("getUnderLineRechargePass", msg));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.logDebug("hello", " getUnderLineRechargePass ==> onError : " + e.getMessage());
                event.dispatchValue(new TaggedValue<Boolean>("getUnderLineRechargePass", e.getMessage()));
            }
        });
    }


}
