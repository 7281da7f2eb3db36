/*
 * Holds the state for the profile screen. loadUserInfo publishes the fetched profile,
 * updateUserInfo publishes the server's true or false for a save, and uploadFile hands a local
 * file to ImageFileUtils and publishes the resulting URL, which the screen can then include in an
 * update. Each result goes to its own LiveData, so observers react to each action separately.
 */
package feature.mine.ui.userinfo;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;
import app.common.util.ImageFileUtils;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import android.app.Application;

import com.app.model.AppApiRepository;

import common.app.im.pojo.UserInfo;

import java.util.Map;
import java.util.TreeMap;

public class UserInfoViewModel extends BaseViewModel {

    public AppApiRepository repository = AppApiRepository.getInstance();
    public MutableLiveData<Boolean> updateSuccess = new MutableLiveData<>();
    public MutableLiveData<String> uploadResult = new MutableLiveData<>();
    public MutableLiveData<UserInfo> userInfo = new MutableLiveData<>();

    public UserInfoViewModel(Application application) {
        super(application);
    }

    /**
     * Passes the folder name and the local file path on to ImageFileUtils. Only success is handled
     * here, so a failed upload never changes uploadResult.
     */
    public void uploadFile(String dir,String filePath){
        ImageFileUtils.uploadFile(getApplication(), dir, filePath, new UploadResultLogger() {
            @Override
            public void onSuccess(String url) {
                uploadResult.setValue(url);
            }

        });

    }

    public void loadUserInfo(){
        // The profile request takes no parameters, so an empty TreeMap is sent.
        repository.getUserInfo(new TreeMap<>(), new common.app.base.model.http.callback.ApiNetResponse<UserInfo>(this, true) {
            @Override
            public void onSuccess(UserInfo data) {
                // The profile is posted as received, and a null reply is not filtered out.
                userInfo.setValue(data);
            }

        });
    }

    public void updateUserInfo(Map params){
        // The parameters are passed on unchanged, so the caller builds the whole field map.
        repository.updateUerInfo(params, new common.app.base.model.http.callback.ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean result) {
                // The Boolean from the server is posted as is, so a false or null result also
                // reaches observers as a value.
                updateSuccess.setValue(result);
            }

        });
    }

}
