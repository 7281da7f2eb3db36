/*
 * ViewModel for NoticeDetailWeb that forwards a notice-detail request for the given id to
 * MallRepository together with its one event holder. getData returns that holder for the activity
 * to observe.
 */
package com.shop.app.my.noticeweb.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class NoticeDetailWebModel extends BaseViewModel {

    public StickyEventLiveData<EventData> event = new StickyEventLiveData<>();

    public NoticeDetailWebModel(Application application) {
        super(application);
    }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }

    public void getNoticeDetail(String noticeId) {
        MallRepository.getInstance().getNoticeDetail(noticeId, event);
    }

}
