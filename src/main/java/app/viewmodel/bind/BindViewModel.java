/*
 * Fetches, adds and removes account bindings through the shared AppApiRepository, and publishes
 * each successful reply on its own LiveData for an observing screen. Each request builds a TreeMap
 * of parameters and passes it with an ApiNetResponse callback tied to this ViewModel. That
 * callback's onSuccess writes the reply into accountList, bindResult or unbindResult. The three
 * calls are independent; nothing passes between them except these holders.
 */
package app.viewmodel.bind;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.cyrevel.bean.SwithcAccBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.lg4e.entity.Account;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 账号绑定
 */
public class BindViewModel extends BaseViewModel {

    public AppApiRepository apiRepository;

    public MutableLiveData<List<SwithcAccBean>> accountList;
    public MutableLiveData<Boolean> unbindResult;
    public MutableLiveData<Account> bindResult;

    public BindViewModel(Application application) {
        super(application);
        apiRepository = AppApiRepository.getInstance();
        accountList = new MutableLiveData<>();
        unbindResult = new MutableLiveData<>();
        bindResult = new MutableLiveData<>();
    }

    public void loadBindAccounts() {
        // The list request sends an empty parameter map, so it carries no filter or paging.
        apiRepository.bindUserLists(new TreeMap<>(), new ApiNetResponse<List<SwithcAccBean>>(this, true) {
            @Override
            public void onSuccess(List<SwithcAccBean> data) {
                // Any exception thrown by setValue is dropped here, so observers keep the earlier
                // value and are not notified.
                try {
                    accountList.setValue(data);
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void bindUser(String number) {
        Map<String, Object> map = new TreeMap<>();
        // The number the caller passes in is sent under the key "username", and the server's
        // Account reply becomes bindResult.
        map.put("username", number);
        apiRepository.userBindLogin(map, new ApiNetResponse<Account>(this, true) {
            @Override
            public void onSuccess(Account data) {
                try {
                    bindResult.setValue(data);
                } catch (Exception ignored) {
                }
            }
        });
    }

    public void unbindUser(String bindUsername) {
        Map<String, Object> map = new TreeMap<>();
        // The binding to remove is named by the "bind_username" key; the server's Boolean reply is
        // passed on unchanged.
        map.put("bind_username", bindUsername);
        apiRepository.userBindRelieve(map, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                try {
                    unbindResult.setValue(data);
                } catch (Exception ignored) {
                }
            }
        });
    }
}
