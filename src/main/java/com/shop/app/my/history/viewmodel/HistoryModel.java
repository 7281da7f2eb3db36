/*
 * ViewModel that forwards history-list and history-delete requests to MallRepository. Both calls
 * get the same event holder, so an observer of getData sees whatever either request posts to it.
 */
package com.shop.app.my.history.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class HistoryModel extends BaseViewModel {

    public StickyEventLiveData<EventData> event = new StickyEventLiveData<>();

    public HistoryModel(Application application) { super(application); }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }

    /**
     * The id goes to the repository unchanged, and any result arrives on the shared event rather
     * than as a return value.
     */
    public void delHistoryById(String id) {
        MallRepository.getInstance().deleteHistory(id, event);
    }

    public void getHistoryList(String page) {
        MallRepository.getInstance().getHistoryList(page, event);
    }
}
