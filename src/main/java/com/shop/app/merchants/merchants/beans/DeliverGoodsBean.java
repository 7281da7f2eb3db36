/*
 * Bundles the data for shipping an order: the ordered product rows, a DeliverGoodsOrder, a
 * LogisticsBean and a list of DeliverGoodsCompaniesBean entries, each exposed through plain
 * getters and setters with no checks, so any of them is null until set.
 */
package com.shop.app.merchants.merchants.beans;

import java.util.List;

public class DeliverGoodsBean {
   public List<MerchantOrdersProductListBean> order_list;
   public DeliverGoodsOrder order;
   public LogisticsBean logistics;
   /**
    * Each entry carries its own isSelect flag; this bean does not record which company is chosen,
    * so callers scan the list for it.
    */
   public List<DeliverGoodsCompaniesBean> log_companies;

    public List<DeliverGoodsCompaniesBean> getLog_companies() {
        return log_companies;
    }

    public void setLog_companies(List<DeliverGoodsCompaniesBean> log_companies) {
        this.log_companies = log_companies;
    }

    public List<MerchantOrdersProductListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<MerchantOrdersProductListBean> order_list) {
        this.order_list = order_list;
    }

    public DeliverGoodsOrder getOrder() {
        return order;
    }

    public void setOrder(DeliverGoodsOrder order) {
        this.order = order;
    }

    public LogisticsBean getLogistics() {
        return logistics;
    }

    public void setLogistics(LogisticsBean logistics) {
        this.logistics = logistics;
    }
}
