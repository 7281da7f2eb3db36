/*
 * Holds the decoded data for one product detail view: the top-level bean gathers the product
 * record, its supplier, evaluation totals and ratings, supplier categories, browsing history,
 * recommended products and extra display fields, each in its own nested static class. The
 * @SerializedName annotations show that Gson fills these public fields from JSON keys, and callers
 * then read them through the getters. Most accessors pass the field straight through. A few
 * normalize on read: they replace null with a default, strip a trailing ".0" from ids, report a
 * zero rating as 5, or shorten large sales counts. Several of those getters write the normalized
 * value back into the public field, so after the first getter call a direct field read sees the
 * changed value.
 */
package com.shop.app.mall.bean;

import com.google.gson.annotations.SerializedName;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * Root object of one detail response. Every member is a public field with a matching getter and
 * setter, and getPromotion is the only top-level accessor with behavior of its own.
 */
public class ProductDetailBean {

    /**
     * Evaluation tally for this product; it stays null when the key is absent, because its getter
     * has no fallback.
     */
    public productEvaSumBean productEvaSum;
    /**
     * May still be null after decoding; read it through getPromotion, which substitutes an empty
     * bean instead of returning null.
     */
    public PromotionBean promotion;
    /**
     * Extra labeled entries for display; each element is a ShowfieldBean, and the list is null
     * when the key is missing.
     */
    public List<ShowfieldBean> showfield;
    /**
     * Held as an int flag rather than a boolean; if the key is missing, the field keeps the Java
     * default of 0.
     */
    public int isFavorite;
    public String sendAddress;
    public String supplyQrcode;
    /**
     * List of evaluation entries whose element type is declared elsewhere; it is kept apart from
     * the count summary in productEvaSum.
     */
    public List<ProductCommandBean> productEvaluation;
    public String recAddress;
    /**
     * Declared with a wildcard, so callers get no element type and must check or cast each item
     * before use.
     */
    public List<?> productOrderList;
    /**
     * productNumAll and productNumNew are plain ints that default to 0 when absent; the code does
     * not check them against each other.
     */
    public int productNumAll;
    public int productNumNew;
    public String productQrcode;
    /**
     * Kept as one String; any list structure inside it has to be parsed by the caller.
     */
    public String menu_cate_list;
    /**
     * Favorite count for the product; favNumSupply further down is the separate count for the
     * supplier, and both default to 0.
     */
    public int favNum;
    public List<String> productField;
    /**
     * Paged browsing history; see LookHistoryBean for the paging fields, which are Strings.
     */
    public LookHistoryBean lookHistory;
    public ProductInfoBean productInfo;
    public SupplyEvaluationBean supplyEvaluation;
    /**
     * Holds a list form alongside the single recAddress String; the two fields are set
     * independently and the code does not keep them in sync.
     */
    public List<String> recAddressAry;
    public SupplyInfoBean supplyInfo;
    /**
     * Categories of the supplier, in the order they appear in the JSON array.
     */
    public List<SupplyCategoryBean> supplyCategory;
    /**
     * A paged list of recommended products with the same layout as lookHistory but a different
     * item type.
     */
    public RecommendProductBean recommendProduct;
    public int favNumSupply;

    /**
     * Accessors here return the stored reference itself, so a null field reaches the caller as
     * null, and any change a caller makes to a returned list shows up in this bean.
     */
    public int getFavNum() {
        return favNum;
    }

    public int getFavNumSupply() {
        return favNumSupply;
    }

    public int getIsFavorite() {
        return isFavorite;
    }

    public LookHistoryBean getLookHistory() {
        return lookHistory;
    }

    public String getMenu_cate_list() {
        return menu_cate_list;
    }

    public productEvaSumBean getProductEvaSum() {
        return productEvaSum;
    }

    /**
     * Returns the live list, so removing or adding items through it changes this bean.
     */
    public List<ProductCommandBean> getProductEvaluation() {
        return productEvaluation;
    }

    public List<String> getProductField() {
        return productField;
    }

    public ProductInfoBean getProductInfo() {
        return productInfo;
    }

    public int getProductNumAll() {
        return productNumAll;
    }

    public int getProductNumNew() {
        return productNumNew;
    }

    /**
     * The wildcard element type carries through, so callers receive items of unknown type.
     */
    public List<?> getProductOrderList() {
        return productOrderList;
    }

    public String getProductQrcode() {
        return productQrcode;
    }

    /**
     * When the field is null this falls back to a fresh default-constructed PromotionBean, so
     * callers can read its members without a null check.
     */
    public PromotionBean getPromotion() {
        if (promotion==null){

            // The fallback is not stored. Each call in the null case builds a new instance, so two
            // calls return different objects and changes made to the returned bean are lost; use
            // setPromotion to keep a value.
            return new PromotionBean();
        }else {

            // A non-null promotion is returned as the same reference, so edits through it persist.
            return promotion;
        }
    }

