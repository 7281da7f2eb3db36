/*
 * Carries one product variant (spec name and value, prices, stock, reward figures and seller) as
 * read from JSON, with Gson mapping the JSON key stock onto stock_virtual. Most getters return
 * their field unchanged. The three id getters also rewrite their field in place, dropping one
 * trailing ".0", so an id like "11.0" is both returned and kept as "11". Prices and most numbers
 * stay strings, so any arithmetic on them must parse them first.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

//    {
//        "coupon": 0.01,
//            "market_price": "11.00",
//            "product_ext_id": "3",
//            "product_id": "11",
//            "product_no": "",
//            "product_weight": "55",
//            "pv": "99",
//            "reward_coupon": "0.33",
//            "reward_score": "0.00",
//            "score": "0",
//            "sell_price": "0.11",
//            "sell_type": 0,
//            "spec_name": "尺码",
//            "spec_value": "S",
//            "stock": 99,
//            "supply_price": "0.11",
//            "user_id": "1",
//            "username": "我"
//    },
//        {
//        "coupon": 0.07,
//            "market_price": "10.00",
//            "product_ext_id": "5",
//            "product_id": "11",
//            "product_no": "",
//            "product_weight": "55",
//            "pv": "99",
//            "reward_coupon": "0.99",
//            "reward_score": "0.00",
//            "score": "0",
//            "sell_price": "0.32",
//            "sell_type": 0,
//            "spec_name": "尺码",
//            "spec_value": "M",
//            "stock": 99,
//            "supply_price": "0.32",
//            "user_id": "1",
//            "username": "我"
//},
//}     ],
public class ProductExtBean {
    /**
     * Unlike the other money fields this one is a double, so the sample value 0.01 arrives as a
     * number, not as text.
     */
    public double coupon;//	优惠券
    public String market_price;//	市场价
    public String product_ext_id;//产品扩展ID
    public String product_id;//产品id
    public String product_no;//产品编号
    public String product_weight;//重量
    public String pv;//pv
    public String reward_coupon;//奖励优惠券
    public String reward_score;//奖励积分
    public String score;//积分
    public String sell_price;//零售价
    public int sell_type;//0：普货 6：保健
    public String spec_name;//规格名称：例如：颜色
    public String spec_value;//规格值：例如：红色
    /**
     * Gson reads and writes this field under the JSON name stock, so the Java field name never
     * appears in JSON; a missing stock key leaves the int at 0.
     */
    @SerializedName(value="stock")
    public int stock_virtual;//虚拟库存
    public String supply_price;//供应价
    public String user_id;//卖家ID
    public String username;//会员账号

    public double getCoupon() {
        return coupon;
    }

    public String getMarket_price() {
        return market_price;
    }

    /**
     * Trims one trailing ".0" and stores the result back, so later direct reads of the public
     * field also see "3" rather than "3.0". Values such as "3.00" or "3.5" do not end in ".0" and
     * pass through unchanged, and null is returned as null.
     */
    public String getProduct_ext_id() {
        if(product_ext_id!=null&&product_ext_id.endsWith(".0")){
            product_ext_id = product_ext_id.substring(0,product_ext_id.length()-2);
        }
        return product_ext_id;
    }

    /**
     * Trims the same way as getProduct_ext_id: "11.0" becomes "11" and is written back to the
     * field, but a direct read of the field before this call still gives the untrimmed text.
     */
    public String getProduct_id() {
        if(product_id!=null&&product_id.endsWith(".0")){
            product_id = product_id.substring(0,product_id.length()-2);
        }
        return product_id;
    }

    public String getProduct_no() {
        return product_no;
    }

    public String getProduct_weight() {
        return product_weight;
    }

    public String getPv() {
        return pv;
    }

    public String getReward_coupon() {
        return reward_coupon;
    }

    public String getReward_score() {
        return reward_score;
    }

    public String getScore() {
        return score;
    }

    public String getSell_price() {
        return sell_price;
    }

    public int getSell_type() {
        return sell_type;
    }

    public String getSpec_name() {
        return spec_name;
    }

    public String getSpec_value() {
        return spec_value;
    }

    /**
     * Returns the value that came from the JSON key stock.
     */
    public int getStock_virtual() {
        return stock_virtual;
    }

    public String getSupply_price() {
        return supply_price;
    }

    /**
     * Writes the trimmed id back, so "1.0" turns into "1". Only a single ".0" is removed, so
     * "1.0.0" would yield "1.0".
     */
    public String getUser_id() {
        if(user_id!=null&&user_id.endsWith(".0")){
            user_id = user_id.substring(0,user_id.length()-2);
        }
        return user_id;
    }

    public String getUsername() {
        return username;
    }

    public void setCoupon(double coupon) {
        this.coupon = coupon;
    }

    public void setMarket_price(String market_price) {
        this.market_price = market_price;
    }

    /**
     * Stores the text as given; any ".0" suffix is removed only later, when getProduct_ext_id is
     * called.
     */
    public void setProduct_ext_id(String product_ext_id) {
        this.product_ext_id = product_ext_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_no(String product_no) {
        this.product_no = product_no;
    }

    public void setProduct_weight(String product_weight) {
        this.product_weight = product_weight;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public void setReward_coupon(String reward_coupon) {
        this.reward_coupon = reward_coupon;
    }

    public void setReward_score(String reward_score) {
        this.reward_score = reward_score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSell_type(int sell_type) {
        this.sell_type = sell_type;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public void setSpec_value(String spec_value) {
        this.spec_value = spec_value;
    }

    public void setStock_virtual(int stock_virtual) {
        this.stock_virtual = stock_virtual;
    }

    public void setSupply_price(String supply_price) {
        this.supply_price = supply_price;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
