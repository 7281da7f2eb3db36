/*
 * View model that passes each cart action (counts, list by supplier, batch delete, edit, spec
 * lookup) to the mall repository along with one shared event LiveData. Every reply lands in that
 * single LiveData, so a screen observing getData must separate results by their tag.
 */
package com.shop.app.mall.shoppingcart.viewmodel;

import app.base.mvvm.BaseViewModel;

import app.mall.net.MallRepository;
import app.mall.net.StickyEventLiveData;

import android.app.Application;

import common.app.base.model.EventData;

public class ShoppingCartViewModel extends BaseViewModel {


    public StickyEventLiveData<EventData> event;

    public ShoppingCartViewModel(Application application) {
        super(application);
        this.event = new StickyEventLiveData<EventData>();
    }

    public StickyEventLiveData<EventData> getData() {
        return event;
    }


    //购物车分类列表
    public void getShoppingCartClass() {
        MallRepository.getInstance().getCartNums(event);
    }

    //购物车列表
    public void getShoppingCartList(String supplier_id) {
        MallRepository.getInstance().getCartList(supplier_id, event);
    }

    //购物车批量删除
    public void delShoppingCartById(String ids) {
        // ids is passed through as one string holding every id to delete; no splitting happens
        // here.
        MallRepository.getInstance().deleteCart(ids, event);
    }

    //编辑购物车
    public void editShoppingCart(String id, String num, String guige) {
        MallRepository.getInstance().editCart(id, num, guige, event);
    }
    //商品规格列表
    public void getProductGuiGe(String product_id,String guige_name) {
        MallRepository.getInstance().getProductSpec(product_id,guige_name, event);
    }
}
