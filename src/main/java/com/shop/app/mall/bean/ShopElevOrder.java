package com.shop.app.mall.bean;

/*
岗位：C	时间：3天前
进货商名称；
  名称；
昵称	进货券数量：1
*/

//        user_id	String	是	申领人user_id
//        id	String	是	订单id
//        product_num	String	是	订单产品数量
//        sell_price_total	String	是	订单实际支付（券）
//        nickname	String	否	申领人昵称
//        name	String	否	订单产品名称
//        pay_time	Long	否	订单支付时间

public class ShopElevOrder {
    /**
     * One voucher-claim order. Counts and totals are strings and must be parsed; pay_time is a
     * long.
     */
    public String user_id;
    public String id;
    public String product_num;
    public String sell_price_total;
    public String nickname;
    public String name;
    public long pay_time;

}
