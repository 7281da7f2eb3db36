/*
 * Holds one page of wallet history records, with WalletOutHistoryBean entries nested inside
 * ListBean along with page counters. The getters replace null list or data with fresh empty
 * objects, so callers can chain getList().getData() without null checks.
 */
package com.app.my.beans;

import java.util.ArrayList;
import java.util.List;

public class BaseWalletOutHistoryBean {

    public ListBean list;

    public ListBean getList() {
        // When list is null, each call returns a new ListBean that is not stored, so changes made
        // to it are lost.
        return list==null?new ListBean():list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {

        public int current_page;
        /**
         * per_page is a String here, while current_page and total are ints.
         */
        public String per_page;
        public int total;
        public List<WalletOutHistoryBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public List<WalletOutHistoryBean> getData() {
            // A null data gives a new empty ArrayList on every call, and items added to it never
            // reach the field.
            return data==null?new ArrayList<>():data;
        }

        public String getPer_page() {
            return per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<WalletOutHistoryBean> data) {
            this.data = data;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }

      
    }
}
