/*
 * Sends the buyer's order actions to the server. Each method packs its arguments into a parameter
 * map through getRequest and hands that map to the matching Retrofit call of OrderService. Every
 * call is a form-encoded POST that returns an RxJava Observable, so nothing is sent until a caller
 * subscribes. The calls share no state besides the one OrderService built when the object is
 * created.
 */
package com.shop.app.model.impl;

import io.reactivex.Observable;

import app.captcha.request.Md5Utils;

import com.shop.app.model.MallModelContact;
import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderNum;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 买家订单接口。
 */
public class OrderImpl extends BaseImpl implements MallModelContact.Orderable {

    /**
     * This initializer runs after the BaseImpl constructor, so it relies on mRetrofit being ready
     * by then. The generated service is built once and reused by every call.
     */
    public OrderService mOrderService = mRetrofit.create(OrderService.class);

    // 评价
    @Override
    public Observable<Result> addEvaluation(Evaluation evaluation) {
        // The Evaluation object is handed to getRequest whole, not split into key and value
        // arrays.
        return mOrderService.addEvaluation(getRequest(evaluation).map);
    }

    // 确认收货（支付密码）
    @Override
    public Observable<Result> receipt(String orderId, String payPassword) {
        // The password passes through Md5Utils.md5 before it goes under pay_password. Keys and
        // values pair by position, so orderId goes with orderId.
        return mOrderService.receipt(getRequest(new String[]{"orderId", "pay_password"}, new String[]{orderId, Md5Utils.md5(payPassword)}).map);
    }

    // 提醒发货
    @Override
    public Observable<Result> remindOrderSend(String orderId) {
        return mOrderService.remindOrderSend(getRequest(new String[]{"orderId"}, new String[]{orderId}).map);
    }

    // 订单的评价
    @Override
    public Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(String orderId) {
        return mOrderService.getEvaluations(getRequest(new String[]{"orderId"}, new String[]{orderId}).map);
    }

    // 物流
    @Override
    public Observable<Result<LogisticsBean>> getExpress(String orderId) {
        return mOrderService.getExpress(getRequest(new String[]{"orderId"}, new String[]{orderId}).map);
    }

    // 修改收货地址
    @Override
    public Observable<Result<Boolean>> getOrderAddress(String orderId, String addressId) {
        // Posts orderId and addressId to buyer/order/EditAddress, and the result wraps a Boolean.
        return mOrderService.getOrderAddress(getRequest(new String[]{"orderId", "addressId"}, new String[]{orderId, addressId}).map);
    }

    // 取消订单
    @Override
    public Observable<Result> closeOrder(String orderId) {
        return mOrderService.closeOrder(getRequest(new String[]{"orderId"}, new String[]{orderId}).map);
    }

    // 退货
    @Override
    public Observable<Result> reject(OrderRejectInfo rejectInfo) {
        return mOrderService.reject(getRequest(rejectInfo).map);
    }

    // 申请退款
    @Override
    public Observable<Result> refund(String orderId) {
        return mOrderService.refund(getRequest(new String[]{"orderId"}, new String[]{orderId}).map);
    }

    // 订单详情
    @Override
    public Observable<Result<Order.OrderDetail>> getOrderDetail(String orderId, String type) {
        // type is forwarded unchanged next to orderId; this class gives it no meaning of its own.
        return mOrderService.getOrderDetail(getRequest(new String[]{"orderId", "type"}, new String[]{orderId, type}).map);
    }

    // 订单列表
    @Override
    public Observable<Result<Order>> getShopOrders(String page, String status, String type, String keyword) {
        // All four filters go as strings in this order. page is a string too, so callers pass text
        // such as "1".
        return mOrderService.getShopOrders(getRequest(new String[]{"page", "status", "type", "keyword"}, new String[]{page, status, type, keyword}).map);
    }

    // 退货原因
    @Override
    public Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons() {
        // The call has no parameters of its own, so null key and value arrays are handed to
        // getRequest.
        return mOrderService.getRejectReasons(getRequest(null, null).map);
    }

    // 各状态订单数
    @Override
    public Observable<Result<OrderNum>> getOrderNum() {
        return mOrderService.getOrderNum(getRequest(null, null).map);
    }

    // 支付配置
    @Override
    public Observable<Result<OrderPayRule>> getPrePayConf(String tname, String ids) {
        return mOrderService.getPrePayConf(getRequest(new String[]{"tname", "ids"}, new String[]{tname, ids}).map);
    }

    // 支付订单
    @Override
    public Observable<Result<PayParams>> payOrder(Map map) {
        // The caller's raw Map is passed in whole, so its keys must already be the names the pay
        // endpoint expects.
        return mOrderService.payOrder(getRequest(map).map);
    }

    // 支付状态
    @Override
    public Observable<Result> getPayStatus(String tradeNo) {
        // The trade number is sent under the key pay_no, not tradeNo.
        return mOrderService.getPayStatus(getRequest(new String[]{"pay_no"}, new String[]{tradeNo}).map);
    }

    // 追加评价
    @Override
    public Observable<Result> submitOneReEvaluation(Map map) {
        return mOrderService.submitOneReEvaluation(getRequest(map).map);
    }

    // 全部追加评价
    @Override
    public Observable<Result> submitAllReEvaluations(ReEvaluationData data) {
        // This and submitOneReEvaluation both post to buyer/evaluate/ReAdd. They differ only in
        // the source of the map: a ReEvaluationData here, a plain Map there.
        return mOrderService.submitAllReEvaluations(getRequest(data).map);
    }

    // 各状态订单数
    @Override
    public Observable<Result<List<Number>>> getStatusCount(String status) {
        // Unlike getOrderNum, which takes no arguments and returns an OrderNum, this sends a
        // status and gets back a plain list of numbers.
        return mOrderService.getStatusCount(getRequest(new String[]{"status"}, new String[]{status}).map);
    }

    public interface OrderService {
        @FormUrlEncoded
        @POST("buyer/evaluate/Add")
        Observable<Result> addEvaluation(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Confirm")
        Observable<Result> receipt(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Remind")
        Observable<Result> remindOrderSend(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/evaluate/Lists")
        Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Express")
        Observable<Result<LogisticsBean>> getExpress(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/EditAddress")
        Observable<Result<Boolean>> getOrderAddress(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Close")
        Observable<Result> closeOrder(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Reject")
        Observable<Result> reject(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Refund")
        Observable<Result> refund(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Info")
        Observable<Result<Order.OrderDetail>> getOrderDetail(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/Lists")
        Observable<Result<Order>> getShopOrders(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/RejectReasons")
        Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/GetOrderNum")
        Observable<Result<OrderNum>> getOrderNum(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("user/pay/GetPayConf")
        Observable<Result<OrderPayRule>> getPrePayConf(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("user/pay/Pay")
        Observable<Result<PayParams>> payOrder(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("user/pay/GetPayStatus")
        Observable<Result> getPayStatus(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/evaluate/ReAdd")
        Observable<Result> submitOneReEvaluation(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/evaluate/ReAdd")
        Observable<Result> submitAllReEvaluations(@FieldMap Map<String, Object> map);

        @FormUrlEncoded
        @POST("buyer/order/GetStatusCount")
        Observable<Result<List<Number>>> getStatusCount(@FieldMap Map<String, Object> map);
    }
}
