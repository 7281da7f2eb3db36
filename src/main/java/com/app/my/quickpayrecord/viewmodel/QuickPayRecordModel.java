package com.app.my.quickpayrecord.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.my.beans.RapidPayBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Exposes quick pay records for one page at a time through quickPayRecordResult.
 */
public class QuickPayRecordModel extends BaseViewModel {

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
        // "pay" is always "1". Only "page" changes between calls.
        Map<String, String> maps = new HashMap<>();
        maps.put("pay","1");
        maps.put("page", page);
        apiRepository.getQuickPayRecord(maps, new ApiNetResponse<RapidPayBean>(this, isShowLoading) {
            @Override
            public void onSuccess(RapidPayBean result) {
                // A null success result is dropped, so observers receive no update for it.
                if (result == null) return;
                quickPayRecordResult.setValue(result);
            }

        });
    }

}
