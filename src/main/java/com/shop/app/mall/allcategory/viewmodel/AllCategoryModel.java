/*
 * Connects the category page to the shop repository. A call to getAllCategory hands the merchant
 * id, the parent id and this model's live data to the repository, which posts its result there.
 * getData returns that same live data for the activity to observe.
 */
package com.shop.app.mall.allcategory.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class AllCategoryModel extends BaseViewModel {
    public StickyEventLiveData<EventData> event = new StickyEventLiveData<>();
    public AllCategoryModel(Application application) {
        super(application);
    }
    public void getAllCategory(String businessId, String parent_id) {
        MallRepository.getInstance().getAllCategory(businessId, parent_id, event);
    }
    public StickyEventLiveData<EventData> getData() {
        return event;
    }
}
