package app.mall.callbacks;

import com.shop.app.mall.bean.BusinessBean;
import com.shop.app.mall.bean.POPBean;

import common.app.base.fragment.mall.model.AdvertEntity;

import java.util.List;

/**
 * 展示商家列表的View
 */
public interface ShopListView {

    /**
     * 显示商家列表
     *
     * @param shops 商家列表
     */
    void showShops(List<BusinessBean.ListBean.DataBean> shops);

    /**
     * 展示Top广告
     *
     * @param ad 广告
     */
    void showTopAdvert(AdvertEntity ad);

    /**
     * 展示地址列表
     *
     * @param addresses 地址
     */
    void showAddresses(List<POPBean> addresses);

    /**
     * 展示过滤菜单
     *
     * @param industries 行业
     * @param sorts      排序
     */
    void showFilters(List<POPBean> industries, List<POPBean> sorts);

    /**
     * Called before a filtered reload starts.
     */
    void showLoading();

    /**
     * Called when a shop request finishes, whether it succeeded or failed.
     */
    void hideLoading();

    /**
     * Called only when the shop request fails with an error.
     */
    void onError();
}
