/*
 * Wraps three invoice calls of the OrderApi Retrofit interface. Each method passes the caller's
 * map through signer.buildParams and returns the call's Observable set to subscribe on the io
 * scheduler. The caller chooses the observing thread and must subscribe for the request to run.
 */
package com.mall.module.data.remote.api.service;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import app.api.user.RequestParams;
import app.mall.net.OrderApi;

import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.config.HttpMethods;

import java.util.Map;

/**
 * 发票：上次的抬头、申请开票、查询订单的开票信息。
 */
public class MallService {
    public RequestParams signer = new RequestParams();
    /**
     * Created once per MallService from the shared Retrofit instance in HttpMethods.
     */
    public OrderApi api = HttpMethods.getInstance().getRetrofit().create(OrderApi.class);

    public Observable<BaseEntity> toGetInvoiceBefore(Map<String, Object> map) {
        return api.getInvoiceHeaderLast(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> toGetInvoice(Map<String, Object> map) {
        return api.applyInvoice(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }

    public Observable<BaseEntity> inquireInvoice(Map<String, Object> map) {
        return api.getInvoiceApplyView(signer.buildParams(map)).subscribeOn(Schedulers.io());
    }
}
