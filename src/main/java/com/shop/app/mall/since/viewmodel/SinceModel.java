/*
 * Connects a screen to the mall repository for the pickup request: getZiTi passes its five
 * arguments and the event field to the object from MallRepository.getInstance(), and getData
 * returns that same event object for observers.
 */
package com.shop.app.mall.since.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class SinceModel extends BaseViewModel {

    /**
     * Created once per view model and passed on every getZiTi call, so repeated requests share
     * this one stream.
     */
    public StickyEventLiveData<EventData> event = new StickyEventLiveData<>();

    public SinceModel(Application application) {
        super(application);
    }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }

    public void getZiTi(String authorization, String store_id, String buyer_name,
                        String buyer_tel, String remarks) {
        MallRepository.getInstance().getPickupList(authorization, store_id, buyer_name, buyer_tel, remarks, event);
    }

}
