/*
 * Data model for the order screens, shaped for JSON read through Gson. Order holds a result list
 * of OrderInfo, a count list and a list of Kefu entries. Each OrderInfo carries order totals,
 * timestamps, status flags, payment wallets and an ext list of OrderProduct lines. OrderDetail
 * groups one OrderInfo with its Logistics, Seller and product lines. OrderProduct is also
 * Parcelable, so a line can be handed between Android components. Both OrderInfo and OrderProduct
 * use eval_id and can_eva_ext to decide which lines can take a further review.
 */
package com.shop.app.pojo;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import common.app.pojo.ResultList;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单相关类
 */
public class Order {

    /**
     * 订单相关类
     */
    public static class OrderInfo {

        @SerializedName("market_price_total")
        public String market_price_total;
        @SerializedName("number_total")
        public String numberTotal;
        @SerializedName("score_total")
        public String scoreTotal;
        @SerializedName("sell_price_total")
        public String sellPriceTotal;
        /**
         * id
         */
        public String id;
        /**
         * 订单附加信息
         */
        public ArrayList<OrderProduct> ext;
        /**
         * 订单号
         */
        @SerializedName("order_no")
        public String orderNo;

        /**
         * 待支付时间
         */
        @SerializedName("w_time")
        public long wTime;

        /**
         * Unannotated fields such as confirm_time are matched by Gson on the exact field name, so
         * renaming one leaves it at its default value.
         */
        public long confirm_time;
        /**
         * 支付时间
         */
        @SerializedName("pay_time")
        public long payTime;
        /**
         * 发货时间
         */
        @SerializedName("transmit_time")
        public long transTime;
        /**
         * 退货申请时间
         */
        @SerializedName("return_time")
        public long returnTime;
        public String yunfei;
        /**
         * 订单的状态
         */
        public int status;
        /**
         * 状态名称
         */
        @SerializedName("statusName")
        public String statusname;
        /**
         * 平台商户 id
         */
        @SerializedName("supply_id")
        public String supplyId;
        /**
         * 平台商户名称也
         */
        @SerializedName("supply_name")
        public String supplyName;
        @SerializedName("supply_tel")
        public String supplyTel;
        @SerializedName("supply_username")
        public String supplyUsername;
        /**
         * The value = form is the same mapping as the plain form used elsewhere.
         */
        @SerializedName(value = "is_reject")
        public int isReject;
        /**
         * 是否能够退货
         */
        @SerializedName(value = "is_refund")
        public int isRefund;

        /**
         * 是否选中
         */
        public boolean isChecked;

        /**
         * 支付方式
         */
        public Map<String, PayWalletInfo> pay_wallet;
        public String third_pay_title;
        /**
         * 是否提醒发货
         */
        public int is_remind;
        /**
         * 是否可以开具发票
         */
        public int is_open_invoice;

        public int is_eval;
        /**
         * Order-level switch read by getCanReEvulateProduct; only the value 1 lets any product
         * through.
         */
        public int can_eva_ext;
        public String desc;

        @SerializedName("user_id")
        public String userId;
        @SerializedName("app_time")
        public long appTime;

        public String fill_price_difference_price;
        public String fill_price_difference_reason;
        public String fill_price_difference_product_id;
        public int fill_price_difference_status;

        /**
         * Returns null, not an empty list, when can_eva_ext is not 1 or ext is null or empty, so
         * callers must check for null. Otherwise it returns a new list, which can be empty,
         * holding each non-null ext product that has a non-empty eval_id and its own can_eva_ext
         * of 1. Example: an order flag of 1 with three products, one of them with an empty
         * eval_id, gives a list of two.
         */
        public ArrayList<OrderProduct> getCanReEvulateProduct() {
            ArrayList<OrderProduct> arrayList = null;
            if (can_eva_ext == 1 && (ext != null && ext.size() > 0)) {
                arrayList = new ArrayList<OrderProduct>();
                for (int i = 0; i < ext.size(); i++) {
                    OrderProduct product = ext.get(i);
                    // The per-product test is the same one isCanReEvluate applies, with a null
                    // check added because ext entries may be null.
                    if (product != null && !TextUtils.isEmpty(product.eval_id) && product.can_eva_ext == 1) {
                        arrayList.add(product);
                    }
                }
                return arrayList;
            }
            // Reached only when the guard fails, so this returns the list while it is still null.
            return arrayList;
        }
    }

    /**
     * Value type of the pay_wallet map; both the name and the value are kept as strings.
     */
    public static class PayWalletInfo {
        public String wallet_name;
        public String value;

    }

    /**
     * 订单信息
     */
    public static class OrderProduct implements Parcelable {

