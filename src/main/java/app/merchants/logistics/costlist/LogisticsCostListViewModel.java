package app.merchants.logistics.costlist;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import app.merchants.supply.api.FreightRepository;

import android.app.Application;

import com.shop.app.merchants.merchants.beans.LogisticsCostListBean;

import common.app.base.model.http.bean.PageData;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;

/**
 * View model for the merchant's freight template list: paging, single-item detail, and deletion.
 * Each call goes through the shared FreightRepository with an ApiNetResponse tied to this view
 * model, and its success value is set on a matching LiveData.
 */
public class LogisticsCostListViewModel extends BaseViewModel {
    public FreightRepository model = FreightRepository.getInstance();
    public MutableLiveData<PageData<LogisticsCostListBean>> pageResult = new MutableLiveData<>();
    /**
     * Carries the Boolean returned by the delete call.
     */
    public MutableLiveData<Boolean> operationResult = new MutableLiveData<>();
    public MutableLiveData<LogisticsCostListBean> detailResult = new MutableLiveData<>();

    public LogisticsCostListViewModel(Application application) {
        super(application);
    }

    /**
     * Despite its name, submit sends the map to deleteFreight.
     */
    public void submit(Map<String, String> map) {
        model.deleteFreight(map, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean result) {
                operationResult.setValue(result);
            }
        });
    }

    public void loadPage(Map<String, String> map) {
        // Each loaded page replaces the previous value; observers receive one page at a time.
        model.getFreightList(map, new ApiNetResponse<PageData<LogisticsCostListBean>>(this, true) {
            @Override
            public void onSuccess(PageData<LogisticsCostListBean> result) {
                pageResult.setValue(result);
            }
        });
    }

    public void loadDetail(Map<String, String> map) {
        model.getFreightInfo(map, new ApiNetResponse<LogisticsCostListBean>(this, true) {
            @Override
            public void onSuccess(LogisticsCostListBean result) {
                detailResult.setValue(result);
            }
        });
    }
}
