/*
 * Loads the user's profile and a paged team list into two LiveData fields. loadUserInfo sends an
 * empty parameter map. loadTeam adds a username filter only when one is given, then adds the page.
 * Both calls use the repository singleton, and each success posts straight into its own field.
 */
package app.team;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;
import android.text.TextUtils;

import com.app.model.AppApiRepository;
import com.cyrevel.bean.Myteambean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * @Purpose: 我的团队
 */
public class TeamViewModel extends BaseViewModel {

    public AppApiRepository repository;

    /**
     * 我的团队
     */
    public MutableLiveData<Myteambean> teamData;

    /**
     * 用户信息
     */
    public MutableLiveData<UserInfo> userInfo;

    public TeamViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
        teamData = new MutableLiveData<>();
        userInfo = new MutableLiveData<>();
    }

    /**
     * 用户信息
     */
    public void loadUserInfo() {
        // No inputs are needed, so the map is sent empty.
        TreeMap<String, Object> params = new TreeMap<>();
        repository.getUserInfo(params, new ApiNetResponse<UserInfo>(this,true) {
            @Override
            public void onSuccess(UserInfo data) {
                userInfo.setValue(data);
            }
        });
    }

    /**
     * 我的团队
     */
    public void loadTeam(String username, int page) {
        Map<String, Object> params = new TreeMap<>();
        // TextUtils.isEmpty treats null and an empty string alike, so either one leaves the
        // username key out; for example, loadTeam(null, 2) sends only {page=2}.
        if (!TextUtils.isEmpty(username)) {
            params.put("username", username);
        }
        params.put("page", page);
        repository.userIndex(params, new ApiNetResponse<Myteambean>(this, true) {
            @Override
            public void onSuccess(Myteambean data) {
                teamData.setValue(data);
            }
        });
    }
}
