/*
 * Screen callbacks the shop-list presenter calls on the main thread with parsed ads, banners,
 * industries and shops, plus a signal when a shop page fails to load.
 */
package app.zenmelix.list;

import app.ui.base.BaseView;

import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

public interface ZenmeLixView extends BaseView<ZenmeLixContract> {
    void showAds(List<AdvertEntity> list);

    void showBanners(List<AdvertEntity> list);

    void showIndustries(List<AllIndustryBean> list);

    void showLoadFailed();

    void showShops(List<OfflineShopBean> list);
}
