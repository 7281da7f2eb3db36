/*
 * Forwards the collected-goods, collected-shops and delete-collection requests to the
 * MallRepository singleton. Each call passes the same StickyEventLiveData, so all three results
 * arrive on the one stream that getData returns. Observers have to tell the results apart from the
 * EventData they receive.
 */
package com.shop.app.my.fragment.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class CollectionViewModel extends BaseViewModel {


    public StickyEventLiveData<EventData> event = new StickyEventLiveData<>();

    public CollectionViewModel(Application application) {
        super(application);
    }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }

    public void getCollectedGoodsList(String page, String favType) {
        MallRepository.getInstance().getCollectedGoodsList(page, favType, event);

    }


    public void getCollectedShopsList(String page, String favType) {
        MallRepository.getInstance().getCollectedShopsList(page, favType, event);

    }


    /**
     * arrayId and moduleId are passed to deleteCollect in this order.
     */
    public void delCollectById(String arrayId,String moduleId) {
        MallRepository.getInstance().deleteCollect(arrayId,moduleId, event);
    }

}
