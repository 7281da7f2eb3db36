package com.shop.app.mall.bean;

/**
 * Holds one coupon: its amounts as strings, its validity window as two long values, its ids and
 * limit flag as ints, plus an isCheck flag. Every accessor reads or writes its field directly,
 * with no checks.
 */
public class QuanBean {
    public String name;  //优惠券名或优惠券id
    public int status;          //是否使用
    /**
     * amount and limit_amount are strings, so comparing them as money needs parsing first; as
     * text, "10" sorts before "9".
     */
    public String amount;
    public int deduction_coupon_id;
    public int id;

    public String limit_amount_str;
    /**
     * Kept as a long alongside valid_time_start. The shown code never compares the two, so
     * checking that the current time lies between start and end is left to callers.
     */
    public long valid_time_end;
    public long valid_time_start;
    public int is_limit;
    public String limit_amount;
    public int supply_id;
    public int user_id;
    /**
     * Defaults to false. The getter is isCheck() and the setter setCheck(), not getIsCheck or
     * setIsCheck.
     */
    public boolean isCheck;

    public String getAmount() {
        return amount;
    }

    public int getDeduction_coupon_id() {
        return deduction_coupon_id;
    }

    public int getId() {
        return id;
    }

    public int getIs_limit() {
        return is_limit;
    }

    public String getLimit_amount() {
        return limit_amount;
    }

    public String getLimit_amount_str() {
        return limit_amount_str;
    }

    public String getName() {
        return name;
    }

    public int getStatus() {
        return status;
    }

    public int getSupply_id() {
        return supply_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public long getValid_time_end() {
        return valid_time_end;
    }

    public long getValid_time_start() {
        return valid_time_start;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDeduction_coupon_id(int deduction_coupon_id) {
        this.deduction_coupon_id = deduction_coupon_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_limit(int is_limit) {
        this.is_limit = is_limit;
    }

    public void setLimit_amount(String limit_amount) {
        this.limit_amount = limit_amount;
    }

    public void setLimit_amount_str(String limit_amount_str) {
        this.limit_amount_str = limit_amount_str;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSupply_id(int supply_id) {
        this.supply_id = supply_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setValid_time_end(long valid_time_end) {
        this.valid_time_end = valid_time_end;
    }

    public void setValid_time_start(long valid_time_start) {
        this.valid_time_start = valid_time_start;
    }
}
