/*
 * Fetches agreement text through the shared repository and publishes it as LiveData for observers.
 * loadAgreement passes the URL to getXieYi with a response callback bound to this view model, and
 * only a successful response updates agreement.
 */
package app.agreement.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import common.app.base.model.http.CommonApiRepository;
import common.app.base.model.http.callback.ApiNetResponse;

public class AgreementViewModel extends BaseViewModel {

    public CommonApiRepository repository = null;
    public MutableLiveData<String> agreement;


    public AgreementViewModel(Application application) {
        super(application);
        repository = CommonApiRepository.getInstance();
        // Starts with no value, so observers get nothing until the first successful load.
        agreement = new MutableLiveData<>();
    }

    public void loadAgreement(String url) {
        repository.getXieYi(url, new ApiNetResponse<String>(this,true) {
            @Override
            public void onSuccess(String data) {
                agreement.setValue(data);
            }
        });
    }

}
