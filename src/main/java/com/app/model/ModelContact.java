/*
 * Groups the model layer's operations into six nested interfaces by area: local accounts, login
 * and registration, settings, wallet, crash reporting and WeChat tokens. Most methods return an
 * RxJava Observable of Result, typed with a payload when one is expected, so the caller decides
 * where to subscribe. The exceptions are AccountDao, which also has void methods and plain list
 * and Long observables, and WeiXin, whose methods return nothing. DataRepository forwards
 * getUserInfo and a subset of the SettingAble and WalletAble calls.
 */
package com.app.model;

import io.reactivex.Observable;
import common.app.base.fragment.mall.model.VersionBean;
import com.app.my.Withdrawals;
import com.app.pojo.AppExceptionInfo;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;
import com.app.pojo.Bank;
import com.app.pojo.BindStatus;
import com.app.pojo.Guid;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;
import com.app.pojo.WalletInfo;
import com.app.pojo.WithdrawalsInfo;
import common.app.base.model.http.bean.Result;
import common.app.im.pojo.RegisterRequest;
import common.app.im.pojo.UserInfo;
import common.app.lg4e.entity.Account;
import common.app.pojo.Address;
import common.app.mall.db.City;
import common.app.pojo.BankCard;
import common.app.pojo.PayParams;
import common.app.pojo.RechargeWay;
import java.util.List;
import java.util.Map;

/**
 * The contracts of the model layer; ModelRepository implements them all by delegating to the
 * com.app.model.impl classes.
 */
public interface ModelContact {

    /**
     * Local account store.
     */
    interface AccountDao {
        /**
         * void, so the contract gives the caller no completion value for the delete.
         */
        void deleteAccount(Long id);

        /**
         * Emits the stored accounts as a plain list, not wrapped in Result as the remote calls
         * are.
         */
        Observable<List<Account>> getAccounts();

        /**
         * The only AccountDao read wrapped in Result.
         */
        Observable<Result<Account>> getLoginAccount();

        /**
         * Emits a bare Long rather than a Result.
         */
        Observable<Long> insertAccount(Account account);

        void updateAccount(Account account);
    }

    /**
     * Login, registration and password recovery.
     */
    interface LoginRegister {
        /**
         * Takes no arguments, so the account to sign in with cannot come from the caller.
         */
        Observable<Result<Account>> autoLogin();

        Observable<Result> findPwd(String phone, String pwd, String smsCode);

        /**
         * Registration has its own SMS request, separate from getSmsVerify; both take only the
         * mobile number.
         */
        Observable<Result> getRegistSmsVerify(String mobile);

        Observable<Result> getSmsVerify(String mobile);

        /**
         * DataRepository.getUserInfo passes its tag argument into access_token and its username
         * into account.
         */
        Observable<Result<UserInfo>> getUserInfo(String access_token, String account);

        Observable<Result<Account>> login(String name, String passwd);

        /**
         * Alternative to login that uses the mobile number and an SMS code instead of a name and
         * password, and yields the same Result<Account> payload.
         */
        Observable<Result<Account>> loginBySms(String mobile, String verify);

        Observable<Result> register(RegisterRequest request);

        /**
         * Takes the same two strings as WalletAble.getMobileVerify but returns an untyped Result
         * instead of Result<Boolean>.
         */
        Observable<Result> checkSms(String mobile, String verify);
    }

    /**
     * Profile, addresses, bank cards, approval and app settings.
     */
    interface SettingAble {
        Observable<Result> addAddr(Address addr);

        Observable<Result> addBankCard(BankCard.Card card);

        /**
         * bindEmail and bindMobile both take a raw Map, so the contract fixes no keys.
         */
        Observable<Result> bindEmail(Map params);

        Observable<Result> bindMobile(Map params);

        /**
         * Unlike most setting calls, the outcome arrives as a Boolean payload.
         */
        Observable<Result<Boolean>> checkPwd(Map params);

        Observable<Result> delAddr(String id);

        Observable<Result> delBankCard(String id);

        Observable<Result> doSign(Map params);

        Observable<Result<List<Address>>> getAdrList();

        Observable<Result<ApproveState>> getApproveState(String type);

        /**
         * Both the parent code and the level are strings, and the children come back as a List of
         * City.
         */
        Observable<Result<List<City>>> getAreaChild(String parentCode, String level);

        Observable<Result<BankCard>> getBankCardList();

        Observable<Result<List<Bank>>> getBankList();

        Observable<Result<List<BindStatus>>> getBindStatus(Map params);

        Observable<Result<VersionBean>> getVersion();

        Observable<Result> logout();

        Observable<Result> setDeafultAddr(String id);

        Observable<Result> setDefaultBankCard(String id);

        Observable<Result> setRobotName(String robotName);

        Observable<Result> unBindThirdLogin(Map params);

        Observable<Result> updateAddr(Address addr);

        /**
         * Five positional strings; DataRepository.updatePwd passes them in this same order, so
         * swapping any two compiles and silently sends the wrong values.
         */
        Observable<Result<Guid>> updatePwd(String oldPwd, String newPwd, String rePwd, String type, String verifyCode);

        /**
         * The update payload is a whole Account, not a Map as in the bind calls.
         */
        Observable<Result> updateUserInfo(Account params);

        Observable<Result> userApprove(ApproveInfo info);
    }

    /**
     * Wallets, transfers, recharge and withdrawals.
     */
    interface WalletAble {
        /**
         * Write operations in this group return an untyped Result, and reads carry a typed
         * payload.
         */
        Observable<Result> addTransferInfo(TransferFeeBean.TransferInfo info);

        Observable<Result> addWithdraws(WithdrawalsInfo.Info info);

        Observable<Result> cancelWithdrawsOrder(String id);

        /**
         * Takes the chosen RechargeWay and returns PayParams as the payload.
         */
        Observable<Result<PayParams>> createPayNo(RechargeWay way);

        Observable<Result<WalletHistory>> getHistory(Map params);

        Observable<Result<Boolean>> getMobileVerify(String mobile, String validCode);

        Observable<Result<RechargeWay.RecharRule>> getRecharRule();

        /**
         * page is a String here, as in every other paged call in this group.
         */
        Observable<Result<RechargeWay.RechargeHistory>> getRechargeHistory(String page);

        Observable<Result<List<WalletHistory.TradeType>>> getTradeType(Map params);

        Observable<Result<TransferFeeBean.TransferRecord>> getTransferRecode(String page, String walletType, String toBank);

        Observable<Result<TransferFeeBean>> getTransferRule();

        Observable<Result<WalletInfo>> getWallet();

        /**
         * The parameter is named withdrawType here, while DataRepository's wrapper calls the same
         * value id.
         */
        Observable<Result<List<Withdrawals.WalletItem>>> getWithdraItems(String withdrawType);

        /**
         * status is the only int parameter in this group, and walletType and page are strings.
         */
        Observable<Result<WithdrawalsInfo.Record>> getWithdrawsHistory(int status, String walletType, String page);

        Observable<Result<WithdrawalsInfo>> getWithdrawsRule(String withdrawType);
    }

    /**
     * Crash reports.
     */
    interface ExceptionAble {
        /**
         * The crash details travel as one AppExceptionInfo object.
         */
        Observable<Result> reportException(AppExceptionInfo info);
    }

    /**
     * WeChat sign-in tokens.
     */
    interface WeiXin {
        /**
         * Both WeiXin methods are void, so no token is returned to the caller through this
         * contract.
         */
        void getAccessToken(String loginInfo);

        void getRefreshToken();
    }
}
