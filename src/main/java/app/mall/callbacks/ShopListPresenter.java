package app.mall.callbacks;

import app.ui.base.Presenter;

import com.baidu.mapapi.model.LatLng;

/**
 * 商家列表的presenter
 */
public interface ShopListPresenter extends Presenter {

    /**
     * 加载商家列表
     */
    void loadShops();

    /**
     * 加载城市数据进行显示
     */
    void loadCities();

    /**
     * 应用一些过滤条件
     *
     * @param industry   行业
     * @param sort       排序
     * @param areaCode   地址区域
     * @param location   经纬度坐标
     * @param searchKeys 搜索内容
     */
    void applyFilters(String industry, String sort, String areaCode, LatLng location, String searchKeys);
}
