package com.shop.app.model;

import reactive.core.observer.ResultConsumer;

import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import java.util.List;
import java.util.Map;

/*
* 数据层操作接口--常用
*
* */
public interface MallDataContract {

    /**
     * Callback-style order operations: each method starts a request and reports its outcome to the
     * given ResultConsumer instead of returning a value.
     */
    interface Orderable {
        void addEvaluation(Evaluation evaluation, ResultConsumer<Result> mResultConsumer);

        void receipt(String orderId, String shopId, ResultConsumer<Result> mResultConsumer);

        void remindOrderSend(String orderId, ResultConsumer<Result> mResultConsumer);

        void getEvaluations(String orderId, ResultConsumer<Result<List<Evaluation.EvaluationInfo>>> mResultConsumer);

        void getExpress(String orderId, ResultConsumer<Result<LogisticsBean>> mResultConsumer);

        void getOrderAddress(String orderId, String addressId, ResultConsumer<Result<Boolean>> mResultConsumer);

        void closeOrder(String orderId, ResultConsumer<Result> mResultConsumer);

        void reject(OrderRejectInfo rejectInfo, ResultConsumer<Result> mResultConsumer);

        void refund(String orderId, ResultConsumer<Result> mResultConsumer);

        void getOrderDetail(String shopId, String orderId, ResultConsumer<Result<Order.OrderDetail>> mResultConsumer);

        void getShopOrders(String shopId, String startTime, String orderNo, String productName, ResultConsumer<Result<Order>> mResultConsumer);

        void getRejectReasons(ResultConsumer<Result<List<OrderRejectInfo.RejectReason>>> mResultConsumer);

        /**
         * The consumer here is raw, unlike the other methods, so the result reaches it without a
         * declared element type.
         */
        void getOrderNum(ResultConsumer mResultConsumer);

        void getPrePayConf(String identifier, String type, ResultConsumer<Result<OrderPayRule>> mResultConsumer);

        /**
         * The map is passed through untyped; the repositories in this package neither check nor
         * change its keys.
         */
        void payOrder(Map map, ResultConsumer<Result<PayParams>> mResultConsumer);

        void getPayStatus(String tradeNo, ResultConsumer<Result> mResultConsumer);

        void submitOneReEvaluation(Map map, ResultConsumer<Result> mResultConsumer);

        void submitAllReEvaluations(ReEvaluationData reEvaluationData, ResultConsumer<Result> mResultConsumer);

        /**
         * The result is a list of Number values for the given shop, delivered in the order the
         * server returns them.
         */
        void getStatusCount(String shopId, ResultConsumer<Result<List<Number>>> mResultConsumer);
    }

    /**
     * Kept apart from Orderable so a caller can depend on file download alone; MallDataRepository
     * implements both.
     */
    interface DownUploadAble {
        void downloadFile(String imgPath, String type, ResultConsumer<Result<String>> mResultConsumer);
    }
}
