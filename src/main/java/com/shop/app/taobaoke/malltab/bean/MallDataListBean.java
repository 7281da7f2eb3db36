package com.shop.app.taobaoke.malltab.bean;

/**
 * One row of the tbk "you may like" grid: its left and right product.
 */
public class MallDataListBean {
    public HomeListBean.HomeListDataBean youLikeList;
    public HomeListBean.HomeListDataBean youLikeList1;

    public HomeListBean.HomeListDataBean getYouLikeList() {
        return youLikeList;
    }

    public void setYouLikeList(HomeListBean.HomeListDataBean youLikeList) {
        this.youLikeList = youLikeList;
    }

    public HomeListBean.HomeListDataBean getYouLikeList1() {
        return youLikeList1;
    }

    public void setYouLikeList1(HomeListBean.HomeListDataBean youLikeList1) {
        this.youLikeList1 = youLikeList1;
    }
}
