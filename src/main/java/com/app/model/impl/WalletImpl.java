/*
 * Implements the wallet model behind the recharge, transfer and withdrawal calls. Each method
 * builds a Request, either from its arguments or from a whole bean, and forwards the request map
 * to the matching WalletService endpoint, returning that Observable without subscribing. No state
 * is kept beyond the service proxy created in the constructor.
 */
package com.app.model.impl;

import io.reactivex.Observable;

import android.text.TextUtils;

import com.app.model.ModelContact;
import com.app.model.net.service.WalletService;
import com.app.my.Withdrawals;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.bean.Result;
import common.app.base.model.impl.BaseImpl;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;

import java.util.List;
import java.util.Map;

/**
 * 钱包相关的实现类
 */

public class WalletImpl extends BaseImpl implements ModelContact.WalletAble{

    /**
     * Retrofit-created proxy built from the mRetrofit inherited from BaseImpl, and shared by every
     * wallet call.
     */
    public WalletService mWalletService;

    public WalletImpl() {
        super();

        mWalletService = mRetrofit.create(WalletService.class);
    }

    @Override
    public Observable<Result> addTransferInfo(TransferFeeBean.TransferInfo info) {

        // The whole bean is passed to getRequest, and its fields supply the parameters.
        Request request = getRequest( info );
        return mWalletService.addTransferInfo( request.map );
    }

    @Override
    public Observable<Result> addWithdraws(WithdrawalsInfo.Info info) {

        Request request = getRequest( info );
        return mWalletService.addWithdraws( request.map );
    }

    @Override
    public Observable<Result> cancelWithdrawsOrder(String id) {

        Request request = getRequest( new String[]{ "id" }, new String[]{ id } );
        return mWalletService.cancelWithdrawsOrder( request.map );

    }

    @Override
    public Observable<Result<PayParams>> createPayNo( RechargeWay way ) {

        // The RechargeWay object becomes the parameters, and the response carries the PayParams
        // for the payment step.
        Request request = getRequest( way );

        return mWalletService.createPayNo( request.map );
    }

    @Override
    public Observable<Result<WalletHistory>> getHistory(Map params) {

        Request request = getRequest( params );
        return mWalletService.getHistory( request.map );

    }

    @Override
    public Observable<Result<Boolean>> getMobileVerify(String mobile, String validCode) {

        Request request = getRequest( new String[0], new String[0] );
        return mWalletService.getMobileVerify( request.map );
    }

    @Override
    public Observable<Result<RechargeWay.RecharRule>> getRecharRule() {

        // type is fixed to "app", so callers cannot ask for another rule set.
        Request request = getRequest( new String[]{ "type" }, new String[]{ "app" } );
        return mWalletService.getRecharRule( request.map );
    }

    @Override
    public Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String page) {

        Request request = getRequest( new String[]{ "page" }, new String[]{ page } );
        return mWalletService.getRechargeHistory( request.map );
    }

    @Override
    public Observable<Result<List<WalletHistory.TradeType>>> getTradeType(Map params) {

        Request request = getRequest( params );
        return mWalletService.getTradeType( request.map );

    }

    @Override
    public Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(String page, String walletType, String toBank) {

        // Only page is sent by default. A non-empty walletType switches to three keys:
        // ("2","w",null) sends page, wallet_type and to_bank, with toBank passed through as given.
        // ("2","",x) sends page alone and drops toBank.
        String[] keys = new String[]{ "page" };
        String[] value = new String[]{ page };

        if(!TextUtils.isEmpty(walletType)){
            keys = new String[]{ "page", "wallet_type", "to_bank" };
            value = new String[]{ page, walletType, toBank };
        }

        Request request = getRequest( keys, value );

        return mWalletService.getTransferRecode( request.map );
    }

    @Override
    public Observable<Result<TransferFeeBean>> getTransferRule() {

        Request request = getRequest( null, null );
        return mWalletService.getTransferRule( request.map );

    }

    @Override
    public Observable<Result<WalletInfo>> getWallet() {

        Request request = getRequest( null, null );
        return mWalletService.getWallet( request.map );
    }

    @Override
    public Observable<Result<List<Withdrawals.WalletItem>>> getWithdraItems(String withdrawType) {

        Request request = getRequest( new String[]{ "type" }, new String[]{ withdrawType } );

        return mWalletService.getWithdraItems( request.map );
    }


    @Override
    public Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(int status, String walletType, String page) {
        // status is an int turned into text by concatenation, so 3 is sent as "3". walletType and
        // page are sent unchanged.
        Request request = getRequest( new String[]{ "status", "wallet_type", "page" }, new String[]{ status +"", walletType, page } );
        return mWalletService.getWithdrawsHistory( request.map );
    }

    @Override
    public Observable<Result<WithdrawalsInfo>> getWithdrawsRule(String withdrawType) {

        // The argument is sent under "wallet_type", while getWithdraItems sends its argument under
        // "type".
        Request request = getRequest( new String[]{ "wallet_type" }, new String[]{ withdrawType } );
        return mWalletService.getWithdrawsRule( request.map );

    }

}
