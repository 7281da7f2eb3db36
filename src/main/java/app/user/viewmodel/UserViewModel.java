/*
 * Exposes the current user's profile and wallet as LiveData, each filled by one request through
 * the AppApiRepository singleton. loadUserInfo and getUserInfo call the same endpoint with empty
 * parameters but publish to different fields, userInfo and userInfoDetail. A screen observing one
 * of those fields therefore gets no updates from the other method. loadWalletInfo fills
 * walletInfo.
 */
package app.user.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.WalletInfo;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.Map;
import java.util.TreeMap;

public class UserViewModel extends BaseViewModel {

    public MutableLiveData<UserInfo> userInfo;
    public MutableLiveData<UserInfo> userInfoDetail;
    public MutableLiveData<WalletInfo> walletInfo;

    public AppApiRepository repository;

    public UserViewModel(Application application) {
        super(application);
        new MutableLiveData<>();
        userInfo = new MutableLiveData<>();
        userInfoDetail = new MutableLiveData<>();
        walletInfo = new MutableLiveData<>();
        repository = AppApiRepository.getInstance();
    }

    public void loadUserInfo(){
        // Only a successful response replaces userInfo; otherwise the previous value stays.
        repository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this,true) {
            @Override
            public void onSuccess(UserInfo data) {
                userInfo.setValue(data);
            }
        });
    }
    public void loadWalletInfo(Map params){
        // The params argument is not sent; the request always goes out with an empty map.
        repository.getWalletInfo(new TreeMap<>(), new ApiNetResponse<WalletInfo>(this,true) {
            @Override
            public void onSuccess(WalletInfo data) {
                walletInfo.setValue(data);
            }
        });
    }

    public void getUserInfo(){
        // Same request as loadUserInfo, but the result goes to userInfoDetail only.
        repository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo userInfoBean) {
                userInfoDetail.setValue(userInfoBean);
            }
        });
    }

}
