/*
 * Callbacks through which the presenter hands results to the screen: the loading state, banners,
 * shop pages, sort options, categories, the popup menu and request failure.
 */
package app.zenmelix.presenter;

import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.bean.ScreenBean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

public interface ZenmeLixView {
    void hideLoading();

    void showBanners(List<AdvertEntity> items);

    /**
     * Receives the whole accumulated list, not just the latest page.
     */
    void showShops(List<OfflineShopBean> items);

    void showSorters(List<ScreenBean.SorterBean> items);

    /**
     * industries comes without the leading "all" entry and industriesWithAll with it; title is
     * that entry's label.
     */
    void showIndustries(List<IndustryBean> industries, List<IndustryBean> industriesWithAll, String title);

    void showPopMenu(List<POPBean> items);

    void onError();

    void showLoading();
}
