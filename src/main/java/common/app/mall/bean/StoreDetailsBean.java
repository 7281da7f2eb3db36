/*
 * Groups one store's data in a single object: the merchant profile as a BusinessDetailBean, a list
 * of SupplyAdvertBean entries, a list of SupplyProductBean groups that each carry their own
 * products, and the int is_fav.
 */
package common.app.mall.bean;

import java.util.List;

public class StoreDetailsBean {
    public int is_fav;
    /**
     * Both lists stay null if the source omits them, so callers must check before iterating.
     */
    public List<SupplyAdvertBean> supplyAdvert;
    public BusinessDetailBean supplyInfo;
    public List<SupplyProductBean> supplyProduct;

    public int getIs_fav() {
        return is_fav;
    }

    public List<SupplyAdvertBean> getSupplyAdvert() {
        return supplyAdvert;
    }

    public BusinessDetailBean getSupplyInfo() {
        return supplyInfo;
    }

    public List<SupplyProductBean> getSupplyProduct() {
        return supplyProduct;
    }

    public void setIs_fav(int is_fav) {
        this.is_fav = is_fav;
    }

    public void setSupplyAdvert(List<SupplyAdvertBean> supplyAdvert) {
        this.supplyAdvert = supplyAdvert;
    }

    public void setSupplyInfo(BusinessDetailBean supplyInfo) {
        this.supplyInfo = supplyInfo;
    }

    public void setSupplyProduct(List<SupplyProductBean> supplyProduct) {
        this.supplyProduct = supplyProduct;
    }
}
