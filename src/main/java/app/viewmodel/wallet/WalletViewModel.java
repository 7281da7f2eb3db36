/*
 * Holds a walletHistory LiveData for a wallet screen; the class issues no request itself, so the
 * value stays unset unless other code sets it.
 */
package app.viewmodel.wallet;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.WalletHistory;

public class WalletViewModel extends BaseViewModel {

    public MutableLiveData<WalletHistory> walletHistory;

    public WalletViewModel(Application application) {
        super(application);
        AppApiRepository.getInstance();
        walletHistory = new MutableLiveData<>();
    }
}
