/*
 * Sends a login-password reset with caller-built parameters and publishes the server's reply in
 * resetResult for the screen to observe.
 */
package feature.mine.ui.password;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.ResetPwdResultBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

public class ResetLoginPwdViewModel extends BaseViewModel {

    public AppApiRepository repository = AppApiRepository.getInstance();
    public MutableLiveData<ResetPwdResultBean> resetResult = new MutableLiveData<>();

    public ResetLoginPwdViewModel(Application application) {
        super(application);
    }

    public void resetLoginPwd(Map<String,Object> params) {
        repository.resetLoginPwd(params, new ApiNetResponse<ResetPwdResultBean>(this, true) {
            @Override
            public void onSuccess(ResetPwdResultBean data) {
                // The reply is posted as it arrives, with no null check, so observers must handle
                // a null result.
                resetResult.setValue(data);
            }

        });
    }

}
