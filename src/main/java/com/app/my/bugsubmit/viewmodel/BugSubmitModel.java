/*
 * Sends a feedback submission through the shared repository and publishes the server's reply on
 * addFeedBackResult, so a screen calls addFeedBack and observes that LiveData for the outcome.
 */
package com.app.my.bugsubmit.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.HashMap;
import java.util.Map;

public class BugSubmitModel extends BaseViewModel {

    public final AppApiRepository apiRepository;

    public MutableLiveData<Object> addFeedBackResult;

    public BugSubmitModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        addFeedBackResult = new MutableLiveData<>();
    }

    public void addFeedBack(String content, String contact, String file, boolean showDialog) {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("contact", contact);
        map.put("file", file);
        // The three values travel as string entries keyed content, contact and file; the callback
        // is tied to this view model and receives showDialog unchanged.
        apiRepository.addFeedBack(map, new ApiNetResponse<Object>(this, showDialog) {
            @Override
            public void onSuccess(Object result) {
                // A null reply is dropped, so observers only ever receive non-null results.
                if (result == null) {
                    return;
                }
                addFeedBackResult.setValue(result);
            }
        });

    }
}
