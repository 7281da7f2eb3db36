/*
 * Sends a new post's fields to the server and reports the outcome through publishDynamicLiveData.
 * publishDynamic packs its nine string arguments into a map under matching keys and passes it to
 * the shared repository's publishCircle, whose callback writes the server's Boolean into the
 * LiveData.
 */
package com.app.my.publishdynamic.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

public class PublicDynamicViewModel extends BaseViewModel {
    public AppApiRepository mRepository;
    public MutableLiveData<Boolean> publishDynamicLiveData;

    public PublicDynamicViewModel(Application application) {
        super(application);
        mRepository = AppApiRepository.getInstance();
        publishDynamicLiveData = new MutableLiveData<>();
    }


    public void publishDynamic(String is_share, String content, String imgs, String videos, String videos_img, String position, String permit, String uid_str, String uid_str_remind) {
        Map<String, String> map = new HashMap<>();
        map.put("is_share", is_share);
        map.put("content", content);
        map.put("imgs", imgs);
        map.put("videos", videos);
        map.put("videos_img", videos_img);
        map.put("position", position);
        map.put("permit", permit);
        map.put("uid_str", uid_str);
        map.put("uid_str_remind", uid_str_remind);
        // The second constructor argument is the one QuickPayRecordModel passes as isShowLoading,
        // fixed to true here; only onSuccess is overridden, so observers get a value only when the
        // call succeeds.
        mRepository.publishCircle(map, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean result) {
                publishDynamicLiveData.setValue(result);
            }

        });
    }

}
