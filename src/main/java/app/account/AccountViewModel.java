/*
 * Sends an account-binding request and reports its outcome to observers. bindAccount builds a
 * key-sorted parameter map, encodes the second argument with Md5Utils.encode before sending it,
 * and posts a non-null success result into postResult. Failures and errors are passed to the
 * inherited ApiNetResponse handling.
 */
package app.account;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;
import app.captcha.request.Md5Utils;

import android.app.Application;

import com.app.model.AppApiRepository;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * @Purpose: 绑定账号
 */
public class AccountViewModel extends BaseViewModel {

    public AppApiRepository repository;

    /**
     * Holds the Boolean from the latest successful bind, and stays unset until a success delivers
     * a non-null value.
     */
    public MutableLiveData<Boolean> postResult;

    public AccountViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
        postResult = new MutableLiveData<>();
    }

    /**
     * 绑定账号
     */
    public void bindAccount(String bankName, String bankAccount, boolean showToast) {
        Map<String, Object> params = new TreeMap<>();
        params.put("bind_username", bankName);
        // Only the encoded form of bankAccount is sent, under the passwd key.
        params.put("passwd", Md5Utils.encode(bankAccount));
        repository.postNewAcc(params, new ApiNetResponse<Boolean>(this, showToast) {

            @Override
            public void onFaile(String code, Boolean data, Throwable error) {
                super.onFaile(code, data, error);
            }

            @Override
            public void onSuccess(Boolean data) {
                if (data == null) return;
                postResult.setValue(data);
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        });
    }
}
