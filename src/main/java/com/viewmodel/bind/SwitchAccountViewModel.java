/*
 * Backs an account-switch screen: it fetches the accounts bound to the current user, unbinds one,
 * or logs in as one. Each result goes out through a LiveData field that the screen observes. Every
 * request sends a sorted TreeMap of parameters through the shared AppApiRepository, and only the
 * success callbacks write a value.
 */
package com.viewmodel.bind;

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
 * 切换账号：已绑定账号列表、解除绑定、登录到其中一个账号。
 */
public class SwitchAccountViewModel extends BaseViewModel {
    public AppApiRepository repository = AppApiRepository.getInstance();
    public MutableLiveData<List<SwithcAccBean>> accountList = new MutableLiveData<>();
    /**
     * Set after an unbind; the screen then reloads the list.
     */
    public MutableLiveData<Boolean> refreshing = new MutableLiveData<>();
    public MutableLiveData<Account> loginAccount = new MutableLiveData<>();

    public SwitchAccountViewModel(Application application) {
        super(application);
    }

    public void loadAccounts() {
        // Sends an empty parameter map; each success replaces the whole list.
        repository.bindUserLists(new TreeMap<>(), new ApiNetResponse<List<SwithcAccBean>>(this, false) {
            @Override
            public void onSuccess(List<SwithcAccBean> data) {
                accountList.setValue(data);
            }
        });
    }

    public void unbindAccount(String username) {
        Map<String, Object> params = new TreeMap<>();
        params.put("bind_username", username);
        repository.userBindRelieve(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                // Sets true on every success, even when the value is already true, so each unbind
                // reaches the observers again.
                refreshing.setValue(true);
            }
        });
    }

    public void switchAccount(String username) {
        Map<String, Object> params = new TreeMap<>();
        params.put("bind_username", username);
        repository.userBindLogin(params, new ApiNetResponse<Account>(this, true) {
            @Override
            public void onSuccess(Account data) {
                // A null account is dropped, so observers of loginAccount never receive null from
                // here.
                if (data != null) {
                    loginAccount.setValue(data);
                }
            }
        });
    }
}
