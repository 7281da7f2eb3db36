/*
 * Callbacks a store details screen implements: loading indicator toggles, and display of orders,
 * shop info, store details or an integer error code.
 */
package app.mall.callbacks;

import com.shop.app.mall.bean.ShopElevInfo;
import com.shop.app.mall.bean.ShopElevOrder;

import common.app.mall.bean.StoreDetailsBean;

import java.util.List;

/**
 * 店铺详情视图回调
 */
public interface StoreDetailsView {
    void hideLoading();

    void showLoading();

    void showOrders(List<ShopElevOrder> orders);

    void showShopInfo(ShopElevInfo shopInfo);

    void showStoreDetails(StoreDetailsBean details);

    void showStoreError(int errorCode);
}
