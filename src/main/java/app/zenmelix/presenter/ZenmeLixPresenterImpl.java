/*
 * Drives a nearby-shop screen: it fetches filter options, industry categories, banners and paged
 * shop lists through ZenmeLixApi, observes each reply on the Android main thread and pushes the
 * result to a ZenmeLixView. start fires the sorter and industry requests, plus the menu request
 * when no industry id was given, and their replies arrive in any order. applyFilter rebuilds the
 * shared params map and restarts paging at page 1, and each later loadShops call fetches the next
 * page with the same params. Loaded shops accumulate in shops and are mirrored to CacheStore as
 * JSON. destroy drops the view reference and clears the subscriptions held in compoDisp.
 */
package app.zenmelix.presenter;

import io.reactivex.functions.Consumer;

import app.common.util.CacheStore;
import app.common.util.LocationPrefs;
import app.common.util.DebugLog;
import app.net.rx.ApiObserver;
import app.zenmelix.model.ZenmeLixApi;
import app.resource.ids.ResourceIds;
import app.update.util.ToastUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.shop.app.mall.bean.POPBean;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.BaseOfflineShopBean;
import com.shop.app.offlineshop.bean.FilterBean;
import com.shop.app.offlineshop.bean.IndustryBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.bean.ScreenBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.BaseEntity;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.mall.bean.OfflineJuliBean;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * 作用：附近门店 Presenter 实现
 * 所属模块：附近门店模块
 * 输出：门店数据
 * 依赖：ZenmeLixApi、LocationPrefs
 */
public class ZenmeLixPresenterImpl extends HttpDataRepositoryBase implements ZenmeLixPresenter {

    public Context context;
    public ZenmeLixView view;
    /**
     * Shared store from CacheStore.getInstance; it receives the shop list under "shoplist" and the
     * popup menu under a per-city key.
     */
    public CacheStore cache;
    /**
     * User position parsed from the JSON stored in LocationPrefs; applyFilter replaces it with
     * (0,0) when absent. It is sent as user_position and used as the distance origin.
     */
    public LatLng userLocation;
    public ZenmeLixApi api = new ZenmeLixApi();
    /**
     * Next page to request; applyFilter resets it to 1, and each page reply that is not an empty
     * later page advances it.
     */
    public int pageIndex = 1;
    /**
     * Shops of every page loaded since the last page-1 reply, in arrival order.
     */
    public List<OfflineShopBean> shops = new ArrayList<>();
    //门店 分类
    public List<IndustryBean> mIndustry = new ArrayList<>();
    /**
     * The same categories as mIndustry but without the leading "all" entry; only loadIndustries
     * fills it.
     */
    public List<IndustryBean> mIndustry2 = new ArrayList<>();
    //门店 筛选菜单（排序、地址）
    public List<POPBean> mPOPData = new ArrayList<>();
    //门店 筛选条件
    public List<ScreenBean.SorterBean> mSorter = new ArrayList<>();
    public String industryId;
    public String keyword = "";
    public String city;
    public String cityCode;
    /**
     * Request parameters reused by every loadShops call. applyFilter swaps in a new map, and
     * loadShops writes the page number into it. TreeMap keeps the keys in sorted order.
     */
    public Map<String, Object> params = new TreeMap<>();
    public Gson jsonHelper = new Gson();
    /**
     * Distance options from the screen response; buildPopMenu turns them into the children of the
     * sort entry.
     */
    public List<ScreenBean.SorterBean> mDistance = new ArrayList<>();

    //容器
    public CompositeDisposable compoDisp = new CompositeDisposable();

    /**
     * Reads the stored position, city name and city id from LocationPrefs once, so this instance
     * does not see later changes to them. key and industry become the defaults for later requests.
     */
    public ZenmeLixPresenterImpl(Context mContext, ZenmeLixView mView, String key, String industry, int areaId) {
        this.context = mContext;
        this.view = mView;
        this.cache = CacheStore.getInstance(context);
        this.userLocation = jsonHelper.fromJson(LocationPrefs.getLatLng(context), LatLng.class);
        this.keyword = key;
        this.industryId = industry;
        city = LocationPrefs.getAddress(mContext);
        cityCode = LocationPrefs.getCityId(mContext);
        DebugLog.logDebug("logN", city + "  " + cityCode);
    }

