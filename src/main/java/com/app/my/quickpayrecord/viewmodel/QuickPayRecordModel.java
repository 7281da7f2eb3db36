/*
 * Requests one page of the user's quick-pay records from the shared repository and publishes the
 * parsed RapidPayBean, or null on failure or error, through quickPayRecordResult for the activity
 * to observe.
 */
package com.app.my.quickpayrecord.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.my.beans.RapidPayBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

public class QuickPayRecordModel extends BaseViewModel {

    /**
     * Holds only the latest page; each request overwrites it, so the observer has to collect rows
     * across pages itself.
     */
    public MutableLiveData<RapidPayBean> quickPayRecordResult;
    public final AppApiRepository apiRepository;

    public QuickPayRecordModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        quickPayRecordResult = new MutableLiveData<>();
    }


    /**
     * 获取我的快速充值记录
     */
    public void getQuickPayRecord(String page, boolean isShowLoading) {
        Map<String, String> maps = new HashMap<>();
        // pay is always sent as "1"; only the page changes between calls.
        maps.put("pay","1");
        maps.put("page", page);
        apiRepository.getQuickPayRecord(maps, new ApiNetResponse<RapidPayBean>(this, isShowLoading) {
            // A null value tells the observer that the page did not load (no result, a refusal or
            // a network error), so it can finish its indicators.
            @Override
            public void onSuccess(RapidPayBean result) {
                quickPayRecordResult.setValue(result);
            }

            @Override
            public void onFaile(String info, RapidPayBean data, Throwable error) {
                // The base handling runs first, then null is posted so a waiting refresh or
                // load-more can finish.
                super.onFaile(info, data, error);
                quickPayRecordResult.setValue(null);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                quickPayRecordResult.setValue(null);
            }
        });
    }

}
