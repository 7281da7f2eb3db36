/*
 * Sends the screen's requests through the shared repository and publishes each result in one
 * LiveData field for the screen to observe. Each method builds a TreeMap of parameters and an
 * ApiNetResponse whose onSuccess sets its field. The claim flow runs from checkBeanClaim, which
 * raises beanDialogData, to claimBean, which reports through claimSuccessData; submitRenling only
 * signals reloadData.
 */
package feature.zhaipai.presenter;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;
import app.captcha.request.Md5Utils;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.cyrevel.bean.ZhaipaiBeanAll;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.Map;
import java.util.TreeMap;

/**
 * 摘牌专区: the list of trees, the user's rank, and the claim requests.
 */
public class JdZhaipaiPresenter extends BaseViewModel {
    /**
     * Each loaded page replaces the previous value, so an observer has to append pages itself.
     */
    public MutableLiveData<ZhaipaiBeanAll> beanListData = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfoData = new MutableLiveData<>();
    public MutableLiveData<Boolean> reloadData = new MutableLiveData<>();
    public MutableLiveData<Boolean> claimSuccessData = new MutableLiveData<>();
    public MutableLiveData<Boolean> beanDialogData = new MutableLiveData<>();
    public AppApiRepository repository = AppApiRepository.getInstance();

    public JdZhaipaiPresenter(Application application) {
        super(application);
    }

    public void loadList(int page) {
        // A TreeMap keeps the parameters in key order.
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page);
        repository.zhaipaiDLists(params, new ApiNetResponse<ZhaipaiBeanAll>(this, false) {
            @Override
            public void onSuccess(ZhaipaiBeanAll data) {
                beanListData.setValue(data);
            }
        });
    }

    public void getUserInfo() {
        repository.getUserInfo(new TreeMap<>(), new ApiNetResponse<UserInfo>(this, false) {
            @Override
            public void onSuccess(UserInfo data) {
                userInfoData.setValue(data);
            }
        });
    }

    /**
     * Asks whether the user may claim now; the claim dialog opens only on yes.
     */
    public void checkBeanClaim() {
        repository.zhaipaiCheckBuy(new TreeMap<>(), new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                // A false or null answer leaves beanDialogData untouched, so the dialog does not
                // open.
                if (Boolean.TRUE.equals(data)) {
                    beanDialogData.setValue(true);
                }
            }
        });
    }

    public void claimBean(int type, String num) {
        Map<String, Object> params = new TreeMap<>();
        params.put("type", type);
        params.put("num", num);
        repository.zhaipaiBuy(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                // False is posted too when the server answers false or null, so observers see both
                // outcomes.
                claimSuccessData.setValue(Boolean.TRUE.equals(data));
            }
        });
    }

    public void submitRenling(String password, String num) {
        Map<String, Object> params = new TreeMap<>();
        params.put("num", num);
        // The raw password is not put into params; only its Md5Utils.encode result goes under
        // pass2.
        params.put("pass2", Md5Utils.encode(password));
        repository.zhaipaiClaim(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                // Any successful answer triggers a reload, whatever its Boolean value.
                reloadData.setValue(true);
            }
        });
    }
}
