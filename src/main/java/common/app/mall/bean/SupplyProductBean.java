/*
 * Names one product group by id and name and holds its ProductEntity list; StoreDetailsBean keeps
 * several such groups as supplyProduct.
 */
package common.app.mall.bean;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class SupplyProductBean {

    public String id;
    public String name;
    /**
     * product_arr is null until set, and getProduct_arr returns the stored list object itself
     * rather than a copy.
     */
    public List<ProductEntity> product_arr;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<ProductEntity> getProduct_arr() {
        return product_arr;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProduct_arr(List<ProductEntity> product_arr) {
        this.product_arr = product_arr;
    }
}