        /**
         * 订单扩展信息
         */
        public String id;
        /**
         * Maps order_id. The Gson keys and the Parcel layout below are two separate formats, so a
         * field added here must also be written and read below if it is to survive parceling.
         */
        @SerializedName("order_id")
        public String orderId;
        /**
         * 状态
         */
        public int status;
        @SerializedName("user_id")
        public String userId;
        @SerializedName("supply_id")
        public String supplyId;
        @SerializedName("product_id")
        public String productId;
        @SerializedName("product_name")
        public String productName;
        @SerializedName("product_num")
        public String productNum;
        @SerializedName("product_ext_id")
        public String productExtId;
        @SerializedName("spec_name")
        public String specName;
        /**
         * 图片
         */
        public String image;
        @SerializedName("w_time")
        public long wTime;
        @SerializedName("pay_time")
        public long payTime;
        @SerializedName("transmit_time")
        public long transmitTime;
        @SerializedName("confirm_time")
        public long confirmTime;
        @SerializedName("app_time")
        public long appTime;
        @SerializedName("return_time")
        public long returnTime;
        @SerializedName("close_time")
        public long closeTime;
        @SerializedName("suc_time")
        public long sucTime;
        /**
         * 物流类型
         */
        @SerializedName("logistics_type")
        public String logisticsType;
        @SerializedName("is_cod")
        public String isCod;
        /**
         * 支付信息
         */
        @SerializedName("pay_info")
        public String payInfo;
        /**
         * 物流金额
         */
        @SerializedName("pay_yunfei")
        public String payYunfei;
        /**
         * 物流金额
         */
        public String yunfei;
        @SerializedName("sell_type")
        public String sellType;
        /**
         * 供应商价格
         */
        @SerializedName("supply_price")
        public String supplyPrice;
        /**
         * 市场价格
         */
        @SerializedName("market_price")
        public String marketPrice;

        /**
         * 销售价
         */
        @SerializedName("sell_price")
        public String sellPrice;
        public String pv;
        /**
         * 优惠卷
         */
        public String coupon;
        @SerializedName("product_weight")
        public String productWeight;
        /**
         * 产品编号
         */
        @SerializedName("product_no")
        public String productNo;

        /**
         * 供应商总价格
         */
        @SerializedName("supply_price_total")
        public String supplyPriceTotal;
        /**
         * 市场总价格
         */
        @SerializedName("market_price_total")
        public String marketPriceTotal;

        /**
         * 销售总价
         */
        @SerializedName("sell_price_total")
        public String sellPriceTotal;
        @SerializedName("pv_total")
        public String pvTotal;
        /**
         * 总优惠卷
         */
        @SerializedName("coupon_total")
        public String couponTotal;
        @SerializedName("product_weight_total")
        public String productWeightTotal;
        /**
         * 总积分
         */
        @SerializedName("score_total")
        public String scoreTotal;
        public String score;

        public String logistics_desc;
        public String refund_status_cn;
        public String protection_desc;
        /**
         * Starts at 10 and keeps that value when the JSON lacks can_refund, because Gson builds
         * the object through the no-argument constructor. It also stays 10 after unparceling,
         * since the Parcel layout does not carry it.
         */
        public int can_refund = 10;
        public String active;
        /**
         * eval_id and can_eva_ext are the two inputs to isCanReEvluate and to the filter in
         * getCanReEvulateProduct.
         */
        public String eval_id;
        public int can_eva_ext;
        public String refund_id;

        /**
         * True only when eval_id is non-null and non-empty and can_eva_ext is exactly 1; a null
         * eval_id or a can_eva_ext of 0 gives false.
         */
        public boolean isCanReEvluate() {
            return !TextUtils.isEmpty(eval_id) && can_eva_ext == 1;
        }

        /**
         * The no-argument constructor lets Gson create instances with field initializers such as
         * can_refund = 10 already applied.
         */
        public OrderProduct() {
        }

        @Override
        public int describeContents() {
            // No file descriptors are written, so no special content flags are reported.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order and types here are the Parcel format. The Parcel constructor must
            // read the same types in the same sequence, and reordering or adding a field on only
            // one side shifts every later read.
            dest.writeString(this.id);
            dest.writeString(this.orderId);
            dest.writeInt(this.status);
            dest.writeString(this.userId);
            dest.writeString(this.supplyId);
            dest.writeString(this.productId);
            dest.writeString(this.productName);
            dest.writeString(this.productNum);
            dest.writeString(this.productExtId);
            dest.writeString(this.specName);
            dest.writeString(this.image);
            dest.writeLong(this.wTime);
            dest.writeLong(this.payTime);
            dest.writeLong(this.transmitTime);
            dest.writeLong(this.confirmTime);
            dest.writeLong(this.appTime);
            dest.writeLong(this.returnTime);
            dest.writeLong(this.closeTime);
            dest.writeLong(this.sucTime);
            dest.writeString(this.logisticsType);
            dest.writeString(this.isCod);
            dest.writeString(this.payInfo);
            dest.writeString(this.payYunfei);
            dest.writeString(this.yunfei);
            dest.writeString(this.sellType);
            dest.writeString(this.supplyPrice);
            dest.writeString(this.marketPrice);
            dest.writeString(this.sellPrice);
            dest.writeString(this.pv);
            dest.writeString(this.coupon);
            dest.writeString(this.productWeight);
            dest.writeString(this.productNo);
            dest.writeString(this.supplyPriceTotal);
            dest.writeString(this.marketPriceTotal);
            dest.writeString(this.sellPriceTotal);
            dest.writeString(this.pvTotal);
            dest.writeString(this.couponTotal);
            dest.writeString(this.productWeightTotal);
            dest.writeString(this.scoreTotal);
            dest.writeString(this.score);
            // Writing eval_id and can_eva_ext lets isCanReEvluate give the same answer on the
            // receiving side. logistics_desc, refund_status_cn, protection_desc, can_refund,
            // active and refund_id are not written.
            dest.writeString(this.eval_id);
            dest.writeInt(this.can_eva_ext);

        }

