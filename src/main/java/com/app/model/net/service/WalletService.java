/*
 * Declares the Retrofit wallet endpoints: balance overview, money flow, transfers, withdrawals,
 * recharge and SMS code sending. Each is a form-encoded POST whose map entries become form fields,
 * and each returns an Observable of Result. Queries carry typed payloads such as WalletInfo,
 * WalletHistory, nested record types or lists. Submissions, such as transfer, withdraw and revoke,
 * return an untyped Result; createPayNo instead returns PayParams.
 */
package com.app.model.net.service;

import io.reactivex.Observable;

import com.app.my.Withdrawals;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Result;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * In the transfer, takecash and recharge areas, an Add path returns page setup data
 * (TransferFeeBean, WithdrawalsInfo, RechargeWay.RecharRule), and an Insert path submits the
 * operation. Of the Insert paths, only the recharge one returns a payload. getMobileVerify shares
 * its path with LoginRegisterService.getSmsVerify but types the result as Boolean.
 */
public interface WalletService {

    /**
     * 钱包首页
     */
    @FormUrlEncoded
    @POST("user/money/Wallet")
    Observable<Result<WalletInfo>> getWallet(@FieldMap Map<String, Object> map);

    /**
     * 账户流水
     */
    @FormUrlEncoded
    @POST("user/money/Lists")
    Observable<Result<WalletHistory>> getHistory(@FieldMap Map<String, Object> map);

    /**
     * 转账记录
     */
    @FormUrlEncoded
    @POST("user/transfer/Lists")
    Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(@FieldMap Map<String, Object> map);

    /**
     * 提现列表
     */
    @FormUrlEncoded
    @POST("user/takecash/Lists")
    Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(@FieldMap Map<String, Object> map);

    /**
     * 撤销提现
     */
    @FormUrlEncoded
    @POST("user/takecash/Revoke")
    Observable<Result> cancelWithdrawsOrder(@FieldMap Map<String, Object> map);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("user/verify/GetMobileVerify")
    Observable<Result<Boolean>> getMobileVerify(@FieldMap Map<String, Object> map);

    /**
     * 充值页面信息
     */
    @FormUrlEncoded
    @POST("user/recharge/Add")
    Observable<Result<RechargeWay.RecharRule>> getRecharRule(@FieldMap Map<String, Object> map);

    /**
     * 获取流水类型
     */
    @FormUrlEncoded
    @POST("user/money/GetTradeType")
    Observable<Result<List<WalletHistory.TradeType>>> getTradeType(@FieldMap Map<String, Object> map);

    /**
     * 账户间转账
     */
    @FormUrlEncoded
    @POST("user/transfer/Insert")
    Observable<Result> addTransferInfo(@FieldMap Map<String, Object> map);

    /**
     * 转账页面初始化
     */
    @FormUrlEncoded
    @POST("user/transfer/Add")
    Observable<Result<TransferFeeBean>> getTransferRule(@FieldMap Map<String, Object> map);

    /**
     * 提现类型
     */
    @FormUrlEncoded
    @POST("user/takecash/Add")
    Observable<Result<WithdrawalsInfo>> getWithdrawsRule(@FieldMap Map<String, Object> map);

    /**
     * 生成第三方支付订单
     */
    @FormUrlEncoded
    @POST("user/recharge/Insert")
    Observable<Result<PayParams>> createPayNo(@FieldMap Map<String, Object> map);


    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("user/takecash/Insert")
    Observable<Result> addWithdraws(@FieldMap Map<String, Object> map);

    /**
     * 获取提现账户
     */
    @FormUrlEncoded
    @POST("user/money/GetValidWallet")
    Observable<Result<List<Withdrawals.WalletItem>>> getWithdraItems(@FieldMap Map<String, Object> map);

    /**
     * 充值记录
     */
    @FormUrlEncoded
    @POST("user/recharge/Lists")
    Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(@FieldMap Map<String, Object> map);

}
