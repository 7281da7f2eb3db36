/*
 * Backs an identity-verification screen. It submits approval info, loads the current approval
 * state, and uploads front and back document images, publishing each result through its own
 * LiveData for the view to observe. Network calls go through the shared repository singleton.
 * Image uploads open a loading dialog, and both outcome paths close it.
 */
package app.core.callback.auth;

import androidx.lifecycle.MutableLiveData;

import app.core.AppState;
import app.base.mvvm.BaseViewModel;
import app.common.util.ImageFileUtils;
import OooO0o.OooO00o.map.upload.UploadResultLogger;

import android.app.Application;
import android.util.Log;

import com.app.model.AppApiRepository;
import com.app.pojo.ApproveInfo;
import com.app.pojo.ApproveState;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

public class AuthenticationViewModel extends BaseViewModel {

    public AppApiRepository repository = AppApiRepository.getInstance();
    public MutableLiveData<ApproveState> approveState = new MutableLiveData<>();
    public MutableLiveData<String> frontImageResult = new MutableLiveData<>();


    public MutableLiveData<String> backImageResult = new MutableLiveData<>();
    /**
     * Typed Object because the approval response body is passed on as it is.
     */
    public MutableLiveData<Object> approveResult  = new MutableLiveData<>();


    public AuthenticationViewModel(Application application){
        super(application);
    }

    public void approve(ApproveInfo approveInfo){
        repository.approveUserInfo(approveInfo, new ApiNetResponse<Object>(this,true){
            @Override
            public void onSuccess(Object response) {
                approveResult.setValue(response);
            }
        });
    }



    public void receiveAuthentication(Map<String, Object> param){
        repository.receiveAuthenticationData(param, new ApiNetResponse<ApproveState>(this,true) {
            @Override
            public void onSuccess(ApproveState approves) {

                // A null state is dropped, so observers keep the value they last received.
                if(approves!=null){
                    approveState.setValue(approves);
                }

            }
        });
    }

    public void uploadFrontImage(String file_url, String upload_type){
        Log.i("AuthenticationViewModel","updateImage: "+upload_type);
        // The dialog opened here is closed in both onSuccess and onFailure, so it is cleared
        // whichever way the upload finishes.
        showLoadingDialog("");
        ImageFileUtils.uploadFile(AppState.getContext(), file_url, upload_type, new UploadResultLogger(){
            @Override
            public void onSuccess(String str) {
                frontImageResult.setValue(str);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure() {
                // Keeps the base listener's failure handling before closing the dialog. No
                // LiveData is set, so observers of the front result see no change on failure.
                super.onFailure();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Mirrors uploadFrontImage, except that the result string goes to backImageResult.
     */
    public void uploadBackImage(String file_url, String upload_type){
        Log.i("AuthenticationViewModel","updateImage: "+upload_type);
        showLoadingDialog("");
        ImageFileUtils.uploadFile(AppState.getContext(), file_url, upload_type, new UploadResultLogger(){
            @Override
            public void onSuccess(String str) {
                backImageResult.setValue(str);
                dismissLoadingDialog();
            }

            @Override
            public void onFailure() {
                super.onFailure();
                dismissLoadingDialog();
            }
        });
    }
}
