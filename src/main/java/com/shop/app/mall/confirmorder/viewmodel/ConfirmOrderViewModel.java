/*
 * Forwards each address, coupon and order request to the MallRepository singleton, handing it this
 * model's single event live data. Every result comes back through that one object, so an observer
 * of getData has to tell responses apart by the EventData it receives.
 */
package com.shop.app.mall.confirmorder.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

import java.util.Map;

public class ConfirmOrderViewModel extends BaseViewModel {
    public StickyEventLiveData<EventData> event = new StickyEventLiveData<>();

    public ConfirmOrderViewModel(Application application) {
        super(application);
    }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }


    public void getDefaultAddr() {
        MallRepository.getInstance().getDefaultAddress(event);
    }

    public void getAddrData(String addrId) {
        MallRepository.getInstance().getAddressInfo(addrId, event);
    }

    public void getQuanList(String amount, String ids) {
        MallRepository.getInstance().getCouponList(amount, ids, event);
    }
    /**
     * 创建订单
     */
    public void createOrder(int payType, String couponId, String addrId, String content, String orderNO ,String WxPlatFlag){
        // Delegates to the repository's previewOrder, passing all six arguments unchanged and in
        // the same order.
        MallRepository.getInstance().previewOrder(payType,couponId,addrId,content,orderNO,WxPlatFlag,event);
    }

    /**
     * 提交订单
     */
    public void submitOrder(Map<String, Object> params) {
        // The parameter map goes to the repository unchanged; nothing here checks its keys or
        // values.
        MallRepository.getInstance().submitOrder(params,event);
    }
}
