/*
 * Exposes model requests as void methods that pass the Observable from the shared ModelRepository
 * to the inherited toSubscribe, together with the caller's consumer. Callers therefore get a
 * Result in a callback and never subscribe themselves. Every method is a one-line pass-through
 * that keeps ModelRepository's argument order, and none changes the inputs or the results. The
 * singleton reference and the ModelRepository reference are the only state.
 */
package com.app.model;

import io.reactivex.functions.Consumer;

import com.app.my.Withdrawals;
import com.app.pojo.Guid;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;

import common.app.base.model.DataRepositoryBase;
import common.app.base.model.http.bean.Result;
import common.app.im.pojo.UserInfo;
import common.app.pojo.Address;

import java.util.List;
import java.util.Map;

/**
 * 回调式数据仓库：把 ModelRepository 的请求在 io 线程执行，结果在主线程交给 consumer。
 */
public class DataRepository extends DataRepositoryBase {
    /**
     * Lazily created singleton that is public and non-final, so any code can read or replace it.
     * getInstance creates a new instance only while this is null.
     */
    public static DataRepository mDataRepository;
    /**
     * Fetched once, when this object is constructed, and every method below delegates to this
     * reference.
     */
    public ModelRepository mRepository = ModelRepository.getInstance();

    /**
     * synchronized so that two threads calling it before the first creation cannot each build an
     * instance.
     */
    public static synchronized DataRepository getInstance() {
        if (mDataRepository == null) {
            mDataRepository = new DataRepository();
        }
        return mDataRepository;
    }

    public void addAddr(Address address, Consumer<? super Result> consumer) {
        toSubscribe(mRepository.addAddr(address), consumer);
    }

    public void updateAddr(Address address, Consumer<? super Result> consumer) {
        toSubscribe(mRepository.updateAddr(address), consumer);
    }

    public void delAddr(String id, Consumer<? super Result> consumer) {
        toSubscribe(mRepository.delAddr(id), consumer);
    }

    public void setDeafultAddr(String id, Consumer<? super Result> consumer) {
        toSubscribe(mRepository.setDeafultAddr(id), consumer);
    }

    public void getUserInfo(String tag, String username, Consumer<? super Result<UserInfo>> consumer) {
        toSubscribe(mRepository.getUserInfo(tag, username), consumer);
    }

    public void getWallet(Consumer<? super Result<WalletInfo>> consumer) {
        toSubscribe(mRepository.getWallet(), consumer);
    }

    /**
     * params is a raw Map passed on as is, so its keys are whatever getHistory on the model side
     * reads.
     */
    public void getHistory(Map params, Consumer<? super Result<WalletHistory>> consumer) {
        toSubscribe(mRepository.getHistory(params), consumer);
    }

    public void cancelWithdrawsOrder(String id, Consumer<? super Result> consumer) {
        toSubscribe(mRepository.cancelWithdrawsOrder(id), consumer);
    }

    public void logout(Consumer<? super Result> consumer) {
        toSubscribe(mRepository.logout(), consumer);
    }

    public void getMobileVerify(String mobile, String verify, Consumer<? super Result<Boolean>> consumer) {
        toSubscribe(mRepository.getMobileVerify(mobile, verify), consumer);
    }

    /**
     * The int type goes in as the first argument, which WalletAble names status, and page stays a
     * String rather than a number.
     */
    public void getWithdrawsHistory(int type, String walletType, String page, Consumer<? super Result<WithdrawalsInfo.Record>> consumer) {
        toSubscribe(mRepository.getWithdrawsHistory(type, walletType, page), consumer);
    }

    /**
     * id lands in the parameter that WalletAble.getWithdraItems calls withdrawType.
     */
    public void getWithdraItems(String id, Consumer<? super Result<List<Withdrawals.WalletItem>>> consumer) {
        toSubscribe(mRepository.getWithdraItems(id), consumer);
    }

    public void getWithdrawsRule(String walletType, Consumer<? super Result<WithdrawalsInfo>> consumer) {
        toSubscribe(mRepository.getWithdrawsRule(walletType), consumer);
    }

    public void addWithdraws(WithdrawalsInfo.Info info, Consumer<? super Result> consumer) {
        toSubscribe(mRepository.addWithdraws(info), consumer);
    }

    public void getTransferRule(Consumer<? super Result<TransferFeeBean>> consumer) {
        toSubscribe(mRepository.getTransferRule(), consumer);
    }

    public void addTransferInfo(TransferFeeBean.TransferInfo info, Consumer<? super Result> consumer) {
        toSubscribe(mRepository.addTransferInfo(info), consumer);
    }

    public void getTransferRecode(String page, String walletType, String toBank, Consumer<? super Result<TransferFeeBean.TransferRecord>> consumer) {
        toSubscribe(mRepository.getTransferRecode(page, walletType, toBank), consumer);
    }

    /**
     * All five strings are positional and forwarded in the same order, and the payload is a Guid
     * rather than an untyped Result.
     */
    public void updatePwd(String oldPwd, String newPwd, String rePwd, String type, String verifyCode, Consumer<? super Result<Guid>> consumer) {
        toSubscribe(mRepository.updatePwd(oldPwd, newPwd, rePwd, type, verifyCode), consumer);
    }
}
