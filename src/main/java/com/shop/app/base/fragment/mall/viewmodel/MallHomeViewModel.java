/*
 * Exposes one sticky live-data stream for observers and asks the repository singleton to post
 * results into it. initData sends a home-data request and a request for product page 1 with an
 * empty category id. getMoreProductsList requests further pages, and every response arrives
 * through the same event object.
 */
package com.shop.app.base.fragment.mall.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class MallHomeViewModel extends BaseViewModel {

    public StickyEventLiveData<EventData> event;

    public MallHomeViewModel(Application context) {

        super(context);
        event = new StickyEventLiveData<>();
    }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }

    public void getMoreProductsList(int pager,String cat_id) {
        MallRepository.getInstance().getProductPage(event,pager,cat_id);
    }

    public void initData() {
        //获取首页数据
        MallRepository.getInstance().getHomeData(event);
        //获取显示 全部商品数据
        MallRepository.getInstance().getProductPage(event,1,"");
    }
}
