/*
 * Drives a shop listing screen for one city: start fires four independent requests for industries,
 * banners, ads and the first page of shops, and each result goes to the view on the main thread as
 * it arrives. Shops are paged; the page counter and the collected shop list are shared by
 * loadShops and changeCity, and a first-page reply replaces the list while later pages append.
 * Industries and shops report a non-success status with a toast, while banner and ad failures show
 * nothing.
 */
package app.zenmelix.list;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import app.resource.ids.ResourceIds;
import app.zenmelix.model.ZenmeLixApi;
import app.net.rx.ApiObserver;
import app.update.util.ToastUtil;
import app.common.util.CacheStore;
import app.common.util.LocationPrefs;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.baidu.mapapi.model.LatLng;
import com.shop.app.offlineshop.bean.AllIndustryBean;
import com.shop.app.offlineshop.bean.BaseOfflineShopBean;
import com.shop.app.offlineshop.bean.OfflineShopBean;

import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.base.fragment.mall.model.BaseEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ZenmeLixPresenter implements ZenmeLixContract {
    public Activity activity;
    public String city;
    /**
     * Each ApiObserver-based request is handed this composite, and destroy disposes it.
     */
    public CompositeDisposable loader = new CompositeDisposable();
    public Gson parser = new Gson();
    /**
     * Starts at 0 and is set to 1 by start and changeCity; it holds the next shop page to ask for.
     */
    public int page = 0;
    public List<OfflineShopBean> shops = new ArrayList();
    public ZenmeLixApi model = new ZenmeLixApi();
    public ZenmeLixView view;

    public ZenmeLixPresenter(Activity activity, ZenmeLixView zenmeLixView, String cityName) {
        this.activity = activity;
        this.view = zenmeLixView;
        // Drops the trailing suffix character from the city name
        this.city = cityName.endsWith(activity.getString(ResourceIds.shop_string_53)) ? cityName.substring(0, cityName.length() - 1) : cityName;
        CacheStore.init(activity);
    }

    @Override
    public void start() {
        // The four calls below run concurrently, so the view may get industries, banners, ads and
        // shops in any order.
        this.page = 1;
        loadIndustries();
        loadBanners();
        loadAds();
        loadShops();
    }

    @Override
    public void destroy() {
        this.view = null;
        CompositeDisposable compositeDisposable = this.loader;
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    @Override
    public void changeCity(String cityName) {
        // Trims the last character as the constructor does, with its own resource string as the
        // suffix, then restarts paging so the next reply replaces the shop list; banners, ads and
        // industries are not reloaded.
        this.city = cityName.endsWith(this.activity.getString(ResourceIds.shop_string_54)) ? cityName.substring(0, cityName.length() - 1) : cityName;
        this.page = 1;
        loadShops();
    }

    @Override
    public void loadShops() {
        TreeMap treeMap = new TreeMap();
        treeMap.put("page", "" + this.page);
        treeMap.put("city", this.city);
        // The stored location is parsed from JSON into a LatLng and serialized again, so the
        // request carries Gson's form of it; a null LatLng is sent as the text null.
        LatLng latLng = this.parser.fromJson(LocationPrefs.getLatLng(this.activity), LatLng.class);
        treeMap.put("user_position", "" + this.parser.toJson(latLng));
        this.model.getShopList(treeMap).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this.activity, this.loader) {
            @Override
            public void handleResult(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    if (ZenmeLixPresenter.this.page == 1) {
                        ZenmeLixPresenter.this.shops.clear();
                    }
                    // The untyped data is serialized and parsed again as BaseOfflineShopBean to
                    // reach the nested list of shops.
                    List data = ZenmeLixPresenter.this.parser.fromJson(ZenmeLixPresenter.this.parser.toJson(baseEntity.getData()), BaseOfflineShopBean.class).getList().getData();
                    // The page only advances when the response brought items
                    if (ZenmeLixPresenter.this.page <= 0 || data.size() >= 1) {
                        ZenmeLixPresenter.this.page = ZenmeLixPresenter.this.page + 1;
                    } else {
                        Toast.makeText(ZenmeLixPresenter.this.activity, ZenmeLixPresenter.this.activity.getString(ResourceIds.mall_512), Toast.LENGTH_SHORT).show();
                    }
                    // Items are appended even when the page did not advance; an empty reply simply
                    // adds nothing.
                    ZenmeLixPresenter.this.shops.addAll(data);
                    ZenmeLixPresenter.this.view.showShops(ZenmeLixPresenter.this.shops);
                    return;
                }
                // A non-success status shows the server's info text and shows the current list
                // again unchanged.
                Toast.makeText(ZenmeLixPresenter.this.activity, baseEntity.getInfo(), Toast.LENGTH_SHORT).show();
                ZenmeLixPresenter.this.view.showShops(ZenmeLixPresenter.this.shops);
            }

            @Override
            public void onError(Throwable th) {
                super.onError(th);
                // Only the failure callback reaches the view; the shop list and page stay as they
                // were.
                ZenmeLixPresenter.this.view.showLoadFailed();
            }
        });
    }

    public final void loadBanners() {
        TreeMap treeMap = new TreeMap();
        treeMap.put("flag_str", "mobile_supply_slide");
        this.model.getBanners(treeMap).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity>() {
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.getStatus() == 1) {
                    // Takes the member named like the flag_str that was sent; a parse failure is
                    // only printed and the view is not told.
                    String jsonString = ZenmeLixPresenter.this.parser.toJson(baseEntity.getData().getAsJsonObject().get("mobile_supply_slide"));
                    try {
                        ZenmeLixPresenter.this.view.showBanners(ZenmeLixPresenter.this.parser.fromJson(jsonString, new TypeToken<List<AdvertEntity>>() {
                        }.getType()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            // A failed banner request does nothing.
            public void accept(Throwable th) throws Exception {
            }
        });
    }

    public final void loadIndustries() {
        TreeMap treeMap = new TreeMap();
        this.model.getIndustries(treeMap).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<BaseEntity>(this.activity, this.loader) {
            @Override
            public void handleResult(BaseEntity baseEntity) {
                if (baseEntity.getStatus() == 1) {
                    ZenmeLixPresenter.this.view.showIndustries(ZenmeLixPresenter.this.parser.fromJson(ZenmeLixPresenter.this.parser.toJson(baseEntity.getData()), new TypeToken<List<AllIndustryBean>>() {
                    }.getType()));
                    return;
                }
                // On a non-success status only a toast appears and showIndustries is not called.
                ToastUtil.showDebounced(baseEntity.getInfo());
            }
        });
    }

    public final void loadAds() {
        TreeMap treeMap = new TreeMap();
        treeMap.put("flag_str", "mobile_supply_ad");
        this.model.getAds(treeMap).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseEntity>() {
            public void accept(BaseEntity baseEntity) throws Exception {
                if (baseEntity.getStatus() == 1) {
                    // Reads the mobile_supply_ad member matching the flag_str sent and parses it
                    // into AdvertEntity items.
                    ZenmeLixPresenter.this.view.showAds(ZenmeLixPresenter.this.parser.fromJson(ZenmeLixPresenter.this.parser.toJson(baseEntity.getData().getAsJsonObject().get("mobile_supply_ad")), new TypeToken<List<AdvertEntity>>() {
                    }.getType()));
                }
            }
        }, new Consumer<Throwable>() {
            // A failed ad request leaves the ads untouched.
            public void accept(Throwable th) throws Exception {
            }
        });
    }
}
