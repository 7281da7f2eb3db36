/*
 * Looks up team members by username through the same userIndex call that TeamViewModel uses for
 * its team list, and posts each successful result into userData.
 */
package app.team.search;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.cyrevel.bean.Myteambean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * @Purpose: 搜索下线
 */
public class TeamSearchViewModel extends BaseViewModel {

    public AppApiRepository repository;

    /**
     * Holds the latest search result, and stays unset until a search succeeds.
     */
    public MutableLiveData<Myteambean> userData;

    public TeamSearchViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
        userData = new MutableLiveData<>();
        new MutableLiveData<>();
    }

    /**
     * 搜索用户
     */
    public void searchUser(String username) {
        Map<String, Object> params = new TreeMap<>();
        // Unlike TeamViewModel.loadTeam, this always sends the username, even when it is empty or
        // null, and never adds a page.
        params.put("username", username);
        repository.userIndex(params, new ApiNetResponse<Myteambean>(this,true) {
            @Override
            public void onSuccess(Myteambean data) {
                userData.setValue(data);
            }
        });
    }

}
