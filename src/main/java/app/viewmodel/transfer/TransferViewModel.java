/*
 * Backs a money-transfer screen: it loads money-wallet history, the recharge rule and the transfer
 * fee, and submits transfers, all through AppApiRepository. History, fee and transfer replies each
 * go to their own MutableLiveData. The recharge-rule outcome is instead sent as a one-off
 * ApiResponse on events, tagged "getRecharRule", for success, failure and error alike. The
 * requests are independent of each other.
 */
package app.viewmodel.transfer;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import app.core.mvvm.ApiResponse;
import app.buyer.data.EventLiveData;

import android.app.Application;
import android.text.TextUtils;

import com.app.model.AppApiRepository;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.pojo.RechargeWay;

import app.common.util.DebugLog;
import app.captcha.request.Md5Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 转账 ViewModel
 */
public class TransferViewModel extends BaseViewModel {

    /**
     * Carries only recharge-rule outcomes: success events hold status 1 and the rule, while
     * failure events hold the failure code or the error message.
     */
    public EventLiveData<ApiResponse> events = new EventLiveData<>();

    public AppApiRepository apiRepository;

    public MutableLiveData<WalletHistory> walletHistory;
    public MutableLiveData<TransferFeeBean> transferFee;
    public MutableLiveData<Object> transferResult;

    public TransferViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        walletHistory = new MutableLiveData<>();
        new MutableLiveData<>();
        transferFee = new MutableLiveData<>();
        transferResult = new MutableLiveData<>();
    }

    public EventLiveData<ApiResponse> getData() {
        return events;
    }

    /**
     * 加载余流记录
     */
    public void loadMoneyRecords(int page) {
        Map<String, Object> map = new TreeMap<>();
        map.put("wallet_type", "money");
        map.put("page", page);
        // An empty "leixing" is sent with wallet_type "money".
        map.put("leixing", "");
        apiRepository.moneyLists(map, new ApiNetResponse<WalletHistory>(this, true) {
            @Override
            public void onSuccess(WalletHistory data) {
                walletHistory.setValue(data);
            }
        });
    }

    /**
     * 加载充值规则
     */
    public void loadRechargeRule(boolean showDialog) {
        // Parameters go in a HashMap of strings with type "app". showDialog is passed to the
        // callback instead of the fixed true the other requests use.
        Map<String, String> params = new HashMap<>();
        params.put("type", "app");
        apiRepository.getRecharRule(params, new ApiNetResponse<RechargeWay.RecharRule>(this, showDialog) {
            @Override
            public void onFaile(String code, RechargeWay.RecharRule rule, Throwable throwable) {
                // The base failure handling runs first, then the code is logged and sent on
                // events.
                super.onFaile(code, rule, throwable);
                DebugLog.logDebug("hello", " getRecharRule ==> onFaile : " + code);
                events.sendEvent(new ApiResponse<>("getRecharRule", code));
            }

            @Override
            public void onSuccess(RechargeWay.RecharRule data) {
                // A null rule sends no event, so observers of events receive nothing for that
                // call.
                if (data == null) {
                    return;
                }
                events.sendEvent(new ApiResponse<>("getRecharRule", 1, data));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DebugLog.logDebug("hello", " getRecharRule ==> onError : " + e.getMessage());
                // If the throwable has no message, the event carries a null message.
                events.sendEvent(new ApiResponse<>("getRecharRule", e.getMessage()));
            }
        });
    }

    /**
     * 加载转账手续费
     */
    public void loadTransferFee() {
        // The fee query sends an empty parameter map; its reply becomes transferFee.
        TreeMap<String, Object> transferAdd = new TreeMap<>();
        apiRepository.transferAdd(transferAdd, new ApiNetResponse<TransferFeeBean>(this, true) {
            @Override
            public void onSuccess(TransferFeeBean data) {
                transferFee.setValue(data);
            }
        });
    }

    public void transfer(String number, String transferSet, String pass2) {
        Map<String, Object> transferInsert = new TreeMap<>();
        transferInsert.put("number", number);
        transferInsert.put("transfer_set", transferSet);
        // transfer_to is always "1" and new_userid always empty.
        transferInsert.put("transfer_to", "1");
        transferInsert.put("new_userid", "");
        // TextUtils.isEmpty covers both null and "", so pass2 is sent only when non-empty, and
        // then as Md5Utils.encode of it rather than the raw text.
        if (!TextUtils.isEmpty(pass2)) {
            transferInsert.put("pass2", Md5Utils.encode(pass2));
        }
        apiRepository.transferInsert(transferInsert, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                transferResult.setValue(data);
            }
        });
    }
}
