/*
 * Shows a crowd-funding block on the home page: one advert image, a horizontal list of products
 * and a "more" button that opens the full activity list. `bind` fills a list owned by this holder
 * and hands it to the adapter once, so later binds only refresh the adapter. The "more" button
 * first resolves coordinates through the static `loadLocation`, which keeps latitude and longitude
 * in static fields shared by every instance and caller. Once a fix is stored, later calls skip the
 * permission request and location lookup entirely.
 */
package app.home.adapter.holder;

import app.common.util.AdClickHandler;
import app.common.util.ImageLoadUtils;
import app.common.util.MapHelper;
import app.core.AppState;
import app.mall.viewitem.ViewItemHolder;
import com.calberel.app.R;
import app.resource.ids.ResourceIds;
import app.resource.ids.ViewIds;
import app.ui.base.PermissionResultCallback;
import app.update.util.ToastUtil;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.shop.app.base.fragment.mall.adapter.bean.HotActiveVideoBean;
import com.shop.app.base.fragment.mall.adapter.crowd.ActiveScoreRecyleViewAdapter;

import common.app.base.base.BaseActivity;
import common.app.base.fragment.mall.model.AdvertEntity;
import common.app.lg4e.entity.Account;

import java.util.ArrayList;
import java.util.List;

public class CrowdProductsViewHolder extends ViewItemHolder<HotActiveVideoBean.ActivesBean> {

    /**
     * Horizontal list, given its layout manager and adapter on the first bind only.
     */
    public RecyclerView productsRecycler;
    public ImageView advertImage;
    public TextView moreScoreView;
    /**
     * Created on the first bind with `listItems`, and reused afterwards.
     */
    public ActiveScoreRecyleViewAdapter adapter;
    /**
     * Default token sent to the activity list when no logged-in account has a token; a token read
     * from the account replaces it and stays here for later clicks.
     */
    public String accessToken = "app";

    public static String latitude; //内存中
    public static String longitude;

    /**
     * The same list instance is given to the adapter, so it must be cleared and refilled in place
     * rather than replaced, or the adapter would keep showing the old data.
     */
    public List<HotActiveVideoBean.ActivesBean.ListBeanX> listItems = new ArrayList<>();

    public CrowdProductsViewHolder(View itemView) {
        super(itemView);
        productsRecycler = itemView.findViewById(ViewIds.active_products_rv);
        advertImage = itemView.findViewById(ViewIds.crowd_advt);

        moreScoreView = itemView.findViewById(ViewIds.more_active_score);
    }

    public static CrowdProductsViewHolder create(Context context, ViewGroup parent, int resId) {
        View view = LayoutInflater.from(context).inflate(R.layout.crowd_products_view_item, parent, false);
        return new CrowdProductsViewHolder(view);
    }