    @Override
    public void start() {
        // The requests run concurrently; loadSorters ends by building the popup menu.
        loadSorters();
        loadIndustries();

        // The full category menu is fetched only when the industry id passed in is an empty
        // string.
        if (mIndustry == null || industryId.length() < 1)
            loadMenu();
    }

    @Override
    public void destroy() {
        // With the view nulled, onError callbacks return early once the screen is gone.
        view = null;
        // clear disposes every held subscription but leaves the container usable.
        if (compoDisp != null)
            compoDisp.clear();
    }

    @Override
    public void applyFilter(String industryId, String filterId, String filterValue, String firstName, String secondName, String sortType) {
        view.showLoading();
        // Banners are fetched again on every filter change, alongside the shop list.
        loadBanner();
        // A new filter restarts paging, so the first reply clears the accumulated shops.
        this.pageIndex = 1;
        if (this.userLocation == null) {
            this.userLocation = new LatLng(0, 0);
        }
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("keyword", "" + keyword);//搜索关键词
        // This is the industryId parameter, which shadows the field. The field keeps its
        // constructor value and still drives loadBanner and loadIndustries.
        params.put("industry", "" + industryId);//行业ID
        params.put("city", city);//城市
        params.put("user_position", "" + jsonHelper.toJson(userLocation));//位置信息
        // The category, area and sort choices are nested into one FilterBean and sent as a single
        // JSON string.
        params.put("filter", "" + jsonHelper.toJson(new FilterBean(new FilterBean.Category(filterId), new FilterBean.Area(filterValue, firstName, secondName), new FilterBean.Sorter(sortType))));
        this.params = params;
        loadShops();
    }

