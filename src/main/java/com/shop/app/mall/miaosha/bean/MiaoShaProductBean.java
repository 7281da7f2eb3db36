/*
 * Plain data holder for one flash-sale product entry: ids, display text, prices kept as strings,
 * stock and per-user limit counts, and sale timing values held as BigDecimal.
 */
package com.shop.app.mall.miaosha.bean;

import java.math.BigDecimal;

public class MiaoShaProductBean {
    public String uid;
    public String title;
    public String img;
    public String product_id;
    public int group_min;
    public String sell_price;
    public String market_price;
    public String product_name;
    public String id;

    public int remain;
    public int num_limit;
    public int num;
    public BigDecimal begin_time;
    public BigDecimal current_time;
    public BigDecimal end_time;
    public int begin = 0;
}
