/*
 * Drives a shop list screen: it turns the current filters into request parameters, fetches shops
 * page by page through MallRepository2 and hands results to ShopListView on the Android main
 * thread. start first replays the filter lists and the shop list from CacheStore while still on
 * page 1. It then calls loadSorts, which fills the fixed sort options and chains loadIndustries
 * and loadCities, and loadTopAdvert, which fetches one banner. applyFilters stores new filter
 * values, resets paging and calls loadShops; each later loadShops call appends the next page.
 * destroy drops the view and disposes the CompositeDisposable handed to every ApiObserver here.
 */
package app.mall.callbacks;

import io.reactivex.disposables.CompositeDisposable;

import app.common.util.CacheStore;

import com.calberel.app.R;
import app.mall.net.MallRepository2;

import app.net.rx.ApiObserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.android.schedulers.AndroidSchedulers;

import android.app.Activity;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.shop.app.mall.bean.BaseAdverEntity;
import com.shop.app.mall.bean.BasePopBean;
import com.shop.app.mall.bean.BusinessBean;
import com.shop.app.mall.bean.MyLatlng;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.bean.FilterBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.im.model.base.ResponseBody;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 店铺列表Presenter实现类
 */
public class ShopListPresenterImpl implements ShopListPresenter {
    public ShopListView view;
    public Activity activity;
    public MallRepository2 repository = new MallRepository2();
    public CacheStore cache;
    /**
     * Next page to request; while it is 1 the next successful result replaces the list instead of
     * appending to it, and only a non-empty page advances it.
     */
    public int page = 1;
    /**
     * Every page loaded since the last reset, in arrival order; this is what showShops receives
     * and what is cached under shoplist.
     */
    public List<BusinessBean.ListBean.DataBean> shops = new ArrayList<>();
    public List<POPBean> industries = new ArrayList<>();
    public List<POPBean> addresses = new ArrayList<>();
    public List<POPBean> sorts = new ArrayList<>();
    /**
     * Filter state read by loadShops; applyFilters overwrites industryId, keyword, areaName and
     * sortKey, while cityCode and cityName come only from the constructor and cityCode also keys
     * the cached address list.
     */
    public String industryId = "", keyword = "", cityCode, cityName, areaName = "", sortKey;
    /**
     * Sent as JSON in user_position, with latitude and longitude kept as strings.
     */
    public MyLatlng location = new MyLatlng();
    public Gson gson = new Gson();
    public CompositeDisposable subscriptions = new CompositeDisposable();

    public ShopListPresenterImpl(Activity activity, ShopListView view, String cityCode, String language, LatLng location) {
        this.activity = activity;
        this.view = view;
        cache = CacheStore.getInstance(activity);
        this.cityCode = cityCode;
        // The screen passes the city's name here; its nationwide entry (mall_193) filters no city.
        this.cityName = activity.getString(R.string.mall_193).equals(language) ? "" : language;
    }