    @Override
    public void loadShops() {
        // Any sign entry in the reused map is dropped before the page number changes, so a
        // repeated request does not carry it over.
        if (params.get("sign") != null) {
            params.remove("sign");

        }
        // After applyFilter the first call sends page "1". A successful non-empty reply raises
        // pageIndex to 2, so the next call sends "2" with otherwise identical params.
        params.put("page", "" + pageIndex);
        api.getShops(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, compoDisp) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        ZenmeLixPresenterImpl.this.view.hideLoading();
                        // Status 1 marks success. Any other status shows the server's info text
                        // and redisplays the shops already held.
                        if (entity.getStatus() == 1) {
                            if (ZenmeLixPresenterImpl.this.pageIndex == 1) {
                                ZenmeLixPresenterImpl.this.shops.clear();
                            }
                            // data is serialised and parsed again to map it onto
                            // BaseOfflineShopBean.
                            String jsonString = jsonHelper.toJson(entity.getData());
                            BaseOfflineShopBean bean = jsonHelper.fromJson(jsonString, BaseOfflineShopBean.class);
                            List<OfflineShopBean> list = bean.getList().getData();
                            // An empty later page means the end of the list. The user gets a toast
                            // and the current list is shown again. pageIndex is not advanced, so
                            // the next call asks for the same page.
                            if (pageIndex > 1 && (list == null || list.size() < 1)) {
                                Toast.makeText(context, context.getString(ResourceIds.mall_518), Toast.LENGTH_SHORT).show();
                                view.showShops(ZenmeLixPresenterImpl.this.shops);
                            } else {
                                // An empty id string appends the page at once; otherwise the page
                                // is held back until loadDistances has attached distances.
                                String loc = buildShopIds(list);
                                if (TextUtils.isEmpty(loc)) {
                                    shops.addAll(list);
                                    view.showShops(ZenmeLixPresenterImpl.this.shops);
                                    cache.put("shoplist", ZenmeLixPresenterImpl.this.jsonHelper.toJson(shops));
                                } else {
                                    loadDistances(loc, list);
                                }
                                // This advances even while a distance reply is pending, so the
                                // counter tracks requests rather than appended pages.
                                pageIndex++;
                            }

                        } else {
                            Toast.makeText(context, entity.getInfo(), Toast.LENGTH_SHORT).show();
                            view.showShops(shops);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // destroy may already have released the view.
                        if (ZenmeLixPresenterImpl.this.view == null) {
                            return;
                        }
                        ZenmeLixPresenterImpl.this.view.hideLoading();
                        ZenmeLixPresenterImpl.this.view.onError();
                    }
                });
    }

    public final String buildShopIds(List<OfflineShopBean> datas) {
        String ids = "";
        return ids;
    }

    /**
     * Rebuilds mPOPData from scratch. It starts with one chosen sort entry of type 1 whose
     * children are the mDistance options, then adds one top-level entry per child region of
     * cityCode from the local city table. For example, three distance options and five child
     * regions give six top-level entries, the first with three children.
     */
    public void buildPopMenu() {
        //1. 排序
        mPOPData.clear();
        POPBean sortPOP = new POPBean();
        sortPOP.setChose(1);
        sortPOP.setId("");
        sortPOP.setType(1);
        sortPOP.setName(context.getString(ResourceIds.mall_523));

        List<POPBean> pops = new ArrayList<>();
        // Each child keeps the server's ischoose flag, so a preselected distance stays marked.
        for (int i = 0; i < mDistance.size(); i++) {
            POPBean popChild = new POPBean();
            popChild.setChose(mDistance.get(i).getIschoose());
            popChild.setId("" + mDistance.get(i).getValue());
            popChild.setName(mDistance.get(i).getName());
            popChild.setType(1);
            pops.add(popChild);
        }
        sortPOP.set_child(pops);
        mPOPData.add(sortPOP);

        //2. 地址
        CityImpl db = new CityImpl();
        List<City> citys = db.queryChild(cityCode);
        for (int i = 0; i < citys.size(); i++) {
            POPBean areaPOP = new POPBean();
            areaPOP.setChose(0);
            areaPOP.setId("" + citys.get(i).getCode());
            areaPOP.setName(citys.get(i).getName());
            mPOPData.add(areaPOP);
        }

        //缓存
        cache.put("shoplist_address" + cityCode, jsonHelper.toJson(mPOPData));
        view.showPopMenu(mPOPData);
    }

    /**
     * Asks the distance service, in one call, for the distance from the user to each destination;
     * origins is formatted as "latitude,longitude". The reply goes to attachDistances together
     * with the same shop page.
     */
    public void loadDistances(String destinations, List<OfflineShopBean> datas) {
        HashMap<String, String> hashmap = new HashMap<>();
        hashmap.put("output", "json");
        hashmap.put("origins", (userLocation.latitude + "") + "," + (userLocation.longitude + ""));
        hashmap.put("destinations", destinations);
        // logged before the key is added so the key stays out of the log
        DebugLog.logDebug("logN", jsonHelper.toJson(hashmap));
        hashmap.put("ak", "YOUR_BAIDU_MAP_AK");
        api.getDistances(hashmap)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<OfflineJuliBean>(context, compoDisp) {
                    @Override
                    public void handleResult(OfflineJuliBean reply) {
                        attachDistances(reply.getResult(), datas);
                    }
                });
    }

    /**
     * Pairs results with shops by position. Each shop with a positive latitude or longitude takes
     * the head of distances and removes it, while shops without coordinates consume nothing.
     * Metres become kilometres rounded half-up to two places, e.g. 1534 m → 1.534 → 1.53 km. If
     * results run out, get(0) throws, the catch ends the loop and the remaining shops keep no
     * distance; the page is still appended and shown.
     */
    public final void attachDistances(List<OfflineJuliBean.ResultBean> distances, List<OfflineShopBean> datas) {

        try {
            for (int i = 0; i < datas.size(); i++) {
                if (datas.get(i).getLatitude() > 0 || datas.get(i).getLongitude() > 0) {
                    double metres = distances.get(0).getDistance().getValue();
                    double km = new BigDecimal(metres).divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    datas.get(i).setDistance(km);
                    distances.remove(0);
                }
            }
        } catch (Exception e) {

        }
        shops.addAll(datas);
        view.showShops(shops);
        cache.put("shoplist", jsonHelper.toJson(shops));
    }

    /**
     * Fetches the categories for the industry field and rebuilds both category lists: mIndustry
     * gets a chosen "all" entry with an empty id followed by the parsed categories, and mIndustry2
     * gets only the parsed ones. A parse failure is printed and the view gets no update.
     */
    public final void loadIndustries() {
        Map<String, Object> params = new TreeMap<>();
        params.put("industry", industryId);
        api.getIndustries(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {

                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        if (entity.getStatus() == 1) {
                            String json = jsonHelper.toJson(entity.getData());
                            try {
                                ZenmeLixPresenterImpl.this.mIndustry.clear();
                                mIndustry2.clear();
                                IndustryBean b = new IndustryBean();
                                b.setChose(1);
                                b.setCategory_id("");
                                b.setCategory_name(context.getString(ResourceIds.me_corder_all));
                                String allTitle = context.getString(ResourceIds.me_corder_all);
                                mIndustry.add(b);
                                List<IndustryBean> datas = jsonHelper.fromJson(
                                        jsonHelper.toJson(entity.getData()),
                                        new TypeToken<List<IndustryBean>>() {
                                        }.getType());
                                mIndustry.addAll(datas);
                                mIndustry2.addAll(datas);
                                view.showIndustries(mIndustry2, mIndustry, allTitle);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable t) throws Exception {

                    }
                });
    }

    /**
     * Fetches the sort and distance options. Both lists are replaced by the parsed ones rather
     * than refilled, and buildPopMenu must run after mDistance is set because it reads that list.
     */
    public void loadSorters() {
        mSorter.clear();
        TreeMap<String, Object> params = new TreeMap<>();
        api.getScreen(params)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, compoDisp) {
                    @Override
                    public void onNext(BaseEntity entity) {
                        if (entity.getStatus() == 1) {
                            DebugLog.logDebug("logN", entity.getData().toString());

                            // getData is a Gson JsonElement here, since loadBanner calls
                            // getAsJsonObject on it, and its toString gives JSON text for Gson to
                            // parse.
                            ScreenBean data = jsonHelper.fromJson(entity.getData().toString(), ScreenBean.class);
                            DebugLog.logDebug("logN", data.toString());
                            mDistance = data.getDistance();
                            mSorter = data.getSorter();
                            view.showSorters(mSorter);

                            buildPopMenu();
                        }
                    }
                });
    }

    /**
     * Requests the slide adverts for the industry field. The reply's data object holds them under
     * the same mobile_supply_slide key that flag_str names, and the parsed list goes to
     * showBanners.
     */
    public final void loadBanner() {
        //得到广告相关内容
        Map<String, Object> params = new TreeMap<>();
        params.put("industry", industryId);
        params.put("flag_str", "mobile_supply_slide");
        api.getBanners(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity>() {
                    @Override
                    public void accept(BaseEntity entity) throws Exception {
                        if (entity.getStatus() == 1) {
                            String json = jsonHelper.toJson(entity.getData().getAsJsonObject().get("mobile_supply_slide"));
                            try {
                                List<AdvertEntity> adverts = jsonHelper.fromJson(
                                        json, new TypeToken<List<AdvertEntity>>() {
                                        }.getType());
                                view.showBanners(adverts);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable t) throws Exception {

                    }
                });
    }

    /**
     * Loads the full category tree and flattens it: after a chosen "all" entry with an empty id,
     * each group's category_list is appended to mIndustry in order. mIndustry2 is passed as it
     * stands, since this method never fills it.
     */
    public final void loadMenu() {
        TreeMap<String, Object> params = new TreeMap<>();
        api.getMenu(params).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<BaseEntity>(context, compoDisp) {
                    @Override
                    public void handleResult(BaseEntity entity) {
                        if (entity.getStatus() == 1) {
                            mIndustry.clear();
                            List<AllIndustryBean> datas = jsonHelper.fromJson(jsonHelper.toJson(entity.getData()), new TypeToken<List<AllIndustryBean>>() {
                            }.getType());
                            IndustryBean data = new IndustryBean();
                            data.setChose(1);
                            data.setCategory_id("");

                            data.setCategory_name(context.getString(ResourceIds.me_corder_all));
                            mIndustry.add(data);
                            for (int i = 0; i < datas.size(); i++) {
                                mIndustry.addAll(datas.get(i).getCategory_list());
                            }
                            view.showIndustries(mIndustry2, mIndustry, context.getString(ResourceIds.me_corder_all));
                            return;
                        } else {
                            // A non-success status shows the server message through a debounced
                            // toast.
                            ToastUtil.showDebounced(entity.getInfo());
                            return;
                        }

                    }
                });
    }
}
