package app.account;

import arch.lifecycle.MutableData;

import app.base.mvvm.BaseViewModel;
import app.common.util.crypto.PasswordEncoder;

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

    public MutableData<Boolean> postResult;

    public AccountViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
        postResult = new MutableData<>();
    }

    /**
     * 绑定账号
     */
    public void bindAccount(String bankName, String bankAccount, boolean showToast) {
        Map<String, Object> params = new TreeMap<>();
        params.put("bind_username", bankName);
        // The bankAccount argument is sent as the encoded passwd value, not as an account field.
        params.put("passwd", PasswordEncoder.encode(bankAccount));
        // showToast is forwarded to the response handler, so the caller decides per call.
        repository.postNewAcc(params, new ApiNetResponse<Boolean>(this, showToast) {

            @Override
            public void onFaile(String code, Boolean data, Throwable error) {
                // Failures and errors only defer to the base handler; postResult is not updated on
                // failure.
                super.onFaile(code, data, error);
            }

            @Override
            public void onSuccess(Boolean data) {
                // A null success payload is dropped, so postResult keeps its previous value.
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
