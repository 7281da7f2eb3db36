/*
 * Turns a list of offline shops into list rows, reusing inflated rows through a ViewHolder kept in
 * each row's tag. For each row, getView fills in the logo, name, sales count, address, industry
 * and star rating, plus a distance label. When a shop has no positive distance but does have
 * coordinates, getView measures it from currentLocation, rounds it to kilometres and writes it
 * back into the shop bean. Tapping a row opens ZenmeLixDetails with the shop's user id.
 */
package com.shop.app.offlineshop.business;

import app.common.util.ImageLoadUtils;
import app.common.util.LocationPrefs;

import com.google.gson.Gson;
import com.calberel.app.R;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.shop.app.offlineshop.bean.OfflineShopBean;
import com.shop.app.offlineshop.buinessdetail.ZenmeLixDetails;

import common.app.my.view.Stars;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class BusinessAdapter extends BaseAdapter {

    public Context hostContext;


    /**
     * Holds the caller's list itself, not a copy. getCount and getView read it directly, and
     * getView writes computed distances back into its beans.
     */
    public List<OfflineShopBean> shops = new ArrayList<>();

    public void setShops(List<OfflineShopBean> shops) {
        this.shops = shops;
    }

    public LatLng currentLocation;

    public Gson jsonParser = new Gson();

    public BusinessAdapter(Context context) {
        this.hostContext = context;
        // The saved location is read here; the screen hands over each later fix (currentLocation).
        currentLocation = jsonParser.fromJson(LocationPrefs.getLatLng(context), LatLng.class);
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Object getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(hostContext).inflate(R.layout.item_business, viewGroup, false);
            holder = new ViewHolder(view);
            // The holder rides on the row's tag, so a recycled row skips both inflation and the
            // view lookup.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final OfflineShopBean shop = shops.get(position);
        ImageLoadUtils.loadImageWithSharedOptions(hostContext, shop.getLogo(), holder.businessImg);
        holder.businessName.setText(shop.getName());
        holder.salesVolume.setText(shop.getSell_num() + "人消费");
        holder.businessContent.setText(shop.getAddress());
        holder.businessDistance.setText("");
        // Shows the stored distance first. The block below overwrites this only when it can
        // compute a distance.
        holder.businessDistance.setText("距本地" + shop.getDistance() + "KM");
        // The negated test also catches NaN. Example: distance 0 with latitude 30.5 is measured
        // from currentLocation. With both coordinates at 0 or below, the label from the line above
        // stays.
        if (!(shop.getDistance() > 0d)) {
            if ((shop.getLatitude() > 0d) || (shop.getLongitude() > 0d)) {
                double distance = DistanceUtil.getDistance(currentLocation,
                        new LatLng(shop.getLatitude(), shop.getLongitude()));
                // Converts metres to kilometres at two places, rounding half up, so 1234.567 m
                // gives 1.23. Dividing by 1000 always terminates, so divide needs no rounding mode
                // here.
                BigDecimal shopDistance = new BigDecimal(distance).divide(new BigDecimal(1000)).setScale(2, BigDecimal.ROUND_HALF_UP);
                // Storing the result in the bean makes the outer test false on later binds, unless
                // the value rounded to 0.00.
                shops.get(position).setDistance(shopDistance.doubleValue());
                holder.businessDistance.setText(shops.get(position).getDistance() + "KM");
            }
        }
        holder.buinessType.setText(shop.getIndustry_name());
        holder.stars1.setStarMark(shop.getEva());
        // The listener is replaced on every bind, so a recycled row opens the shop now at this
        // position rather than the one it showed before.
        holder.guideLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(hostContext, ZenmeLixDetails.class);
                intent.putExtra("shopId", shop.getUser_id() + "");
                hostContext.startActivity(intent);
            }
        });
        return view;
    }

    public class ViewHolder {
        @BindView(R.id.business_img)
        public ImageView businessImg;
        @BindView(R.id.business_name)
        public TextView businessName;
        @BindView(R.id.business_distance)
        public TextView businessDistance;
        @BindView(R.id.stars1)
        public Stars stars1;
        @BindView(R.id.business_content)
        public TextView businessContent;
        @BindView(R.id.sales_volume)
        public TextView salesVolume;
        @BindView(R.id.buiness_type)
        public TextView buinessType;
        @BindView(R.id.guide_lin)
        public LinearLayout guideLin;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            // Stars in list rows only display the rating.
            stars1.setReadOnly(true);
        }
    }
}
