package com.shop.app.merchants.merchants.beans;

import java.util.List;

/**
 * Product form configuration: the choosable sell and logistics types, and for an edited product its saved values and spec prices (a JSON object).
 */
public class ReleasesPeiZhiBean {
    public List<ReleasesPeiZhiTypeBean> sell_type;
    public List<ReleasesPeiZhiTypeBean> logistics_type;
    public String edit_spec_price;
    public Product product;

    public List<ReleasesPeiZhiTypeBean> getSell_type() {
        return sell_type;
    }

    public List<ReleasesPeiZhiTypeBean> getLogistics_type() {
        return logistics_type;
    }

    public String getEdit_spec_price() {
        return edit_spec_price;
    }

    public Product getProduct() {
        return product;
    }

    /**
     * Saved values of the edited product.
     */
    public static class Product {
        public String desc;
        public String sell_type;
        public String category_supply_id;
        public String video;
        public String logistics_type;

        public String getDesc() {
            return desc;
        }

        public String getSell_type() {
            return sell_type;
        }

        public String getCategory_supply_id() {
            return category_supply_id;
        }

        public String getVideo() {
            return video;
        }

        public String getLogistics_type() {
            return logistics_type;
        }
    }
}
