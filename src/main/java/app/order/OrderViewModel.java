/*
 * Drives order screens. buy and sell each send a number to the repository and post the Boolean
 * outcome to buyResult or sellResult. loadList fetches a filtered page into listData, and
 * loadEvents hands eventLiveData to BuyerRepository to fetch user info. Each request gets its own
 * callback, so results arrive independently, in whatever order the responses return.
 */
package app.order;

import androidx.lifecycle.MutableLiveData;

import app.base.mvvm.BaseViewModel;

import app.buyer.data.BuyerRepository;
import app.buyer.data.EventLiveData;

import android.app.Application;

import com.app.model.AppApiRepository;
import com.cyrevel.bean.CangDanlistBean;

import common.app.base.model.EventData;
import common.app.base.model.http.callback.ApiNetResponse;

import java.util.Map;
import java.util.TreeMap;

/**
 * @Purpose: 订单
 */
public class OrderViewModel extends BaseViewModel {

    /**
     * Unlike the other fields, this one is set at declaration, and getEventLiveData returns this
     * same instance.
     */
    public EventLiveData<EventData> eventLiveData = new EventLiveData<>();

    public AppApiRepository repository;

    public MutableLiveData<CangDanlistBean> listData;
    public MutableLiveData<Boolean> buyResult;
    public MutableLiveData<Boolean> sellResult;

    public OrderViewModel(Application application) {
        super(application);
        repository = AppApiRepository.getInstance();
        listData = new MutableLiveData<>();
        buyResult = new MutableLiveData<>();
        sellResult = new MutableLiveData<>();
    }

    /**
     * 购买
     */
    public void buy(String number) {
        Map<String, Object> params = new TreeMap<>();
        params.put("number", number);
        repository.cangdanBuy(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                buyResult.setValue(data);
            }
        });
    }

    /**
     * 出售
     */
    public void sell(String number) {
        Map<String, Object> params = new TreeMap<>();
        params.put("number", number);
        // A successful sale is posted to sellResult.
        repository.cangdanSell(params, new ApiNetResponse<Boolean>(this, true) {
            @Override
            public void onSuccess(Boolean data) {
                sellResult.setValue(data);
            }
        });
    }

    /**
     * 列表
     */
    public void loadList(int page, String stype, String s_status) {
        // page, stype and s_status are sent as given, and a null filter is still stored, because
        // TreeMap accepts null values.
        Map<String, Object> params = new TreeMap<>();
        params.put("page", page);
        params.put("stype", stype);
        params.put("s_status", s_status);
        repository.cangdanLists(params, new ApiNetResponse<CangDanlistBean>(this, true) {
            @Override
            public void onSuccess(CangDanlistBean data) {
                listData.setValue(data);
            }
        });
    }

    public EventLiveData<EventData> getEventLiveData() {
        return eventLiveData;
    }

    /**
     * No result callback is used here; fetchUserInfo is given eventLiveData, so observers of
     * getEventLiveData receive the answer.
     */
    public void loadEvents() {
        BuyerRepository.getInstance().fetchUserInfo(eventLiveData);
    }
}
