/*
 * Model-layer facade that turns each order or file request into an Observable by delegating. Order
 * calls go to an OrderImpl and download or upload calls go to a DownUploadImpl, and both delegates
 * are created in the constructor. MallDataRepository reaches this class through getInstance and
 * passes the returned Observables to toSubscribe; this class itself never subscribes.
 */
package com.shop.app.model;

import io.reactivex.Observable;

import com.shop.app.model.impl.OrderImpl;
import com.shop.app.pojo.Evaluation;
import com.shop.app.pojo.LogisticsBean;
import com.shop.app.pojo.Order;
import com.shop.app.pojo.OrderNum;
import com.shop.app.pojo.OrderRejectInfo;
import com.shop.app.pojo.ReEvaluationData;

import common.app.base.model.http.bean.Result;
import common.app.model.impl.DownUploadAble;
import common.app.model.impl.DownUploadImpl;
import common.app.pojo.OrderPayRule;
import common.app.pojo.PayParams;

import java.util.List;
import java.util.Map;

/**
 * DownUploadAble here is the common module's interface, not MallDataContract.DownUploadAble;
 * besides download, it requires the two upload methods at the end.
 */
public class MallModelRepository implements MallModelContact.Orderable, DownUploadAble {

    /**
     * Order delegate, read on every call; it is public and non-final, so assigning another
     * implementation redirects all later order requests.
     */
    public MallModelContact.Orderable mOrderable = null;
    /**
     * File delegate for the download and both upload methods.
     */
    public DownUploadAble mDownUploadAble = null;

    /**
     * Set by getInstance on its first call and null before that.
     */
    public static MallModelRepository mMallModelRepository;

    /**
     * Every construction, including a direct one through this public constructor, gets its own new
     * delegate objects.
     */
    public MallModelRepository() {
        mOrderable = new OrderImpl();
        mDownUploadAble = new DownUploadImpl();
    }

    /**
     * Same double-checked lazy creation as MallDataRepository.getInstance: the null test outside
     * the lock avoids locking once the object exists, and the test inside stops a waiting thread
     * from creating a second object.
     */
    public static MallModelRepository getInstance() {
        if (mMallModelRepository == null) {
            synchronized (MallDataRepository.class) {
                if (mMallModelRepository == null) {
                    mMallModelRepository = new MallModelRepository();
                }
            }
        }
        return mMallModelRepository;
    }

    @Override
    public Observable<Result> addEvaluation(Evaluation evaluation) {
        // Each override returns the delegate's Observable as is, with no mapping, retry or error
        // handling added.
        return mOrderable.addEvaluation(evaluation);
    }

    @Override
    public Observable<Result> receipt(String orderId, String shopId) {
        return mOrderable.receipt(orderId, shopId);
    }

    @Override
    public Observable<Result> remindOrderSend(String orderId) {
        return mOrderable.remindOrderSend(orderId);
    }

    @Override
    public Observable<Result<List<Evaluation.EvaluationInfo>>> getEvaluations(String orderId) {
        return mOrderable.getEvaluations(orderId);
    }

    @Override
    public Observable<Result<LogisticsBean>> getExpress(String orderId) {
        return mOrderable.getExpress(orderId);
    }

    @Override
    public Observable<Result<Boolean>> getOrderAddress(String orderId, String addressId) {
        return mOrderable.getOrderAddress(orderId, addressId);
    }

    @Override
    public Observable<Result> closeOrder(String orderId) {
        return mOrderable.closeOrder(orderId);
    }

    @Override
    public Observable<Result> reject(OrderRejectInfo rejectInfo) {
        return mOrderable.reject(rejectInfo);
    }

    @Override
    public Observable<Result> refund(String orderId) {
        return mOrderable.refund(orderId);
    }

    @Override
    public Observable<Result<Order.OrderDetail>> getOrderDetail(String shopId, String orderId) {
        return mOrderable.getOrderDetail(shopId, orderId);
    }

    @Override
    public Observable<Result<Order>> getShopOrders(String shopId, String startTime, String orderNo, String productName) {
        return mOrderable.getShopOrders(shopId, startTime, orderNo, productName);
    }
    @Override
    public Observable<Result<List<OrderRejectInfo.RejectReason>>> getRejectReasons() {
        return mOrderable.getRejectReasons();
    }

    @Override
    public Observable<Result<OrderNum>> getOrderNum() {
        // Typed here as a Result of OrderNum, even though the data layer hands it to a raw
        // Consumer.
        return mOrderable.getOrderNum();
    }

    @Override
    public Observable<Result<OrderPayRule>> getPrePayConf(String identifier, String type) {
        return mOrderable.getPrePayConf(identifier, type);
    }

    @Override
    public Observable<Result<PayParams>> payOrder(Map map) {
        return mOrderable.payOrder(map);
    }

    @Override
    public Observable<Result> getPayStatus(String tradeNo) {
        return mOrderable.getPayStatus(tradeNo);
    }

    @Override
    public Observable<Result> submitOneReEvaluation(Map map) {
        return mOrderable.submitOneReEvaluation(map);
    }

    @Override
    public Observable<Result> submitAllReEvaluations(ReEvaluationData reEvaluationData) {
        return mOrderable.submitAllReEvaluations(reEvaluationData);
    }

    @Override
    public Observable<Result<List<Number>>> getStatusCount(String shopId) {
        return mOrderable.getStatusCount(shopId);
    }

    @Override
    public Observable<Result<String>> downloadFile(String imgPath, String type) {
        // The data layer's downloadFile arrives here and goes to the file delegate.
        return mDownUploadAble.downloadFile(imgPath, type);
    }

    @Override
    public Observable<Result<List<String>>> uploadImFiles(String token, List<String> bitmaps) {
        // Both upload methods pass the token and the string list or single string straight to the
        // file delegate; only the single-string form yields a single string result.
        return mDownUploadAble.uploadImFiles(token, bitmaps);
    }

    @Override
    public Observable<Result<String>> uploadImFile(String token, String bitmap) {
        return mDownUploadAble.uploadImFile(token, bitmap);
    }
}
