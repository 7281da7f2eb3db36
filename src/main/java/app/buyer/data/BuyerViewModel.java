/*
 * Feeds buyer data to the UI on two channels. buyerEvents is the shared tagged stream that
 * BuyerRepository fills. walletInfo is filled directly from AppApiRepository. The load methods
 * only start requests, and results arrive later on those fields.
 */
package app.buyer.data;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.WalletInfo;

import common.app.base.model.EventData;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.TreeMap;

public class BuyerViewModel extends BaseViewModel {

    /**
     * 买家信息数据流
     */
    public EventLiveData<EventData> buyerEvents = new EventLiveData<>();

    /**
     * 钱包信息
     */
    public MutableLiveData<WalletInfo> walletInfo = new MutableLiveData<>();

    public BuyerViewModel(Application application) {
        super(application);
    }

    public EventLiveData<EventData> getBuyerEvents() {
        return buyerEvents;
    }

    public void loadCurrentExpress() {
        BuyerRepository.getInstance().fetchCurrentExpress(buyerEvents);
    }

    public void loadStatusCount(String status) {
        BuyerRepository.getInstance().fetchStatusCount(buyerEvents, status);
    }

    public void loadUserInfo() {
        BuyerRepository.getInstance().fetchUserInfo(buyerEvents);
    }


    /**
     * Sends an empty sorted map. The callback is bound to this view model with the flag true, and
     * only success is overridden, so failures go to ApiNetResponse's default handling.
     */
    public void loadWalletInfo() {
        TreeMap<String, Object> args = new TreeMap<>();
        AppApiRepository.getInstance().getWalletInfo(args, new ApiNetResponse<WalletInfo>(this, true) {
            @Override
            public void onSuccess(WalletInfo walletInfo) {
                // LiveData's setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                BuyerViewModel.this.walletInfo.setValue(walletInfo);
            }
        });
    }

}
