/*
 * Declares the model-layer order requests as RxJava Observables of Result, the counterpart of
 * MallDataContract.Orderable: the same nineteen operations, with the Consumer dropped and the
 * stream returned instead. MallModelRepository implements it by delegating to OrderImpl.
 */
package com.shop.app.model;

import io.reactivex.Observable;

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
     * Raw Result returns carry no typed payload, while the typed ones fix what the data layer's
     * Consumer gets.
     */
    interface Orderable {
        Observable<Result> addEvaluation(Evaluation evaluation);

        Observable<Result> receipt(String orderId, String shopId);

        Observable<Result> remindOrderSend(String orderId);

        Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(String orderId);

        Observable<Result<LogisticsBean>> getExpress(String orderId);

        Observable<Result<Boolean>> getOrderAddress(String orderId, String addressId);

        Observable<Result> closeOrder(String orderId);

        Observable<Result> reject(OrderRejectInfo rejectInfo);

        Observable<Result> refund(String orderId);

        Observable<Result<Order.OrderDetail>> getOrderDetail(String shopId, String orderId);

        Observable<Result<Order>> getShopOrders(String shopId, String startTime, String orderNo, String productName);

        Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons();

        /**
         * The data contract receives this typed payload through a raw Consumer.
         */
        Observable<Result<OrderNum>> getOrderNum();

        Observable<Result<OrderPayRule>> getPrePayConf(String identifier, String type);

        /**
         * payOrder and submitOneReEvaluation take a raw Map, so key and value types are not
         * checked at compile time.
         */
        Observable<Result<PayParams>> payOrder(Map map);

        Observable<Result> getPayStatus(String tradeNo);

        Observable<Result> submitOneReEvaluation(Map map);

        Observable<Result> submitAllReEvaluations(ReEvaluationData reEvaluationData);

        Observable<Result<List<Number>>> getStatusCount(String shopId);
    }
}
