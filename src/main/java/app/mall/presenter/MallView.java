/*
 * Defines the calls a presenter makes on a mall screen: typed lists for banners, navigation,
 * products, recommendations, notices, adverts and malls, plus refresh-completion and error
 * signals.
 */
package app.mall.presenter;

import app.ui.base.BaseView;

import com.shop.app.base.fragment.mall.model.MallBean;
import com.shop.app.base.fragment.mall.model.ProductCountBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.NavBean;
import com.shop.app.taobaoke.tbkbasemall.model.NoticeBean;
import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public interface MallView extends BaseView<MallPresenter> {
    void onRefreshComplete();

    void showBanners(List<AdvertEntity> adverts, int colorText);

    void showNavs(List<NavBean> entities);

    void showProducts(List<ProductEntity> entities);

    void showMall(List<MallBean> entities, ProductCountBean productCountBean);

    /**
     * Takes no message or cause, so the view decides how to present any failure.
     */
    void showError();

    void showRecommendProducts(List<ProductEntity> data);

    void showNotices(List<NoticeBean.DataBean> data);

    void showAdverts(List<AdvertEntity> entities);
}
