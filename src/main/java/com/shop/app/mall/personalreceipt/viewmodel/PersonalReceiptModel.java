/*
 * View model that forwards the receipt screen's user-info and quick-order requests to the shared
 * mall repository, which posts each result into the single event LiveData this model creates and
 * exposes.
 */
package com.shop.app.mall.personalreceipt.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class PersonalReceiptModel extends BaseViewModel {


    public StickyEventLiveData<EventData> event;

    public PersonalReceiptModel(Application application) {
        super(application);
        // One LiveData serves both requests, so observers tell results apart by the event's tag.
        this.event = new StickyEventLiveData<EventData>();
    }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }

    //查询用户信息
    public void getOtherInfo(String userId) {
        MallRepository.getInstance().getOtherUserInfo(userId, event);
    }

    //创建快捷订单
    public void getQuickOrder(String userId, String order_cj_amount,String remark) {
        MallRepository.getInstance().createQuickOrder(userId, order_cj_amount, remark, event);
    }

}
