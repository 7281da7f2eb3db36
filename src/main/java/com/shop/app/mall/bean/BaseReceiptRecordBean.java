/*
 * A page of receipt records wrapped with pay_sum, an int amount kept next to the paged list. The
 * nested page holds the page number, page size, total and the records.
 */
package com.shop.app.mall.bean;

import java.util.List;

public class BaseReceiptRecordBean {
    public ListBean list;
    /**
     * Lives beside the list, not inside it, so it does not change with current_page.
     */
    public int pay_sum;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public int getPay_sum() {
        return pay_sum;
    }

    public void setPay_sum(int pay_sum) {
        this.pay_sum = pay_sum;
    }

    /**
     * The paging wrapper for the records. data holds only this page's entries.
     */
    public static class ListBean {

        public int current_page;
        public int per_page;
        public int total;
        public List<ReceiptRecordBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getPer_page() {
            return per_page;
        }

        public void setPer_page(int per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<ReceiptRecordBean> getData() {
            return data;
        }

        public void setData(List<ReceiptRecordBean> data) {
            this.data = data;
        }

    }
}