        /**
         * Rebuilds a line by reading in the order writeToParcel wrote. The fields that were not
         * written come back null, except can_refund, which keeps its initializer of 10.
         */
        public OrderProduct(Parcel in) {
            this.id = in.readString();
            this.orderId = in.readString();
            this.status = in.readInt();
            this.userId = in.readString();
            this.supplyId = in.readString();
            this.productId = in.readString();
            this.productName = in.readString();
            this.productNum = in.readString();
            this.productExtId = in.readString();
            this.specName = in.readString();
            this.image = in.readString();
            this.wTime = in.readLong();
            this.payTime = in.readLong();
            this.transmitTime = in.readLong();
            this.confirmTime = in.readLong();
            this.appTime = in.readLong();
            this.returnTime = in.readLong();
            this.closeTime = in.readLong();
            this.sucTime = in.readLong();
            this.logisticsType = in.readString();
            this.isCod = in.readString();
            this.payInfo = in.readString();
            this.payYunfei = in.readString();
            this.yunfei = in.readString();
            this.sellType = in.readString();
            this.supplyPrice = in.readString();
            this.marketPrice = in.readString();
            this.sellPrice = in.readString();
            this.pv = in.readString();
            this.coupon = in.readString();
            this.productWeight = in.readString();
            this.productNo = in.readString();
            this.supplyPriceTotal = in.readString();
            this.marketPriceTotal = in.readString();
            this.sellPriceTotal = in.readString();
            this.pvTotal = in.readString();
            this.couponTotal = in.readString();
            this.productWeightTotal = in.readString();
            this.scoreTotal = in.readString();
            this.score = in.readString();
            this.eval_id = in.readString();
            this.can_eva_ext = in.readInt();
        }

        /**
         * Android uses CREATOR to rebuild OrderProduct objects and arrays from a Parcel; its name
         * and its static final modifiers are required for that lookup.
         */
        public static final Parcelable.Creator<OrderProduct> CREATOR = new Parcelable.Creator<OrderProduct>() {
            @Override
            public OrderProduct createFromParcel(Parcel source) {
                return new OrderProduct(source);
            }

            @Override
            public OrderProduct[] newArray(int size) {
                return new OrderProduct[size];
            }
        };
    }

    /**
     * Groups one OrderInfo with its Logistics, Seller and product list; any part missing from the
     * response stays null.
     */
    public static class OrderDetail {
        public OrderInfo order;
        /**
         * 物流信息
         */
        public Logistics logistics;
        /**
         * 卖家信息
         */
        public Seller supply;

        /**
         * Held as a String, separate from the int status inside order.
         */
        public String orderStatus;

        /**
         * 订单产品信息
         */
        public List<OrderProduct> order_list;

    }

    /**
     * 物流信息
     */

    public static class Logistics {
        /**
         * Logistics fields carry no annotations, so each JSON key must equal the field name
         * exactly.
         */
        public String id;
        public String order_id;
        public String rec_name;
        public String rec_tel;
        public String rec_addr;

        public String com_name;
        public String com_code;
        public String com_no;
        public String com_id;

        public String supply_id;
        public String user_id;
        public String comments;
    }

    /**
     * 卖家家信息
     */
    public static class Seller {
        /**
         * The seller address is kept both in parts, from province down to town, and as the address
         * and addr strings.
         */
        public String name;
        public String tel;
        public String truename;

        public String province;
        public String city;
        public String county;
        public String town;
        public String address;
        public String addr;
    }

    /**
     * Entry of the kefuinfo list: id, nickname and logo, all strings.
     */
    public static class Kefu {
        public String id;
        public String nickname;
        public String logo;
    }

    /**
     * Top-level lists for an order list response: OrderInfo entries in a ResultList, and a list of
     * integers in count.
     */
    public ResultList<OrderInfo> list;
    public List<Integer> count;
    /**
     * 客服信息
     */
    public List<Kefu> kefuinfo;
}