    @Override
    public void loadShops() {
        // A TreeMap keeps the parameters sorted by key; the keyword is sent under both supplyName
        // and name.
        Map map = new TreeMap();
        map.put("supplyName", "" + keyword);
        map.put("name", "" + keyword);
        map.put("page", "" + page);
        map.put("industry", "" + industryId);
        map.put("city", "" + cityName);
        map.put("user_position", gson.toJson(location));
        // The filter JSON carries only the area name and sort key; its category is always null
        // here, and the industry goes out as its own parameter.
        map.put("filter", gson.toJson(new FilterBean(new FilterBean.Category(null), new FilterBean.Area(null, areaName, null), new FilterBean.Sorter(sortKey))));
        repository.getSupplyList(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ResponseBody<BusinessBean>>(activity, subscriptions) {
            @Override
            public void handleResult(ResponseBody<BusinessBean> result) {
                // Hidden before any branch, so success, empty and failure results all clear the
                // spinner.
                view.hideLoading();
                if (result.isOk()) {
                    if (page == 1) {
                        shops.clear();
                    }

                    BusinessBean businessBean = result.getData();
                    // A missing or empty page leaves page unchanged, so the next call asks for the
                    // same page again; on page 1 the just-cleared list is shown empty with no
                    // message.
                    if (businessBean == null || businessBean.getList() == null || businessBean.getList().getData() == null || businessBean.getList().getData().size() < 1) {
                        if (page > 1) {
                            Toast.makeText(activity, activity.getString(R.string.mall_206), Toast.LENGTH_SHORT).show();
                        }
                        view.showShops(shops);
                        return;
                    }

                    // Example: page 1 returns 10 shops and page becomes 2; page 2 returns 5, the
                    // list holds 15, all 15 are cached and page becomes 3.
                    shops.addAll(businessBean.getList().getData());
                    view.showShops(shops);
                    cache.put("shoplist", gson.toJson(shops));
                    page += 1;
                } else {
                    // On a failed response the server's info text is shown and the current list is
                    // shown again unchanged.
                    Toast.makeText(activity, result.getInfo(), Toast.LENGTH_SHORT).show();
                    view.showShops(shops);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Network or parse errors only hide the spinner and signal onError; page and shops
                // stay as they were.
                super.onError(e);
                view.hideLoading();
                view.onError();
            }
        });
    }

    @Override
    public void loadCities() {
        // Rebuilt from scratch on each call: a preselected entry named by mall_201 with an empty
        // id comes first, then the unselected children of cityCode.
        addresses.clear();
        POPBean none = new POPBean();
        none.setChose(1);
        none.setId("");
        none.setName(activity.getString(R.string.mall_201));
        addresses.add(none);

        // Child areas come from the local City store rather than the network, so the list is ready
        // at once; each code becomes a string id.
        List<City> citys = new CityImpl().queryChild(cityCode);
        for (int i = 0; i < citys.size(); i++) {
            POPBean city = new POPBean();
            city.setChose(0);
            city.setId("" + citys.get(i).getCode());
            city.setName(citys.get(i).getName());
            addresses.add(city);
        }

        // Cached per city code so start can show this list immediately the next time the same city
        // is opened.
        cache.put("shoplist_address" + cityCode, gson.toJson(addresses));
        view.showAddresses(addresses);
    }

    @Override
    public void start() {
        // Cached data is replayed only while no page has been appended since the last reset.
        if (page == 1) {
            String industryJson = cache.getString("shoplist_industry");
            // 有缓存时先展示缓存的筛选条件和列表
            if (industryJson != null && industryJson.length() > 4) {
                // The cached shop list is read from a key that includes industryId.
                String shopJson = cache.getString("shoplist" + industryId);
                String addressJson = cache.getString("shoplist_address" + cityCode);
                String sortJson = cache.getString("shoplist_sort");
                // These assignments replace the list instances, so later clear/add calls act on
                // the lists parsed here; a list with nothing cached (a city not seen yet) is kept.
                industries = gson.fromJson(industryJson, new TypeToken<List<POPBean>>() {}.getType());
                if (addressJson != null) addresses = gson.fromJson(addressJson, new TypeToken<List<POPBean>>() {}.getType());
                if (sortJson != null) sorts = gson.fromJson(sortJson, new TypeToken<List<POPBean>>() {}.getType());
                view.showFilters(industries, sorts);
                view.showAddresses(addresses);
                view.showShops(gson.fromJson(shopJson,
                        new TypeToken<List<BusinessBean.ListBean.DataBean>>() {}.getType()));
            }
        }
        // Runs on every start, cache or not: loadSorts also triggers loadIndustries and
        // loadCities, so the replayed lists are replaced with fresh ones.
        loadSorts();
        loadTopAdvert();
    }

    @Override
    public void destroy() {
        // Releases the view reference, then disposes the CompositeDisposable given to each
        // ApiObserver created here.
        view = null;
        if (subscriptions != null) {
            subscriptions.dispose();
        }
    }

    @Override
    public void applyFilters(String industID, String sortID, String addressID, LatLng latLng, String searchQry) {
        // A missing location is sent as latitude 0 and longitude 0.
        if (latLng == null) {
            latLng = new LatLng(0, 0);
        }

        // Shown here and hidden in loadShops' result or error callback.
        view.showLoading();

        // Resetting to 1 makes the coming result replace the current list instead of appending to
        // it.
        page = 1;
        // The screen passes (category, area name, sort key) in this order.
        industryId = industID;
        areaName = sortID;
        sortKey = addressID;
        // A null query and the literal text null both become an empty keyword.
        keyword = (searchQry == null || "null".equals(searchQry)) ? "" : searchQry;
        location.setLatitude("" + latLng.latitude);
        location.setLongitude("" + latLng.longitude);
        loadShops();
    }

    public final void loadIndustries() {
        Map<String, Object> map = new TreeMap<String, Object>();
        // Asks for at most 200 industries in a single request; this list is not paged.
        map.put("limit", "200");

        repository.getIndustryList(map).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<ResponseBody<BasePopBean<POPBean>>>(activity, subscriptions) {
            @Override
            public void handleResult(ResponseBody<BasePopBean<POPBean>> result) {
                if (result.isOk()) {
                    try {
                        // Rebuilt with a preselected entry named by mall_199 and an empty id in
                        // front of the server's items.
                        industries.clear();
                        POPBean none = new POPBean();
                        none.setChose(1);
                        none.setId("");
                        none.setName(activity.getString(R.string.mall_199));
                        industries.add(none);
                        BasePopBean basePopBean = result.getData();
                        industries.addAll(basePopBean.getData());
                        // Only the server items are cached, without the leading entry, under
                        // shoplist_industry followed by the current industryId.
                        cache.put("shoplist_industry" + industryId, gson.toJson(basePopBean.getData()));
                        view.showFilters(industries, sorts);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public final void loadTopAdvert() {
        Map<String, Object> map = new TreeMap<String, Object>();
        // Requests a single advert from the mobile_supply_list_top slot.
        map.put("flag_str", "mobile_supply_list_top");
        map.put("limit", "1");
        repository.getAdvertList(map).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new ApiObserver<ResponseBody<BaseAdverEntity>>(activity, subscriptions) {
                    @Override
                    public void handleResult(ResponseBody<BaseAdverEntity> result) {
                        if (result.isOk()) {
                            BaseAdverEntity base = result.getData();
                            try {
                                // Only the first advert is shown; an empty or missing list throws,
                                // is caught, and no advert is shown.
                                AdvertEntity advertEntity = base.getMobile_supply_list_top().get(0);
                                view.showTopAdvert(advertEntity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    public void loadSorts() {
        // Three fixed options with no ids, the first (mall_202) preselected; they are filled
        // before loadIndustries so its showFilters call passes the current sort list.
        sorts.clear();
        POPBean hot = new POPBean();
        hot.setChose(1);
        hot.setName(activity.getString(R.string.mall_202));
        POPBean high = new POPBean();
        high.setChose(0);
        high.setName(activity.getString(R.string.mall_203));
        POPBean low = new POPBean();
        low.setChose(0);
        low.setName(activity.getString(R.string.mall_204));
        sorts.add(hot);
        sorts.add(high);
        sorts.add(low);
        // Cached so start can show the sort menu before any network reply.
        cache.put("shoplist_sort", gson.toJson(sorts));
        // loadCities shows addresses at once, while the industry list arrives later through its
        // callback.
        loadIndustries();
        loadCities();
    }
}
