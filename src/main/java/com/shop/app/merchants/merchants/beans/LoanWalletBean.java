/*
 * Holds wallet totals (total_in, total_out, total_remain), the flags has_more, takecash_open and
 * recharge_open, a single LoanWalletListBean under list, and the fields totalMoney and scale.
 * Every accessor reads or writes its field directly, with no defaults.
 */
package com.shop.app.merchants.merchants.beans;

public class LoanWalletBean {
    /**
     * Amounts are kept as strings, so any sum or comparison needs parsing first, and an unset
     * value is null rather than 0.
     */
    public String total_out;
    public String total_in;
    public String total_remain;
    /**
     * These flags are strings too, so a check against them is a text comparison, and each reads
     * null when never set.
     */
    public String has_more;
    public String takecash_open;
    public String recharge_open;
    /**
     * Despite the name, this is a single object rather than a java.util.List.
     */
    public LoanWalletListBean list;

    public String totalMoney;
    public String scale;

    public String getHas_more() {
        return has_more;
    }

    public LoanWalletListBean getList() {
        return list;
    }

    public String getRecharge_open() {
        return recharge_open;
    }

    public String getScale() {
        return scale;
    }

    public String getTakecash_open() {
        return takecash_open;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getTotal_in() {
        return total_in;
    }

    public String getTotal_out() {
        return total_out;
    }

    public String getTotal_remain() {
        return total_remain;
    }

    public void setHas_more(String has_more) {
        this.has_more = has_more;
    }

    public void setList(LoanWalletListBean list) {
        this.list = list;
    }

    public void setRecharge_open(String recharge_open) {
        this.recharge_open = recharge_open;
    }

    public void setScale(String scale) {
        this.scale = scale;
    }

    public void setTakecash_open(String takecash_open) {
        this.takecash_open = takecash_open;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public void setTotal_in(String total_in) {
        this.total_in = total_in;
    }

    public void setTotal_out(String total_out) {
        this.total_out = total_out;
    }

    public void setTotal_remain(String total_remain) {
        this.total_remain = total_remain;
    }
}
