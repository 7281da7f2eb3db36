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
        MallRepository.getInstance().fetchEvents(eventData, page);
    }

    public StickyEventLiveData<EventData> getData() {
        return eventData;
    }

    public void initData() {
        // The sequence registers both normal and sticky listeners, fetches page one, then releases
        // eventData, all in one call.
        MallRepository.getInstance().listen(eventData);
        MallRepository.getInstance().listenSticky(eventData);
        MallRepository.getInstance().fetchEvents(eventData,1);
        MallRepository.getInstance().release(eventData);
    }
}
