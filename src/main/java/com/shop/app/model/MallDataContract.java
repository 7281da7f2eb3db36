/*
 * Declares the callback-style data-layer operations for shop orders, reviews, payment and file
 * download. Each method takes its request arguments plus an RxJava Consumer and returns nothing,
 * so the result arrives later through the Consumer, wrapped in a Result. MallDataRepository
 * implements both nested interfaces by forwarding each call to the Observable-returning method of
 * the same name in MallModelContact.
 */
package com.shop.app.model;

import io.reactivex.functions.Consumer;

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
     * Order lifecycle operations whose names and argument order match MallModelContact.Orderable
     * one for one, which is what lets the repository forward each call unchanged.
     */
    interface Orderable {
        void addEvaluation(Evaluation evaluation, Consumer<Result> mResultConsumer);

        void receipt(String orderId, String shopId, Consumer<Result> mResultConsumer);

        void remindOrderSend(String orderId, Consumer<Result> mResultConsumer);

        void getEvaluations(String orderId, Consumer<Result<List<Evaluation.EvaluationInfo>>> mResultConsumer);

        void getExpress(String orderId, Consumer<Result<LogisticsBean>> mResultConsumer);

        void getOrderAddress(String orderId, String addressId, Consumer<Result<Boolean>> mResultConsumer);

        void closeOrder(String orderId, Consumer<Result> mResultConsumer);

        void reject(OrderRejectInfo rejectInfo, Consumer<Result> mResultConsumer);

        void refund(String orderId, Consumer<Result> mResultConsumer);

        void getOrderDetail(String shopId, String orderId, Consumer<Result<Order.OrderDetail>> mResultConsumer);

        void getShopOrders(String shopId, String startTime, String orderNo, String productName, Consumer<Result<Order>> mResultConsumer);

        void getRejectReasons(Consumer<Result<List<OrderRejectInfo.RejectReason>>> mResultConsumer);

        /**
         * Takes a raw Consumer, so the compiler does not check its element type; the model layer
         * emits a Result of OrderNum for this call.
         */
        void getOrderNum(Consumer mResultConsumer);

        void getPrePayConf(String identifier, String type, Consumer<Result<OrderPayRule>> mResultConsumer);

        void payOrder(Map map, Consumer<Result<PayParams>> mResultConsumer);

        void getPayStatus(String tradeNo, Consumer<Result> mResultConsumer);

        void submitOneReEvaluation(Map map, Consumer<Result> mResultConsumer);

        void submitAllReEvaluations(ReEvaluationData reEvaluationData, Consumer<Result> mResultConsumer);

        void getStatusCount(String shopId, Consumer<Result<List<Number>>> mResultConsumer);
    }

    /**
     * Only download is exposed at this layer, although the model layer's file interface also has
     * upload methods.
     */
    interface DownUploadAble {
        void downloadFile(String imgPath, String type, Consumer<Result<String>> mResultConsumer);
    }
}
