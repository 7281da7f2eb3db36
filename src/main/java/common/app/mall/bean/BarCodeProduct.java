/*
 * Holds one product record as plain fields with getters and setters, so a serializer or mapper can
 * fill and read it by property name. All members pass values through unchanged except the getters
 * for product_id and supply_id, which drop a trailing ".0" and store the trimmed value back into
 * the field. Because the fields are public, code that reads them directly sees the raw value until
 * one of those getters has run.
 */
package common.app.mall.bean;

public class BarCodeProduct {
    public String bar_code;
    public String category_name;
    public int category_sequence;
    public String description;


    public int is_del;
    public String picture;
    public String product_id;
    public String product_name;


    public String product_properties;
    public String sell_price;
    public int suport_saoma;


    public int suport_waimai;
    public String supply_id;
    public String supply_name;
    public String unit;

    public String getBar_code() {
        return bar_code;
    }

    public String getCategory_name() {
        return category_name;
    }

    public int getCategory_sequence() {
        return category_sequence;
    }

    public String getDescription() {
        return description;
    }

    public int getIs_del() {
        return is_del;
    }

    public String getPicture() {
        return picture;
    }

    /**
     * Precondition: product_id must be set, since a null value throws NullPointerException on
     * endsWith. Example: "1024.0" returns "1024" and the field now holds "1024", while "10.05" is
     * returned as is because its last two characters are "05". Each call checks the stored value
     * again, so "7.0.0" becomes "7.0" on one call and "7" on the next.
     */
    public String getProduct_id() {
        if (product_id.endsWith(".0"))
            product_id = product_id.substring(0, product_id.length() - 2);
        return product_id;
    }

    public String getProduct_name() {
        return product_name;
    }

    public String getProduct_properties() {
        return product_properties;
    }

    public String getSell_price() {
        return sell_price;
    }

    public int getSuport_saoma() {
        return suport_saoma;
    }

    public int getSuport_waimai() {
        return suport_waimai;
    }

    /**
     * Trims supply_id the same way as getProduct_id, with the same non-null precondition; "38.0"
     * becomes "38" and stays that way in the field.
     */
    public String getSupply_id() {
        if (supply_id.endsWith(".0"))
            supply_id = supply_id.substring(0, supply_id.length() - 2);
        return supply_id;
    }

    public String getSupply_name() {
        return supply_name;
    }

    public String getUnit() {
        return unit;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public void setCategory_sequence(int category_sequence) {
        this.category_sequence = category_sequence;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public void setProduct_properties(String product_properties) {
        this.product_properties = product_properties;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setSuport_saoma(int suport_saoma) {
        this.suport_saoma = suport_saoma;
    }

    public void setSuport_waimai(int suport_waimai) {
        this.suport_waimai = suport_waimai;
    }

    public void setSupply_id(String supply_id) {
        this.supply_id = supply_id;
    }

    public void setSupply_name(String supply_name) {
        this.supply_name = supply_name;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
