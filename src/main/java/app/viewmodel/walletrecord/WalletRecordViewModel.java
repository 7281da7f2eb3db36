/*
 * Loads pages of "tihuodan" wallet records through AppApiRepository.moneyLists and posts each
 * reply to walletHistory.
 */
package app.viewmodel.walletrecord;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.WalletHistory;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class WalletRecordViewModel extends BaseViewModel {

    public AppApiRepository apiRepository;

    public MutableLiveData<WalletHistory> walletHistory;


    public WalletRecordViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        walletHistory = new MutableLiveData<>();
    }

    /**
     * 获取钱包流水
     */
    public void loadRecords(int page,String numType) {
        Map<String, Object> map = new TreeMap<>();
        map.put("wallet_type", "tihuodan");
        map.put("page", page);
        map.put("leixing", "");
        map.put("numtype",numType);
        apiRepository.moneyLists(map, new ApiNetResponse<WalletHistory>(this,true) {
            @Override
            public void onSuccess(WalletHistory data) {
                walletHistory.setValue(data);
            }
        });
    }

}
