/*
 * Loads one page of deposit-wallet history into walletHistory. Separately, it asks BuyerRepository
 * to fetch user info and deliver it through the eventData stream that getEventData exposes. The
 * two calls share no state.
 */
package app.viewmodel.deposit;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import app.buyer.data.BuyerRepository;
import app.buyer.data.EventLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.WalletHistory;

import common.app.base.model.EventData;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class DepositViewModel extends BaseViewModel {
    public EventLiveData<EventData> eventData = new EventLiveData<>();
    public AppApiRepository apiRepository;

    public MutableLiveData<WalletHistory> walletHistory;

    public DepositViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        walletHistory = new MutableLiveData<>();
    }

    public EventLiveData<EventData> getEventData() {
        return eventData;
    }

    /**
     * type selects the "leixing" filter: "zhaipai" sends "502", "quyushouyu" sends "509",
     * "cangdan" sends "500,501", and any other value sends no "leixing" key. type must not be
     * null, because equals is called on it. Example: loadWalletHistory(2, "cangdan") sends
     * wallet_type=deposit, page=2, leixing="500,501".
     */
    public void loadWalletHistory(int page, String type) {
        Map<String, Object> map = new TreeMap<>();
        map.put("wallet_type", "deposit");
        map.put("page", page);
        if (type.equals("zhaipai")) {
            map.put("leixing", "502"); //摘牌
        } else if (type.equals("quyushouyu")) {
            map.put("leixing", "509");
        } else if (type.equals("cangdan")) {
            map.put("leixing", "500,501");
        }
        apiRepository.moneyLists(map, new ApiNetResponse<WalletHistory>(this, true) {
            @Override
            public void onSuccess(WalletHistory data) {
                walletHistory.setValue(data);
            }
        });
    }

    /**
     * 加载用户信息
     */
    public void loadUserInfo() {
        // Nothing is returned; the fetched result arrives later on eventData.
        BuyerRepository.getInstance().fetchUserInfo(eventData);
    }
}
