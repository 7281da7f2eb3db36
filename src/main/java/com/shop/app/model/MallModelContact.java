package com.shop.app.model;

import reactive.core.ApiObservable;

import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderNum;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import java.util.List;
import java.util.Map;

/*
* 网络请求接口
*
* */
public interface MallModelContact {

    /**
     * Observable-returning form of the order requests. MallModelRepository implements it by
     * delegating, and the data layer subscribes to the results.
     */
    interface Orderable {
        ApiObservable<Result> addEvaluation(Evaluation evaluation);

        ApiObservable<Result> receipt(String orderId, String shopId);

        ApiObservable<Result> remindOrderSend(String orderId);

        ApiObservable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(String orderId);

        ApiObservable<Result<LogisticsBean>> getExpress(String orderId);

        ApiObservable<Result<Boolean>> getOrderAddress(String orderId, String addressId);

        ApiObservable<Result> closeOrder(String orderId);

        ApiObservable<Result> reject(OrderRejectInfo rejectInfo);

        ApiObservable<Result> refund(String orderId);

        ApiObservable<Result<Order.OrderDetail>> getOrderDetail(String shopId, String orderId);

        ApiObservable<Result<Order>> getShopOrders(String shopId, String startTime, String orderNo, String productName);

        ApiObservable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons();

        /**
         * Declares OrderNum as the payload, while MallDataContract.getOrderNum takes an untyped
         * consumer.
         */
        ApiObservable<Result<OrderNum>> getOrderNum();

        ApiObservable<Result<OrderPayRule>> getPrePayConf(String identifier, String type);

        /**
         * The Map is raw and passed through as given.
         */
        ApiObservable<Result<PayParams>> payOrder(Map map);

        ApiObservable<Result> getPayStatus(String tradeNo);

        ApiObservable<Result> submitOneReEvaluation(Map map);

        ApiObservable<Result> submitAllReEvaluations(ReEvaluationData reEvaluationData);

        /**
         * Same payload type that MallDataContract.getStatusCount hands to its consumer.
         */
        ApiObservable<Result<List<Number>>> getStatusCount(String shopId);
    }
}
