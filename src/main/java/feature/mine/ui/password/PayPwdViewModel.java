/*
 * Backs the pay-password screens. checkPayPwdSet loads the user record, which tells the screen
 * whether a pay password exists, into userInfo. resetPayPwd sends caller-built parameters and
 * publishes the reply in resetResult.
 */
package feature.mine.ui.password;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.app.pojo.ResetPwdResultBean;

import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.Map;
import java.util.TreeMap;

public class PayPwdViewModel extends BaseViewModel {
    public MutableLiveData<ResetPwdResultBean> resetResult = new MutableLiveData<>();
    public AppApiRepository repository = AppApiRepository.getInstance();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    public PayPwdViewModel(Application application) {
        super(application);
    }

    public void checkPayPwdSet(){
        // The check sends no parameters, only an empty TreeMap.
        repository.checkIsSetPayPwd(new TreeMap(), new ApiNetResponse<UserInfo>(this, true){
            @Override
            public void onSuccess(UserInfo data) {
                userInfo.setValue(data);
            }
        });
    }

    public void resetPayPwd(Map<String,Object> params) {
        repository.resetPayPwd(params, new ApiNetResponse<ResetPwdResultBean>(this, true) {
            @Override
            public void onSuccess(ResetPwdResultBean data) {
                // A null reply is dropped, so observers keep the last result and are not told of
                // this call.
                if (data != null) {
                    resetResult.setValue(data);
                }
            }
        });
    }
}