    public String getRecAddress() {
        return recAddress;
    }

    public List<String> getRecAddressAry() {
        return recAddressAry;
    }

    public RecommendProductBean getRecommendProduct() {
        return recommendProduct;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    public List<ShowfieldBean> getShowfield() {
        return showfield;
    }

    public List<SupplyCategoryBean> getSupplyCategory() {
        return supplyCategory;
    }

    public SupplyEvaluationBean getSupplyEvaluation() {
        return supplyEvaluation;
    }

    public SupplyInfoBean getSupplyInfo() {
        return supplyInfo;
    }

    public String getSupplyQrcode() {
        return supplyQrcode;
    }
    /**
     * Setters assign the argument as given, with no checks and no defensive copy; passing null
     * clears the field.
     */
    public void setFavNum(int favNum) {
        this.favNum = favNum;
    }

    public void setFavNumSupply(int favNumSupply) {
        this.favNumSupply = favNumSupply;
    }

    public void setIsFavorite(int isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setLookHistory(LookHistoryBean lookHistory) {
        this.lookHistory = lookHistory;
    }

    public void setMenu_cate_list(String menu_cate_list) {
        this.menu_cate_list = menu_cate_list;
    }

    /**
     * The parameter type keeps the nested class's lowercase name as it is declared below.
     */
    public void setProductEvaSum(productEvaSumBean productEvaSum) {
        this.productEvaSum = productEvaSum;
    }

    public void setProductEvaluation(List<ProductCommandBean> productEvaluation) {
        this.productEvaluation = productEvaluation;
    }

    public void setProductField(List<String> productField) {
        this.productField = productField;
    }

    public void setProductInfo(ProductInfoBean productInfo) {
        this.productInfo = productInfo;
    }

    public void setProductNumAll(int productNumAll) {
        this.productNumAll = productNumAll;
    }

    public void setProductNumNew(int productNumNew) {
        this.productNumNew = productNumNew;
    }

    public void setProductOrderList(List<?> productOrderList) {
        this.productOrderList = productOrderList;
    }

    public void setProductQrcode(String productQrcode) {
        this.productQrcode = productQrcode;
    }

    /**
     * Setting null here brings back the empty-bean fallback on the next getPromotion call.
     */
    public void setPromotion(PromotionBean promotion) {
        this.promotion = promotion;
    }

    public void setRecAddress(String recAddress) {
        this.recAddress = recAddress;
    }

    public void setRecAddressAry(List<String> recAddressAry) {
        this.recAddressAry = recAddressAry;
    }

    public void setRecommendProduct(RecommendProductBean recommendProduct) {
        this.recommendProduct = recommendProduct;
    }

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
    }

    public void setShowfield(List<ShowfieldBean> showfield) {
        this.showfield = showfield;
    }

    public void setSupplyCategory(List<SupplyCategoryBean> supplyCategory) {
        this.supplyCategory = supplyCategory;
    }

    public void setSupplyEvaluation(SupplyEvaluationBean supplyEvaluation) {
        this.supplyEvaluation = supplyEvaluation;
    }

    public void setSupplyInfo(SupplyInfoBean supplyInfo) {
        this.supplyInfo = supplyInfo;
    }

    public void setSupplyQrcode(String supplyQrcode) {
        this.supplyQrcode = supplyQrcode;
    }

    /**
     * Evaluation counts by grade, plus sum, img and ms_lev. Nothing in the class checks that sum
     * equals good + bad + normal, so each value is kept exactly as received.
     */
    public static class productEvaSumBean  {

        public int good;
        public int bad;
        public int normal;
        public int sum;
        public int img;
        /**
         * A double here, while the SupplyEvaluationBean member with the same name is an object
         * holding score, desc and change.
         */
        public double ms_lev;

        /**
         * All accessors in this class are plain reads and writes; int fields that are missing from
         * the JSON stay 0.
         */
        public int getGood() {
            return good;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public int getBad() {
            return bad;
        }

        public void setBad(int bad) {
            this.bad = bad;
        }

        public int getNormal() {
            return normal;
        }

        public void setNormal(int normal) {
            this.normal = normal;
        }

        public int getSum() {
            return sum;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        public int getImg() {
            return img;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public double getMs_lev() {
            return ms_lev;
        }

        public void setMs_lev(double ms_lev) {
            this.ms_lev = ms_lev;
        }
    }

    /**
     * Four supplier ratings, selected by the JSON keys ms_lev, fw_lev, wl_lev and fh_lev through
     * the field names. Each rating has its own class with identical fields, so a change to one
     * class does not reach the others.
     */
    public static class SupplyEvaluationBean {

        public MsLevBean ms_lev;
        public FwLevBean fw_lev;
        public WlLevBean wl_lev;
        public FhLevBean fh_lev;

        /**
         * Returns null when the ms_lev key was missing; there is no default object as there is in
         * getPromotion.
         */
        public MsLevBean getMs_lev() {
            return ms_lev;
        }

        public void setMs_lev(MsLevBean ms_lev) {
            this.ms_lev = ms_lev;
        }

        public FwLevBean getFw_lev() {
            return fw_lev;
        }

        public void setFw_lev(FwLevBean fw_lev) {
            this.fw_lev = fw_lev;
        }

        public WlLevBean getWl_lev() {
            return wl_lev;
        }

        public void setWl_lev(WlLevBean wl_lev) {
            this.wl_lev = wl_lev;
        }

        public FhLevBean getFh_lev() {
            return fh_lev;
        }

        public void setFh_lev(FhLevBean fh_lev) {
            this.fh_lev = fh_lev;
        }

        /**
         * Shape shared by all four rating classes: score is a double, while desc and change are
         * Strings that are not parsed, so any sign or number inside change is left to the caller.
         */
        public static class MsLevBean {

            /**
             * Defaults to 0.0 when absent, which is indistinguishable from an explicit zero score.
             */
            public double score;
            public String desc;
            public String change;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }
        }

        /**
         * Same three fields as MsLevBean, bound to the fw_lev key.
         */
        public static class FwLevBean {

            public double score;
            public String desc;
            public String change;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }
        }

        /**
         * Same three fields as MsLevBean, bound to the wl_lev key.
         */
        public static class WlLevBean {

            public double score;
            public String desc;
            public String change;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }
        }

        /**
         * Same three fields as MsLevBean, bound to the fh_lev key.
         */
        public static class FhLevBean {

            public double score;
            public String desc;
            public String change;

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getChange() {
                return change;
            }

            public void setChange(String change) {
                this.change = change;
            }
        }
    }

    /**
     * One category entry of the supplier. Ids are kept as Strings and returned unchanged; no ".0"
     * stripping is done here, unlike in SupplyInfoBean.getId.
     */
    public static class SupplyCategoryBean {
        public String category_supply_id;

        public String category_supply_name;

        /**
         * Kept as a String, like the other identifiers in these beans.
         */
        public String user_id;


        public String getCategory_supply_id() {
            return category_supply_id;
        }

        public String getCategory_supply_name() {
            return category_supply_name;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setCategory_supply_id(String category_supply_id) {
            this.category_supply_id = category_supply_id;
        }

        public void setCategory_supply_name(String category_supply_name) {
            this.category_supply_name = category_supply_name;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }
    }

    /**
     * One page of previously viewed products. current_page, per_page and total are Strings, so any
     * paging arithmetic must parse them first and deal with null or non-numeric text.
     */
    public static class LookHistoryBean {

        public String current_page;
        public String per_page;
        public String total;
        /**
         * Items of this page; null when the key is absent, and empty when the page has no entries.
         */
        public List<DataBeanX> data;

        public String getCurrent_page() {
            return current_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public String getTotal() {
            return total;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        /**
         * History item with the same fields as RecommendProductBean.DataBean, but the two are
         * distinct types. A list of one cannot be passed where the other is expected, and a field
         * added to one must be added to the other to keep them matching.
         */
        public static class DataBeanX {

            public String product_ext_id;
            public String product_id;
            public String product_name;
            public String status;
            public String product_no;
            public String user_id;
            public String image;
            public String image_thumb;
            /**
             * Prices in this item are Strings and are not defaulted; unlike
             * ProductInfoBean.getSell_price, a missing value stays null.
             */
            public String sell_price;
            public String supply_price;
            public String market_price;
            public String score;
            /**
             * The only numeric field in this item; it is a double that is 0.0 when absent, while
             * the reward values next to it are Strings.
             */
            public double coupon;
            public String reward_coupon;
            public String reward_score;
            /**
             * Carries the same @SerializedName("stock") annotation as the other product beans, but the
             * type here is String.
             */
            @SerializedName("stock")
            public String stock_virtual;
            public String is_del;
            public String is_show;
            public String recommend_type;
            public String is_cod;
            public String logistics_type;
            public String freight_id;
            public String brand_id;
            /**
             * All image references arrive in one String; splitting it into separate entries is
             * left to the caller.
             */
            public String image_list;
            public String sell_num;
            public String share_num;
            public String eva_num;
            public String look_num;
            /**
             * Time values are kept as the raw text from the JSON; no date parsing happens here.
             */
            public String c_time;
            public String u_time;
            public String w_time;
            public String c_desc;
            public String category_supply_id;
            public String spec_name;
            public String spec_value;
            public String spec_names;
            public String spec_values;
            public String product_weight;
            public String pv;
            public String keywords;
            public String username;

            /**
             * Every accessor in this class passes the field through unchanged; none of the null
             * defaults or ".0" stripping from ProductInfoBean apply here.
             */
            public String getProduct_ext_id() {
                return product_ext_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            /**
             * Can return null, unlike ProductInfoBean.getProduct_name, which substitutes "".
             */
            public String getProduct_name() {
                return product_name;
            }

            public String getStatus() {
                return status;
            }

            public String getProduct_no() {
                return product_no;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getImage() {
                return image;
            }

            public String getImage_thumb() {
                return image_thumb;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSupply_price() {
                return supply_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getScore() {
                return score;
            }


            /**
             * Returns a primitive, so a missing key reads as 0.0 rather than null.
             */
            public double getCoupon() {
                return coupon;
            }

            public String getReward_coupon() {
                return reward_coupon;
            }

            public String getReward_score() {
                return reward_score;
            }

            /**
             * Returns the stock as text, while ProductInfoBean.getStock_virtual returns an int for
             * the same JSON key.
             */
            public String getStock_virtual() {
                return stock_virtual;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getRecommend_type() {
                return recommend_type;
            }

            public String getIs_cod() {
                return is_cod;
            }

            public String getLogistics_type() {
                return logistics_type;
            }

            public String getFreight_id() {
                return freight_id;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getImage_list() {
                return image_list;
            }

            public String getSell_num() {
                return sell_num;
            }

            public String getShare_num() {
                return share_num;
            }

            public String getEva_num() {
                return eva_num;
            }

            public String getLook_num() {
                return look_num;
            }

            public String getC_time() {
                return c_time;
            }

            public String getU_time() {
                return u_time;
            }

            public String getW_time() {
                return w_time;
            }

            public String getC_desc() {
                return c_desc;
            }

            public String getCategory_supply_id() {
                return category_supply_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public String getSpec_names() {
                return spec_names;
            }

            public String getSpec_values() {
                return spec_values;
            }

            public String getProduct_weight() {
                return product_weight;
            }

            public String getPv() {
                return pv;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Setters store the argument as given and do not normalize it.
             */
            public void setProduct_ext_id(String product_ext_id) {
                this.product_ext_id = product_ext_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setProduct_no(String product_no) {
                this.product_no = product_no;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImage_thumb(String image_thumb) {
                this.image_thumb = image_thumb;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public void setSupply_price(String supply_price) {
                this.supply_price = supply_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setScore(String score) {
                this.score = score;
            }


            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public void setReward_coupon(String reward_coupon) {
                this.reward_coupon = reward_coupon;
            }

            public void setReward_score(String reward_score) {
                this.reward_score = reward_score;
            }

            public void setStock_virtual(String stock_virtual) {
                this.stock_virtual = stock_virtual;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
            }

            public void setIs_cod(String is_cod) {
                this.is_cod = is_cod;
            }

            public void setLogistics_type(String logistics_type) {
                this.logistics_type = logistics_type;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setImage_list(String image_list) {
                this.image_list = image_list;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public void setEva_num(String eva_num) {
                this.eva_num = eva_num;
            }

            public void setLook_num(String look_num) {
                this.look_num = look_num;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public void setU_time(String u_time) {
                this.u_time = u_time;
            }

            public void setW_time(String w_time) {
                this.w_time = w_time;
            }

            public void setC_desc(String c_desc) {
                this.c_desc = c_desc;
            }

            public void setCategory_supply_id(String category_supply_id) {
                this.category_supply_id = category_supply_id;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public void setSpec_names(String spec_names) {
                this.spec_names = spec_names;
            }

            public void setSpec_values(String spec_values) {
                this.spec_values = spec_values;
            }

            public void setProduct_weight(String product_weight) {
                this.product_weight = product_weight;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }

    /**
     * Supplier profile with contact and location fields; getId and getName adjust the stored
     * values, and every other accessor passes its field through.
     */
    public static class SupplyInfoBean {

        /**
         * Stored as text; getId trims a trailing ".0" from it.
         */
        public String id;

        /**
         * May arrive null; getName turns that into "" on first read.
         */
        public String name;

        public String showname;
        public String username;
        public String mobile;
        public String logo;
        /**
         * province, city, county and town are separate raw Strings; no combined address is built
         * here.
         */
        public String province;
        public String city;
        public String county;
        public String town;
        public String tel;

        /**
         * If the id ends in ".0", the last two characters are cut off and the shorter value is
         * written back; for example "4521.0" becomes "4521". A null id is returned as null.
         */
        public String getId() {
            if (id != null && id.endsWith(".0")) {
                // Because the result is stored, later direct reads of the public id field also see
                // the shortened form, and an id of exactly ".0" becomes the empty string.
                id = id.substring(0, id.length() - 2);
            }
            return id;
        }

        /**
         * Replaces a null name with "" and keeps it in the field, so later reads through the
         * getter or the field see "" until setName stores null again.
         */
        public String getName() {
            if (name == null) {

                name="";
            }
            return name;
        }

        public String getShowname() {
            return showname;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLogo() {
            return logo;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        /**
         * Setters in this class are plain assignments, whatever their position among the getters.
         */
        public void setCounty(String county) {
            this.county = county;
        }

        public String getTown() {
            return town;
        }

        public String getTel() {
            return tel;
        }

        /**
         * Stores the raw value; the ".0" trimming happens only at the next getId call.
         */
        public void setId(String id) {
            this.id = id;
        }

        /**
         * Storing null here is undone by the next getName call, which writes "" back.
         */
        public void setName(String name) {
            this.name = name;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }
    }

    /**
     * Paged recommendation list with the same String paging fields as LookHistoryBean, so the same
     * parsing caveats apply.
     */
    public static class RecommendProductBean {

        public String current_page;
        public String per_page;
        public String total;
        /**
         * Items of this page, typed as DataBean rather than DataBeanX.
         */
        public List<DataBean> data;

        public String getCurrent_page() {
            return current_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public String getTotal() {
            return total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * Recommended item; its fields and accessors match LookHistoryBean.DataBeanX one for one.
         */
        public static class DataBean {

            public String product_ext_id;
            public String product_id;
            public String product_name;
            public String status;
            public String product_no;
            public String user_id;
            public String image;
            public String image_thumb;
            /**
             * Prices are Strings here too, returned unchanged and possibly null.
             */
            public String sell_price;
            public String supply_price;
            public String market_price;
            public String score;
            /**
             * A primitive double, so it reads as 0.0 when the key is missing.
             */
            public double coupon;
            public String reward_coupon;
            public String reward_score;
            /**
             * Same @SerializedName("stock") annotation as in LookHistoryBean.DataBeanX; it is kept as a
             * String here too.
             */
            @SerializedName("stock")
            public String stock_virtual;
            public String is_del;
            public String is_show;
            public String recommend_type;
            public String is_cod;
            public String logistics_type;
            public String freight_id;
            public String brand_id;
            public String image_list;
            public String sell_num;
            public String share_num;
            public String eva_num;
            public String look_num;
            public String c_time;
            public String u_time;
            public String w_time;
            public String c_desc;
            public String category_supply_id;
            public String spec_name;
            public String spec_value;
            public String spec_names;
            public String spec_values;
            public String product_weight;
            public String pv;
            public String keywords;
            public String username;

            /**
             * Accessors in this class are plain pass-throughs with no null defaults.
             */
            public String getProduct_ext_id() {
                return product_ext_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getStatus() {
                return status;
            }

            public String getProduct_no() {
                return product_no;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getImage() {
                return image;
            }

            public String getImage_thumb() {
                return image_thumb;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSupply_price() {
                return supply_price;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getScore() {
                return score;
            }


            public double getCoupon() {
                return coupon;
            }

            public String getReward_coupon() {
                return reward_coupon;
            }

            public String getReward_score() {
                return reward_score;
            }

            /**
             * Returns the stock as text, as in DataBeanX.
             */
            public String getStock_virtual() {
                return stock_virtual;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getRecommend_type() {
                return recommend_type;
            }

            public String getIs_cod() {
                return is_cod;
            }

            public String getLogistics_type() {
                return logistics_type;
            }

            public String getFreight_id() {
                return freight_id;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getImage_list() {
                return image_list;
            }

            public String getSell_num() {
                return sell_num;
            }

            public String getShare_num() {
                return share_num;
            }

            public String getEva_num() {
                return eva_num;
            }

            public String getLook_num() {
                return look_num;
            }

            public String getC_time() {
                return c_time;
            }

            public String getU_time() {
                return u_time;
            }

            public String getW_time() {
                return w_time;
            }

            public String getC_desc() {
                return c_desc;
            }

            public String getCategory_supply_id() {
                return category_supply_id;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public String getSpec_names() {
                return spec_names;
            }

            public String getSpec_values() {
                return spec_values;
            }

            public String getProduct_weight() {
                return product_weight;
            }

            public String getPv() {
                return pv;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Setters store values as given, with no trimming or defaults.
             */
            public void setProduct_ext_id(String product_ext_id) {
                this.product_ext_id = product_ext_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setProduct_no(String product_no) {
                this.product_no = product_no;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImage_thumb(String image_thumb) {
                this.image_thumb = image_thumb;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public void setSupply_price(String supply_price) {
                this.supply_price = supply_price;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setScore(String score) {
                this.score = score;
            }


            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public void setReward_coupon(String reward_coupon) {
                this.reward_coupon = reward_coupon;
            }

            public void setReward_score(String reward_score) {
                this.reward_score = reward_score;
            }

            public void setStock_virtual(String stock_virtual) {
                this.stock_virtual = stock_virtual;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
            }

            public void setIs_cod(String is_cod) {
                this.is_cod = is_cod;
            }

            public void setLogistics_type(String logistics_type) {
                this.logistics_type = logistics_type;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setImage_list(String image_list) {
                this.image_list = image_list;
            }

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public void setEva_num(String eva_num) {
                this.eva_num = eva_num;
            }

            public void setLook_num(String look_num) {
                this.look_num = look_num;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public void setU_time(String u_time) {
                this.u_time = u_time;
            }

            public void setW_time(String w_time) {
                this.w_time = w_time;
            }

            public void setC_desc(String c_desc) {
                this.c_desc = c_desc;
            }

            public void setCategory_supply_id(String category_supply_id) {
                this.category_supply_id = category_supply_id;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public void setSpec_names(String spec_names) {
                this.spec_names = spec_names;
            }

            public void setSpec_values(String spec_values) {
                this.spec_values = spec_values;
            }

            public void setProduct_weight(String product_weight) {
                this.product_weight = product_weight;
            }

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }

    /**
     * Main record of the product being shown: prices, stock, sales and view counts, rating, media,
     * specs and wholesale settings. Several getters normalize on read and write the result back,
     * so the public fields can change after the first getter call.
     */
    public static class ProductInfoBean {

        /**
         * Both ids are Strings so that getProduct_id and getProduct_ext_id can trim a
         * decimal-looking form such as "88.0".
         */
        public String product_id;
        public String product_ext_id;
        public String user_id;
        public String product_name;
        public String product_no;
        /**
         * market, sell and supply prices are Strings; only sell_price gets a default in its
         * getter.
         */
        public String market_price;
        public String sell_price;
        public String supply_price;
        /**
         * Annotated with @SerializedName("stock"); here the value is an int, while the list item beans
         * hold it as a String.
         */
        @SerializedName("stock")
        public int stock_virtual;
        /**
         * Read through getSell_type, which can report ext_type instead of this value.
         */
        public int sell_type;
        /**
         * Stored as a long count; its getter returns a formatted String instead of the number.
         */
        public long sell_num;
        public long eva_num;
        public String image;
        public int category_id;
        /**
         * Besides its own getter, it feeds getSell_type when it equals 100.
         */
        public int ext_type;
        public String score;
        public long look_num;
        public String username;
        public String is_cod;
        public String pv;
        public String reward_coupon;
        public String reward_score;
        /**
         * A double that reads as 0.0 when absent, while the reward values are Strings.
         */
        public double coupon;
        /**
         * A float whose getter reports 0 as 5.
         */
        public float eva;
        public String image_list;
        public String product_weight;
        /**
         * An int flag that is 0 when the key is absent.
         */
        public int can_add_cart;
        public String logistics_desc;
        public String protection_desc;
        /**
         * Spec entries whose element type is declared elsewhere; returned as the live list.
         */
        public List<ProductSpecBean> spec;
        public String spec_info;
        public String spec_name;
        public String spec_value;
        public String wholesale_unit;
        /**
         * An int whose code values are interpreted outside this class.
         */
        public int wholesale_price_way;
        /**
         * Left null or empty when the JSON carries no symbol; getSymbol_price then supplies the
         * yuan sign.
         */
        public String symbol_price;
        public String video;
        /**
         * Annotated with @SerializedName("wholesale_config_app"), so the field name and that label
         * differ.
         */
        @SerializedName("wholesale_config_app")
        public WholesaleConfigBean wholesale_config;
        /**
         * Starts at -1 rather than 0. The class has an implicit no-arg constructor, which Gson
         * runs, so -1 remains when the JSON has no such key, while 0 means the key was present
         * with value 0.
         */
        public int purchase_limit_max = -1;

        /**
         * Plain accessors follow, up to getEva.
         */
        public int getCan_add_cart() {
            return can_add_cart;
        }

        public int getCategory_id() {
            return category_id;
        }

        public double getCoupon() {
            return coupon;
        }

        /**
         * A stored 0, which is also the value when the key is missing, is replaced by 5 and
         * written back into eva. Any nonzero value, including a negative one, is returned
         * unchanged, so a genuine zero cannot come out of this getter.
         */
        public float getEva() {
            if (eva == 0) {
                eva = 5;
            }
            return eva;
        }

        public long getEva_num() {
            return eva_num;
        }

        public int getExt_type() {
            return ext_type;
        }

        /**
         * Replaces a null image with "" and stores it, so later direct reads of the field also see
         * "".
         */
        public String getImage() {
            if (image == null) {
                image = "";
            }
            return image;
        }

        public String getImage_list() {
            return image_list;
        }

        public String getIs_cod() {
            return is_cod;
        }

        public long getLook_num() {
            return look_num;
        }

        public String getMarket_price() {
            return market_price;
        }

        /**
         * Same rule as SupplyInfoBean.getId: a trailing ".0" is cut and stored, so "88.0" becomes
         * "88", and null passes through.
         */
        public String getProduct_ext_id() {
            if (product_ext_id != null && product_ext_id.endsWith(".0")) {

                product_ext_id = product_ext_id.substring(0, product_ext_id.length() - 2);
            }
            return product_ext_id;
        }

        /**
         * Applies the same ".0" trimming to product_id and writes the shorter value back.
         */
        public String getProduct_id() {
            if (product_id != null && product_id.endsWith(".0")) {

                product_id = product_id.substring(0, product_id.length() - 2);
            }
            return product_id;
        }

        /**
         * Replaces null with "" and stores it; an empty name stays empty.
         */
        public String getProduct_name() {
            if (product_name == null) {
                product_name = "";
            }
            return product_name;
        }

        public String getProduct_no() {
            return product_no;
        }

        public String getProduct_weight() {
            return product_weight;
        }

        /**
         * Returns -1 when the key was never supplied, following the field initializer.
         */
        public int getPurchase_limit_max() {
            return purchase_limit_max;
        }


        public String getPv() {
            return pv;
        }

        public String getReward_coupon() {
            return reward_coupon;
        }

        public String getReward_score() {
            return reward_score;
        }

        public String getScore() {
            return score;
        }

        /**
         * Formats the sales count for display. Up to 10000 it returns the plain number; above that
         * it divides by 10000, rounds half-up to one decimal and appends the unit 万. For example,
         * 9999 gives "9999", 10000 gives "10000", 12345 gives "1.2万", 15550 gives "1.6万" and
         * 100000 gives "10.0万".
         */
        public String getSell_num() {
            // new BigDecimal(long) is exact, so no binary rounding enters before the division.
            BigDecimal b = new BigDecimal(sell_num);
            BigDecimal c = new BigDecimal(10000L);
            // The plain decimal form of the long is the result unless the branch below replaces
            // it.
            String sellNumStr = sell_num + "";
            // The comparison is strict, so exactly 10000 keeps the plain form. Dividing by 10000
            // always gives a terminating quotient, so divide without a rounding mode does not
            // throw here, and setScale then rounds it to one place.
            if (sell_num > 10000) {
                //大于10000，除以10000
                sellNumStr = b.divide(c).setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString() + "万";

            }

            // Returns a String, not the number; callers who need the count should read the
            // sell_num field.
            return sellNumStr;
        }

        /**
         * A null price becomes "0.0" and is written back; an empty String is not replaced.
         */
        public String getSell_price() {
            if (sell_price == null) {

                sell_price = "0.0";
            }
            return sell_price;
        }

        /**
         * Reports ext_type only when sell_type is 1 and ext_type is 100, which makes the result
         * 100. For example, sell_type 1 with ext_type 0 gives 1, and sell_type 2 with ext_type 100
         * gives 2.
         */
        public int getSell_type() {

            if (sell_type == 1 && ext_type == 100) {

                return ext_type;
            } else {
                return sell_type;
            }
        }

        /**
         * Returns the live spec list, which is null when absent.
         */
        public List<ProductSpecBean> getSpec() {
            return spec;
        }

        public String getSpec_info() {
            return spec_info;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public String getSpec_value() {
            return spec_value;
        }

        /**
         * An int here, while the list item beans return the same JSON key as a String.
         */
        public int getStock_virtual() {
            return stock_virtual;
        }

        public String getSupply_price() {
            return supply_price;
        }

        /**
         * Null or "" yields "¥". Unlike the other defaults in this class, the substitute is not
         * written back, so the field stays empty.
         */
        public String getSymbol_price() {
            if (TextUtils.isEmpty(symbol_price)) {
                return "¥";
            }
            return symbol_price;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getVideo() {
            return video;
        }

        /**
         * The JSON key for this field is "wholesale_config_app", not the field name; this returns
         * null when that key is missing.
         */
        public WholesaleConfigBean getWholesale_config() {
            return wholesale_config;
        }

        public int getWholesale_price_way() {
            return wholesale_price_way;
        }

        public String getWholesale_unit() {
            return wholesale_unit;
        }

        /**
         * Setters store the argument as is; the getters above apply their defaults again on the
         * next read.
         */
        public void setCan_add_cart(int can_add_cart) {
            this.can_add_cart = can_add_cart;
        }

        public void setCategory_id(int category_id) {
            this.category_id = category_id;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }

        /**
         * Storing 0 here comes back as 5 from the next getEva call, which also rewrites the field.
         */
        public void setEva(float eva) {
            this.eva = eva;
        }

        /**
         * Takes a long; an int argument picks the int overload further down instead, and both
         * store the same value.
         */
        public void setEva_num(long eva_num) {
            this.eva_num = eva_num;
        }

        public void setExt_type(int ext_type) {
            this.ext_type = ext_type;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImage_list(String image_list) {
            this.image_list = image_list;
        }

        public void setIs_cod(String is_cod) {
            this.is_cod = is_cod;
        }

        /**
         * Same pairing with an int overload as setEva_num.
         */
        public void setLook_num(long look_num) {
            this.look_num = look_num;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        /**
         * Stores the raw id; any ".0" is trimmed at the next getter call.
         */
        public void setProduct_ext_id(String product_ext_id) {
            this.product_ext_id = product_ext_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setProduct_no(String product_no) {
            this.product_no = product_no;
        }

        public void setProduct_weight(String product_weight) {
            this.product_weight = product_weight;
        }

        /**
         * Passing -1 restores the value the field starts with.
         */
        public void setPurchase_limit_max(int purchase_limit_max) {
            this.purchase_limit_max = purchase_limit_max;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }

        public void setReward_coupon(String reward_coupon) {
            this.reward_coupon = reward_coupon;
        }

        public void setReward_score(String reward_score) {
            this.reward_score = reward_score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        /**
         * Storing null here shows as "0.0" on the next getSell_price call.
         */
        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

        /**
         * The next getSell_type can still report ext_type if this is 1 and ext_type is 100.
         */
        public void setSell_type(int sell_type) {
            this.sell_type = sell_type;
        }

        public void setSpec(List<ProductSpecBean> spec) {
            this.spec = spec;
        }

        public void setSpec_info(String spec_info) {
            this.spec_info = spec_info;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public void setSpec_value(String spec_value) {
            this.spec_value = spec_value;
        }

        public void setStock_virtual(int stock_virtual) {
            this.stock_virtual = stock_virtual;
        }

        public void setSupply_price(String supply_price) {
            this.supply_price = supply_price;
        }

        /**
         * Storing null or "" makes getSymbol_price return "¥" again.
         */
        public void setSymbol_price(String symbol_price) {
            this.symbol_price = symbol_price;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public void setWholesale_config(WholesaleConfigBean wholesale_config) {
            this.wholesale_config = wholesale_config;
        }

        public void setWholesale_price_way(int wholesale_price_way) {
            this.wholesale_price_way = wholesale_price_way;
        }

        public void setWholesale_unit(String wholesale_unit) {
            this.wholesale_unit = wholesale_unit;
        }

        /**
         * An int argument picks this overload by exact match over the long version; the value is
         * widened to long on assignment, so both overloads leave the same field state.
         */
        public void setEva_num(int evaNum) {
            eva_num = evaNum;
        }

        /**
         * int overload of setLook_num; it widens the argument to long just like the long version.
         */
        public void setLook_num(int lookNum) {
            look_num = lookNum;
        }
    }

    /**
     * One labeled entry for display, holding name, title, value and an optional BigDecimal
     * sumprice.
     */
    public static class ShowfieldBean {

        public String name;
        public String title;
        public String value;
        /**
         * BigDecimal keeps the amount as an exact decimal; the field is null when it is not set.
         */
        public BigDecimal sumprice;

        public String getName() {
            return name;
        }

        public BigDecimal getSumprice() {
            return sumprice;
        }

        public String getTitle() {
            return title;
        }

        public String getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSumprice(BigDecimal sumprice) {
            this.sumprice = sumprice;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Declaring the two-argument constructor removes the implicit no-arg one, so this empty
         * constructor keeps a no-arg way to create the bean.
         */
        public ShowfieldBean() {

        }

        /**
         * Sets only name and title; value and sumprice stay null until their setters are called.
         */
        public ShowfieldBean(String name, String title) {
            this.name = name;
            this.title = title;
        }
    }
}
