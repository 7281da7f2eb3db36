/*
 * Gives UI code one shared entry point for mall order and download requests. Each method gets the
 * request Observable from the matching method of MallModelRepository, passing its arguments
 * unchanged, then hands that Observable and the caller's Consumer to toSubscribe, inherited from
 * DataRepositoryBase. No method returns the result directly. getInstance lazily creates the shared
 * object, whose constructor captures the application context from AppState and the model
 * repository singleton.
 */
package com.shop.app.model;

import io.reactivex.functions.Consumer;

import app.core.AppState;

import android.content.Context;

import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.DataRepositoryBase;
import common.app.base.model.http.bean.Result;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import java.util.List;
import java.util.Map;

public class MallDataRepository extends DataRepositoryBase implements MallDataContract.Orderable,
        MallDataContract.DownUploadAble {

    public Context mContext;
    /**
     * Model-layer delegate that every method forwards to; it is public and non-final, so replacing
     * it redirects all later calls.
     */
    public MallModelRepository mRepository;

    public final String TAG = "DataRepository";

    /**
     * Filled lazily by getInstance and null until its first call.
     */
    public static MallDataRepository mMallDataRepository;

    /**
     * Public, so callers can still build separate instances that bypass the shared one; each of
     * them still gets the same MallModelRepository from its getInstance.
     */
    public MallDataRepository() {
        mContext = AppState.getInstance().getApplicationContext();
        mRepository = MallModelRepository.getInstance();
    }

    /**
     * Double-checked lazy creation: the outer null test skips the lock once the object exists, and
     * the inner test under the class lock stops a thread that waited on the lock from building a
     * second object after another thread already did.
     */
    public static MallDataRepository getInstance() {
        if (mMallDataRepository == null) {
            synchronized (MallDataRepository.class) {
                if (mMallDataRepository == null) {
                    mMallDataRepository = new MallDataRepository();
                }
            }
        }
        return mMallDataRepository;
    }

    @Override
    public void addEvaluation(Evaluation evaluation, Consumer<Result> mResultConsumer) {
        // Same shape as every method below: fetch the Observable from the model repository with
        // the arguments unchanged, then pass it with the consumer to toSubscribe; threading and
        // error delivery are whatever toSubscribe does.
        toSubscribe(mRepository.addEvaluation(evaluation), mResultConsumer);
    }

    @Override
    public void receipt(String orderId, String shopId, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.receipt(orderId,shopId), mResultConsumer);
    }

    @Override
    public void remindOrderSend(String orderId, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.remindOrderSend(orderId), mResultConsumer);
    }

    @Override
    public void getEvaluations(String orderId, Consumer<Result<List<Evaluation.EvaluationInfo>>> mResultConsumer) {
        toSubscribe(mRepository.getEvaluations(orderId), mResultConsumer);
    }

    @Override
    public void getExpress(String orderId, Consumer<Result<LogisticsBean>> mResultConsumer) {
        toSubscribe(mRepository.getExpress(orderId), mResultConsumer);
    }

    @Override
    public void getOrderAddress(String orderId, String addressId, Consumer<Result<Boolean>> mResultConsumer) {
        toSubscribe(mRepository.getOrderAddress(orderId, addressId), mResultConsumer);
    }

    @Override
    public void closeOrder(String orderId, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.closeOrder(orderId), mResultConsumer);
    }

    @Override
    public void reject(OrderRejectInfo rejectInfo, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.reject(rejectInfo), mResultConsumer);
    }

    @Override
    public void refund(String orderNo, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.refund(orderNo), mResultConsumer);
    }

    @Override
    public void getOrderDetail(String shopId,String orderId, Consumer<Result<Order.OrderDetail>> mResultConsumer) {
        toSubscribe(mRepository.getOrderDetail(shopId,orderId), mResultConsumer);
    }

    @Override
    public void getShopOrders(String shopId, String startTime, String orderNo, String productName, Consumer<Result<Order>> mResultConsumer) {
        toSubscribe(mRepository.getShopOrders(shopId, startTime, orderNo, productName), mResultConsumer);
    }
    @Override
    public void getRejectReasons(Consumer<Result<List<OrderRejectInfo.RejectReason>>> mResultConsumer) {
        // Takes no arguments, so the whole reason list comes from the model layer.
        toSubscribe(mRepository.getRejectReasons(), mResultConsumer);
    }

    @Override
    public void getOrderNum(Consumer mResultConsumer) {
        // The raw Consumer receives the Result of OrderNum emitted by the model layer as a plain
        // Object, so callers must cast the value themselves.
        toSubscribe(mRepository.getOrderNum(), mResultConsumer);
    }

    @Override
    public void getPrePayConf(String identifier, String type, Consumer<Result<OrderPayRule>> mResultConsumer) {
        toSubscribe(mRepository.getPrePayConf(identifier, type), mResultConsumer);
    }

    @Override
    public void payOrder(Map map, Consumer<Result<PayParams>> mResultConsumer) {
        // The map is forwarded as is; no keys are checked or added here.
        toSubscribe(mRepository.payOrder(map), mResultConsumer);
    }

    @Override
    public void getPayStatus(String TradeNo, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.getPayStatus(TradeNo), mResultConsumer);
    }

    @Override
    public void submitOneReEvaluation(Map map, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.submitOneReEvaluation(map), mResultConsumer);
    }

    @Override
    public void submitAllReEvaluations(ReEvaluationData reEvaluationData, Consumer<Result> mResultConsumer) {
        toSubscribe(mRepository.submitAllReEvaluations(reEvaluationData), mResultConsumer);
    }

    @Override
    public void getStatusCount(String shopId, Consumer<Result<List<Number>>> mResultConsumer) {
        toSubscribe(mRepository.getStatusCount(shopId), mResultConsumer);
    }

    @Override
    public void downloadFile(String imgPath, String type, Consumer<Result<String>> mResultConsumer) {
        // Only file operation on this class; the model repository's upload methods are not
        // wrapped.
        toSubscribe(mRepository.downloadFile(imgPath, type), mResultConsumer);
    }
}
