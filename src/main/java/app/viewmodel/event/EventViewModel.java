/*
 * Feeds home-page data and paged product lists from MallRepository into one StickyEventLiveData,
 * which the screen observes through getData.
 */
package app.viewmodel.event;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

/**
 * 获取服务器数据
 */
public class EventViewModel extends BaseViewModel {
    public StickyEventLiveData<EventData> eventData = new StickyEventLiveData<>();

    public EventViewModel(Application application) {
        super(application);
    }

    public StickyEventLiveData<EventData> getData() {
        return eventData;
    }

    /**
     * 获取商品列表
     */
    public void getMoreProductsList(int page, String stype) {
        MallRepository.getInstance().getProductPageByType(eventData, page, stype);
    }

    public void initData() {
        MallRepository.getInstance().getHomeData(eventData);
        // Home data is requested first, then page 1 of products with stype "7"; both results are
        // delivered to the same eventData.
        getMoreProductsList(1, "7");
    }
}
