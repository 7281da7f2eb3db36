package app.events;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

/**
 * @Purpose: 最新活动
 */
public class EventViewModel extends BaseViewModel {

    public StickyEventLiveData<EventData> eventData;

    public EventViewModel(Application application) {
        super(application);
        eventData = new StickyEventLiveData<>();
    }

    /**
     * 加载数据
     */
    public void loadEvents(int page) {
        // Results are delivered into eventData rather than returned.
        MallRepository.getInstance().getNoticeList(eventData, page);
    }

    public StickyEventLiveData<EventData> getData() {
        return eventData;
    }

    public void initData() {
        // Banner, mall notice, first notice page and featured product all report into eventData,
        // told apart by their tags.
        MallRepository.getInstance().getBanners(eventData);
        MallRepository.getInstance().getMallNotice(eventData);
        MallRepository.getInstance().getNoticeList(eventData,1);
        MallRepository.getInstance().getNewProduct(eventData);
    }
}
