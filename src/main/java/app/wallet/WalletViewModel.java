/*
 * Backs wallet screens with three independent requests. loadHistory pages deposit-wallet records
 * into historyData, loadTransferFee fetches fee details through transferAdd, and insertTransfer
 * submits a transfer whose result goes to insertResult. Each method builds a key-sorted map, calls
 * the repository singleton and posts the success value unchanged, and failures stay with
 * ApiNetResponse.
 */
package app.wallet;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;
import app.captcha.request.Md5Utils;

import android.app.Application;
import android.text.TextUtils;

import com.app.model.AppApiRepository;
import com.app.pojo.TransferFeeBean;
import com.app.pojo.WalletHistory;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class WalletViewModel extends BaseViewModel {

    public AppApiRepository repository;

    /**
     * 钱包记录
     */
    public MutableLiveData<WalletHistory> historyData;
    /**
     * 转账手续费
     */
    public MutableLiveData<TransferFeeBean> transferFeeData;
    /**
     * 转账申请
     */
    public MutableLiveData<Object> insertResult;

    public WalletViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
        historyData = new MutableLiveData<>();
        transferFeeData = new MutableLiveData<>();
        insertResult = new MutableLiveData<>();
    }

    public void loadHistory(int page) {
        Map<String, Object> params = new TreeMap<>();
        // The wallet type is fixed, so the caller chooses only the page.
        params.put("wallet_type", "deposit");
        params.put("page", page);
        repository.moneyLists(params, new ApiNetResponse<WalletHistory>(this, true) {
            @Override
            public void onSuccess(WalletHistory data) {
                historyData.setValue(data);
            }
        });
    }

    /**
     * 转账手续费
     */
    public void loadTransferFee() {
        TreeMap<String, Object> params = new TreeMap<>();
        // The empty map goes through transferAdd, and the response, typed as TransferFeeBean,
        // lands in transferFeeData.
        repository.transferAdd(params, new ApiNetResponse<TransferFeeBean>(this, true) {
            @Override
            public void onSuccess(TransferFeeBean data) {
                transferFeeData.setValue(data);
            }
        });
    }

    /**
     * 申请转账
     */
    public void insertTransfer(String transferNumber,
                               String transferType,
                               String transferPassword,
                               String newUserId,
                               String walletType,
                               String smsCode) {
        Map<String, Object> params = new TreeMap<>();
        params.put("number", transferNumber);
        params.put("transfer_set", transferType);
        // walletType is sent as transfer_to while transferType becomes transfer_set, so swapping
        // these two arguments swaps the values of those keys.
        params.put("transfer_to", walletType);
        params.put("new_userid", newUserId);
        // The password is sent only in encoded form under pass2, and pass2 and verify_sms are each
        // left out when their input is blank; for example, a password with an empty smsCode sends
        // five keys instead of six.
        if (!TextUtils.isEmpty(transferPassword)) {
            params.put("pass2", Md5Utils.encode(transferPassword));
        }
        if (!TextUtils.isEmpty(smsCode)) {
            params.put("verify_sms", smsCode);
        }
        repository.transferInsert(params, new ApiNetResponse<Object>(this, true) {
            @Override
            public void onSuccess(Object data) {
                insertResult.setValue(data);
            }
        });
    }
}