    /**
     * 获取经纬度：内存中已有则直接回调，否则申请权限后定位
     */
    public static void loadLocation(Context context, LocationCallback callback) {
        // A cached pair only counts when both strings are non-empty; one missing coordinate forces
        // a fresh lookup.
        if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
            if (callback != null) {
                callback.onLocation(latitude, longitude);
            }
            return;
        }
        BaseActivity activity = null;
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
        // Permission requests go through `BaseActivity`, so any other kind of context fails
        // straight away without asking.
        if (activity == null) {
            if (callback != null) {
                callback.onFail();
            }
            return;
        }
        BaseActivity finalActivity = activity;
        // Phone-state, coarse-location and fine-location permissions are asked for together; any
        // denial takes the failure path.
        activity.requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionResultCallback() {
            @Override
            public void onDenied(List<String> deniedPermissions) {
                ToastUtil.showDebounced(context.getString(ResourceIds.shop_string_29));

                if (callback != null) {
                    callback.onFail();
                }
            }

            @Override
            public void onAllGranted() {
                MapHelper.init(new MapHelper.LocationCallback() {
                    @Override
                    public void onLocation(BDLocation location) {
                        // A zero latitude or longitude is treated as no fix, the same as a null
                        // location, so it is neither cached nor reported.
                        if (location != null && location.getLatitude() != 0 && location.getLongitude() != 0) {
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            Log.d("AdClickUtil", "location= " + latLng.latitude + "," + latLng.longitude);
                            // For a fix at 31.2, 121.4 the cache holds "31.2" and "121.4", and
                            // those exact strings go to the callback and to every later caller.
                            setLatitude(String.valueOf(latLng.latitude));
                            setLongitude(String.valueOf(latLng.longitude));
                            if (callback != null) {
                                callback.onLocation(getLatitude(), getLongitude());
                            }

                            Log.d("CrowdProductsViewHold", "location2= " + getLatitude() + "," + getLongitude());
                        } else {
                            ToastUtil.showDebounced(context.getString(ResourceIds.shop_string_28));

                            if (callback != null) {
                                callback.onFail();
                            }
                        }

                    }
                }, finalActivity, true);
            }
        });

    }


    /**
     * With a null advert the view is left untouched, so any image and click handler from an
     * earlier bind stay in place.
     */
    public final void bindAdvert(Context context, ImageView v, AdvertEntity advert) {
        if (advert == null) return;
        ImageLoadUtils.loadImageWithSharedOptions(context, advert.getImage(), v);
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AdClickHandler.handleClick(context, advert);
            }
        });
    }

    @Override
    public void bind(Context context, HotActiveVideoBean.ActivesBean item) {
        if (item == null) return;
        this.context = context;
        listItems.clear();
        List<AdvertEntity> advert = item.getAdvert();
        // Only the first advert of the item is shown; a null or empty advert list passes null,
        // which `bindAdvert` ignores.
        bindAdvert(context, advertImage, (advert != null && !advert.isEmpty()) ? advert.get(0) : null);

        List<HotActiveVideoBean.ActivesBean.ListBeanX> data = item.getList();
        listItems.addAll(data);
        // The adapter already holds `listItems`, so refilling that list and notifying is enough on
        // a rebind.
        if (adapter == null) {
            adapter = new ActiveScoreRecyleViewAdapter(context, listItems);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            productsRecycler.setLayoutManager(layoutManager);
            productsRecycler.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        moreScoreView.setOnClickListener(v -> {
            // The token is read at click time, so logging in after the bind is still picked up.
            Account account = AppState.getInstance().getAccount();
            if (account != null && !TextUtils.isEmpty(account.getAccessToken())) {
                accessToken = account.getAccessToken();
            }

            String finalAccessToken = accessToken;
            loadLocation(this.context, new LocationCallback() {
                @Override
                public void onLocation(String latitude, String longitude) {
                    com.shop.app.base.fragment.mall.viewitem.CrowdFundingActiveMoreActivity.openCrowdFundingActive(CrowdProductsViewHolder.this.context, finalAccessToken, latitude, longitude);

                }

                @Override
                public void onFail() {
                    // `latitude` and `longitude` here are the static cached fields, so the
                    // activity still opens after a denial or failed fix, with whatever coordinates
                    // were cached, possibly null.
                    com.shop.app.base.fragment.mall.viewitem.CrowdFundingActiveMoreActivity.openCrowdFundingActive(CrowdProductsViewHolder.this.context, finalAccessToken, latitude, longitude);

                }
            });

        });
    }


    /**
     * Exactly one of the two methods is called for each `loadLocation` call that gets past its
     * checks.
     */
    public interface LocationCallback {
        void onLocation(String latitude, String longitude);

        void onFail();
    }

    public static String getLatitude() {
        return latitude;
    }

    /**
     * Returns the value it stored, so a set can be used inline.
     */
    public static String setLatitude(String latitude) {
        CrowdProductsViewHolder.latitude = latitude;
        return latitude;
    }

    public static String getLongitude() {
        return longitude;
    }

    public static String setLongitude(String longitude) {
        CrowdProductsViewHolder.longitude = longitude;
        return longitude;
    }
}
