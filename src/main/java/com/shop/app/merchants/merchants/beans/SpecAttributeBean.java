/*
 * Carries the prices, stock and weight of one spec combination as strings, and can cross between
 * screens as a Parcelable. writeToParcel and the Parcel constructor move all thirteen fields in
 * one fixed order. CREATOR is what Android calls to rebuild the object from that stream.
 */
package com.shop.app.merchants.merchants.beans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Prices and stock of one spec combination (spec_value "group:value;..."), passed between the product form and the spec screen.
 */
public class SpecAttributeBean implements Parcelable {
    public String product_no;
    public String supply_price;
    public String sell_price;
    public String market_price;
    public String pv;
    public String coupon;
    public String product_weight;
    public String asset_price;
    public String stock;
    public String delivery_price;
    public String spec_value;
    public String spec_group;
    /**
     * Has no getter or setter, yet it is written and read with the other fields, so it survives a
     * trip through a Parcel.
     */
    public String spec_group_name;

    public String getProduct_no() {
        return product_no;
    }

    public String getSupply_price() {
        return supply_price;
    }

    public String getSell_price() {
        return sell_price;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getPv() {
        return pv;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getAsset_price() {
        return asset_price;
    }

    public String getStock() {
        return stock;
    }

    public String getDelivery_price() {
        return delivery_price;
    }

    public String getSpec_value() {
        return spec_value;
    }

    /**
     * Only spec_value and spec_group have setters; the other values are set through the public
     * fields.
     */
    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public String getSpec_group() {
        return spec_group;
    }

    public void setSpec_group(String spec_group) {
        this.spec_group = spec_group;
    }

    /**
     * An empty constructor for building the bean in code, with every field starting as null.
     */
    public SpecAttributeBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, from product_no first to spec_group_name
     * last. Adding, removing or moving a field on one side only shifts every later value into the
     * wrong field.
     */
    protected SpecAttributeBean(Parcel in) {
        product_no = in.readString();
        supply_price = in.readString();
        sell_price = in.readString();
        market_price = in.readString();
        pv = in.readString();
        coupon = in.readString();
        product_weight = in.readString();
        asset_price = in.readString();
        stock = in.readString();
        delivery_price = in.readString();
        // A null written by writeString reads back as null, so unset fields stay unset after the
        // round trip.
        spec_value = in.readString();
        spec_group = in.readString();
        spec_group_name = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns zero because the bean holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(product_no);
        dest.writeString(supply_price);
        dest.writeString(sell_price);
        dest.writeString(market_price);
        dest.writeString(pv);
        dest.writeString(coupon);
        dest.writeString(product_weight);
        dest.writeString(asset_price);
        dest.writeString(stock);
        dest.writeString(delivery_price);
        dest.writeString(spec_value);
        dest.writeString(spec_group);
        dest.writeString(spec_group_name);
    }

    /**
     * Android needs this public static CREATOR to turn parcelled data back into the bean; newArray
     * lets it build typed arrays.
     */
    public static final Creator<SpecAttributeBean> CREATOR = new Creator<SpecAttributeBean>() {
        @Override
        public SpecAttributeBean createFromParcel(Parcel in) {
            return new SpecAttributeBean(in);
        }

        @Override
        public SpecAttributeBean[] newArray(int size) {
            return new SpecAttributeBean[size];
        }
    };
}
