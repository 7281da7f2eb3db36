/*
 * Holds one page of payment records together with a pay_sum total. ListBean carries the page
 * counters and a list of DataBean records, and each DataBean describes one payment. Unlike the
 * wallet history wrapper, the getters here return fields as they are, so list and data can be
 * null. Prices are kept as strings, and pay_time is a long.
 */
package com.app.my.beans;

import java.math.BigDecimal;
import java.util.List;

public class RapidPayBean {

    public ListBean list;
    /**
     * BigDecimal keeps the total as an exact decimal; it is null until set.
     */
    public BigDecimal pay_sum;

    public ListBean getList() {
        // Has no empty default, so callers must handle a null list.
        return list;
    }

    public BigDecimal getPay_sum() {
        return pay_sum;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public void setPay_sum(BigDecimal pay_sum) {
        this.pay_sum = pay_sum;
    }

    public static class ListBean {

        /**
         * All three page counters are ints that default to 0 when unset.
         */
        public int current_page;
        public int per_page;
        public int total;
        public List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            // Returns null when no data was set; nothing here replaces it with an empty list.
            return data;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One payment record within the page.
         */
        public static class DataBean {

            /**
             * type and status are plain ints, and their allowed values are not defined in this
             * class.
             */
            public int type;
            public int id;
            public String mobile;
            /**
             * The four price fields are strings, so any arithmetic has to parse them first.
             */
            public String price_total;
            public String price_discount;
            public String price_fixed;
            public String price_pay;
            public String logo;
            public String tname;
            public String supply_name;
            public String name;
            /**
             * pay_time is a long, while the time fields of the wallet history records are ints.
             */
            public long pay_time;
            public int status;
            public String pay_no;

            public int getId() {
                return id;
            }

            public String getLogo() {
                return logo;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public String getPay_no() {
                return pay_no;
            }

            public long getPay_time() {
                return pay_time;
            }

            public String getPrice_discount() {
                return price_discount;
            }

            public String getPrice_fixed() {
                return price_fixed;
            }

            public String getPrice_pay() {
                return price_pay;
            }

            public String getPrice_total() {
                return price_total;
            }

            public int getStatus() {
                return status;
            }

            public String getSupply_name() {
                return supply_name;
            }

            public String getTname() {
                return tname;
            }

            public int getType() {
                return type;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPay_no(String pay_no) {
                this.pay_no = pay_no;
            }

            public void setPay_time(long pay_time) {
                this.pay_time = pay_time;
            }

            public void setPrice_discount(String price_discount) {
                this.price_discount = price_discount;
            }

            public void setPrice_fixed(String price_fixed) {
                this.price_fixed = price_fixed;
            }

            public void setPrice_pay(String price_pay) {
                this.price_pay = price_pay;
            }

            public void setPrice_total(String price_total) {
                this.price_total = price_total;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setSupply_name(String supply_name) {
                this.supply_name = supply_name;
            }

            public void setTname(String tname) {
                this.tname = tname;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
