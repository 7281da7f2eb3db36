/*
 * Loads one feedback record by id and publishes it through feedbackDetail. loadDetail puts the id
 * into a key-sorted map and sends it through the repository singleton. A successful response is
 * posted unchanged, and failures are left to ApiNetResponse.
 */
package app.feedback;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.cyrevel.bean.Fankuildetaile;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class FeedbackViewModel extends BaseViewModel {

    public AppApiRepository repository;

    public MutableLiveData<Fankuildetaile> feedbackDetail;

    public FeedbackViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
        feedbackDetail = new MutableLiveData<>();
    }

    public void loadDetail(int id) {
        Map<String, Object> params = new TreeMap<>();
        params.put("id", id);
        repository.feedbackFeedBackInfo(params, new ApiNetResponse<Fankuildetaile>(this, true) {
            @Override
            public void onSuccess(Fankuildetaile data) {
                // Unlike AccountViewModel, this handler has no null check, so whatever value
                // arrives is posted.
                feedbackDetail.setValue(data);
            }
        });
    }

}
