/*
 * Holds the screen state for a user's own area. loadMyArea fetches the current area record into
 * areaInfo, and applyArea sends the user's area request to the repository, publishing the server's
 * reply in saveResult.
 */
package feature.mine.ui.area;

import androidx.lifecycle.MutableLiveData;

import app.update.util.ToastUtil;
import app.base.mvvm.BaseViewModel;

import android.app.Application;
import android.text.TextUtils;

import com.app.model.AppApiRepository;
import com.app.my.beans.QuyuguanliBean;

import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

public class AreaViewModel extends BaseViewModel {

    public AppApiRepository repository = AppApiRepository.getInstance();

    public MutableLiveData<String> saveResult = new MutableLiveData<>();
    public MutableLiveData<QuyuguanliBean> areaInfo = new MutableLiveData<>();

    public AreaViewModel(Application application) {
        super(application);
    }

    public void loadMyArea(){
        // The request takes no parameters, so an empty TreeMap is passed.
        repository.areaMyarea(new TreeMap<>(), new ApiNetResponse<QuyuguanliBean>(this, true) {
            @Override
            public void onSuccess(QuyuguanliBean data) {
                areaInfo.setValue(data);
            }

        });
    }

    public void applyArea(Map params){
        repository.areaApply(params, new ApiNetResponse<String>(this, true) {
            @Override
            public void onSuccess(String data) {
                // An empty reply counts as no save, so no toast is shown and saveResult keeps its
                // old value. Observers hear only about saves that returned text.
                if (!TextUtils.isEmpty(data)){
                    ToastUtil.showDebounced("保存成功");
                    saveResult.setValue(data);
                }
            }

        });
    }

}
