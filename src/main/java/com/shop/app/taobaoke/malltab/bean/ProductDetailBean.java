/*
 * Models one product-detail response as plain public fields mapped by Gson, with the root class
 * linking nested static classes for the product record, its supply info and categories, four
 * sub-ratings, a rating summary, two paged product lists (lookHistory, recommendProduct) and
 * display rows. Gson writes the fields from JSON, and callers read them through getters or
 * directly. Every accessor only reads or writes its field except four getters: ProductInfoBean's
 * getEva, getProduct_ext_id and getProduct_id, and SupplyInfoBean's getId. Each of these writes a
 * normalized value back into its field, so later direct reads or serialization depend on whether
 * it ran first.
 */
package com.shop.app.taobaoke.malltab.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Root of the response. It declares no constructor and no field initializers, so a key missing
 * from the JSON leaves object and list fields null and number fields 0. Callers must null-check
 * each nested part before walking into it; for example, getProductInfo().getProduct_id() throws
 * NullPointerException when productInfo was absent.
 */
public class ProductDetailBean {

    /**
     * Groups four sub-ratings. Each is an object of its own type holding a description, a change
     * string and a double score.
     */
    public SupplyEvaluationBean supplyEvaluation;

    public ProductInfoBean productInfo;
    /**
     * Held as one string, not a list, so any splitting into entries is left to the reader.
     */
    public String menu_cate_list;
    /**
     * Kept apart from recAddress and recAddressAry. Nothing here copies or checks one against
     * another.
     */
    public String sendAddress;
    public String productQrcode;//商品二维码

    /**
     * Display rows of name, title, value and sumprice, in whatever order the JSON array gives.
     */
    public List<ShowfieldBean> showfield;

    /**
     * One page of DataBeanX entries, with total, per_page and current_page held as strings.
     */
    public LookHistoryBean lookHistory;

    /**
     * Same paging layout as lookHistory but with DataBean entries, which are a separate type.
     */
    public RecommendProductBean recommendProduct;
    /**
     * Gson fills these ints as follows. An absent or null key leaves 0, and a whole number written
     * as 3.0 is accepted as 3. A fractional value such as 3.5 fails the whole parse with
     * JsonSyntaxException.
     */
    public int productNumAll;
    /**
     * A plain int rather than a boolean. Compare it against the exact codes the server sends,
     * remembering that an absent key also reads as 0.
     */
    public int isFavorite;
    public int productNumNew;
    /**
     * Independent of productQrcode; either may be null while the other is set.
     */
    public String supplyQrcode;

    public SupplyInfoBean supplyInfo;
    /**
     * Two separate counters. Neither setter touches the other counter or isFavorite.
     */
    public int favNum;
    public int favNumSupply;

    /**
     * Supply category entries with id, name and user_id strings. The field is null when the key is
     * absent, which callers must treat differently from an empty list.
     */
    public List<SupplyCategoryBean> supplyCategory;

    /**
     * recAddress holds one string and recAddressAry a list of strings. Each is filled from its own
     * key, so they may disagree.
     */
    public String recAddress;

    /**
     * Rating-count summary. Its fields are separate from SupplyEvaluationBean's even where a name
     * repeats, such as ms_lev.
     */
    public productEvaSumBean productEvaSum;
    /**
     * Declared with an unbounded wildcard, so Gson has no element type and reads each element as a
     * plain object. JSON objects become maps, arrays become lists, numbers become Double, and the
     * rest become String or Boolean. Callers must check each element's runtime type before
     * casting, and nothing but null can be added through this reference.
     */
    public List<?> productOrderList;

    /**
     * Evaluation entries typed as ProductCommandBean, separate from the counts in productEvaSum.
     * The list length need not equal productEvaSum.sum.
     */
    public List<ProductCommandBean> productEvaluation;
    public List<String> recAddressAry;

    /**
     * The getters from here on return the stored reference with no copy. Changes a caller makes to
     * a returned list therefore show up in this bean.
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

    public List<ProductCommandBean> getProductEvaluation() {
        return productEvaluation;
    }

    /**
     * Returns productField, which is declared further down among the setters. Where a field sits
     * in the source does not affect Gson's mapping.
     */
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

    public List<?> getProductOrderList() {
        return productOrderList;
    }

    public String getProductQrcode() {
        return productQrcode;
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
     * Gson maps this field from the productField key like every other field, even though it sits
     * between the getters and setters.
     */
    public List<String> productField;

    /**
     * Setters assign directly with no validation. Gson does not call them, so they matter only to
     * code that builds or edits a bean by hand.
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
     * Four parallel sub-ratings. Each nested class has the same three fields but is a distinct
     * type, so a value of one cannot be assigned to a field of another even when the data is
     * identical.
     */
    public static class SupplyEvaluationBean {
        public WlLevBean wl_lev;
        public MsLevBean ms_lev;
        public FhLevBean fh_lev;
        public FwLevBean fw_lev;

        public FhLevBean getFh_lev() {
            return fh_lev;
        }

        public FwLevBean getFw_lev() {
            return fw_lev;
        }

        public MsLevBean getMs_lev() {
            return ms_lev;
        }

        public WlLevBean getWl_lev() {
            return wl_lev;
        }

        public void setFh_lev(FhLevBean fh_lev) {
            this.fh_lev = fh_lev;
        }

        public void setFw_lev(FwLevBean fw_lev) {
            this.fw_lev = fw_lev;
        }

        public void setMs_lev(MsLevBean ms_lev) {
            this.ms_lev = ms_lev;
        }

        public void setWl_lev(WlLevBean wl_lev) {
            this.wl_lev = wl_lev;
        }

        /**
         * change is a string while score is a double, so only score supports arithmetic without
         * parsing.
         */
        public static class WlLevBean {
            public String desc;
            public String change;
            /**
             * A missing score reads 0.0, which cannot be told apart from a real zero score.
             */
            public double score;

            public String getChange() {
                return change;
            }

            public String getDesc() {
                return desc;
            }

            public double getScore() {
                return score;
            }

            public void setChange(String change) {
                this.change = change;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }

        /**
         * Same desc, change and score layout as WlLevBean, filled from the ms_lev key.
         */
        public static class MsLevBean {
            public String desc;
            public String change;
            public double score;

            public String getChange() {
                return change;
            }

            public String getDesc() {
                return desc;
            }

            public double getScore() {
                return score;
            }

            public void setChange(String change) {
                this.change = change;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }

        /**
         * Same three-field layout again, filled from the fh_lev key.
         */
        public static class FhLevBean {
            public String desc;
            public String change;
            public double score;

            public String getChange() {
                return change;
            }

            public String getDesc() {
                return desc;
            }

            public double getScore() {
                return score;
            }

            public void setChange(String change) {
                this.change = change;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }

        /**
         * Same three-field layout again, filled from the fw_lev key.
         */
        public static class FwLevBean {
            public String desc;
            public String change;
            public double score;

            public String getChange() {
                return change;
            }

            public String getDesc() {
                return desc;
            }

            public double getScore() {
                return score;
            }

            public void setChange(String change) {
                this.change = change;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public void setScore(double score) {
                this.score = score;
            }
        }
    }

    /**
     * The product record itself. Prices, score, pv and the reward values arrive as strings, while
     * eva_num, stock_virtual, sell_type and wholesale_price_way are ints. look_num is a long, eva
     * a float and coupon a double, so each must be read with its own type.
     */
    public static class ProductInfoBean {
        /**
         * Gson fills this field from the wholesale_config_app key, not wholesale_config. A JSON
         * key named wholesale_config is ignored, and serializing writes the value back under
         * wholesale_config_app.
         */
        @SerializedName("wholesale_config_app")
        public WholesaleConfigBean wholesale_config;

        public WholesaleConfigBean getWholesale_config() {
            return wholesale_config;
        }

        /**
         * spec holds structured entries, while spec_info, spec_name and spec_value are separate
         * raw strings. Nothing here builds one from another.
         */
        public List<ProductSpecBean> spec;
        public int eva_num;
        public String product_no;
        public String spec_info;
        public String product_name;
        public String product_ext_id;
        public String product_id;
        /**
         * Filled from the JSON key stock; the Java name stock_virtual is never looked up. Renaming
         * the field leaves parsing unchanged, but editing the annotation does not.
         */
        @SerializedName("stock")
        public int stock_virtual;
        /**
         * score is a string here, unlike the double scores of the sub-ratings.
         */
        public String score;
        public String is_cod;
        /**
         * An int code with no named constants here. Both an absent key and a real 0 read as 0.
         */
        public int wholesale_price_way;
        public String spec_value;
        public String spec_name;
        public String category_id;
        public String reward_score;
        public String image;
        public String image_list;
        /**
         * A long here, whereas the list entries (DataBeanX and DataBean) keep look_num as a
         * string.
         */
        public long look_num;
        public String user_id;
        public String wholesale_unit;

        public String pv;
        public String username;
        public String product_weight;
        /**
         * Prices are strings, so compare them only after parsing. As strings, "10.00" sorts before
         * "9.90" because '1' is less than '9'.
         */
        public String market_price;
        public String sell_price;
        public int sell_type;
        /**
         * Raw rating as a float. Read it through getEva to get the defaulting applied there.
         */
        public float eva;
        public String supply_price;
        /**
         * coupon is a double while reward_coupon is a string; a missing coupon reads 0.0.
         */
        public double coupon;
        public String reward_coupon;


        public String getCategory_id() {
            return category_id;
        }

        public double getCoupon() {
            return coupon;
        }

        public float getEva() {
            // an unset rating defaults to five stars
            if (eva == 0) {
                // The getter writes the default into the field instead of just returning it. Once
                // it has run, direct reads of eva and any later serialization see 5.0; before that
                // they see 0.0. The test uses ==, so -0.0f also becomes 5, while NaN passes
                // through unchanged.
                eva = 5;
            }
            return eva;
        }

        public int getEva_num() {
            return eva_num;
        }

        public String getImage() {
            return image;
        }

        public String getImage_list() {
            return image_list;
        }

        public String getIs_cod() {
            return is_cod;
        }

        /**
         * Returned as a long, so a count above Integer.MAX_VALUE, such as 3000000000, is kept
         * whole.
         */
        public long getLook_num() {
            return look_num;
        }

        public String getMarket_price() {
            return market_price;
        }

        /**
         * Trims a trailing ".0" and stores the trimmed value back. "8812.0" becomes "8812", while
         * "8812" and "8.05" are returned as is. null stays null, and a value of just ".0" becomes
         * the empty string.
         */
        public String getProduct_ext_id() {
            if (product_ext_id != null) {
                if (product_ext_id.endsWith(".0")) {
                    // length() - 2 drops exactly the two suffix characters. The endsWith check
                    // above guarantees the string has at least two characters, so the end index is
                    // never negative.
                    String sub = product_ext_id.substring(0, product_ext_id.length() - 2);
                    product_ext_id = sub;
                }
            }

            return product_ext_id;
        }

        /**
         * Same trim-and-store rule as getProduct_ext_id, applied only to product_id. user_id and
         * category_id in this class are returned untouched even if they end in ".0".
         */
        public String getProduct_id() {
            if (product_id != null) {
                if (product_id.endsWith(".0")) {
                    String sub = product_id.substring(0, product_id.length() - 2);
                    product_id = sub;
                }
            }

            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getProduct_no() {
            return product_no;
        }

        public String getProduct_weight() {
            return product_weight;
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

        public String getSell_price() {
            return sell_price;
        }

        public int getSell_type() {
            return sell_type;
        }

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
         * Returns the value parsed from the stock key. The getter name follows the field, not the
         * JSON.
         */
        public int getStock_virtual() {
            return stock_virtual;
        }

        public String getSupply_price() {
            return supply_price;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getUsername() {
            return username;
        }

        public int getWholesale_price_way() {
            return wholesale_price_way;
        }

        public String getWholesale_unit() {
            return wholesale_unit;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        public void setCoupon(double coupon) {
            this.coupon = coupon;
        }

        /**
         * Stores eva exactly, but getEva still turns a stored 0 into 5. So setEva(0) cannot make
         * getEva report 0.
         */
        public void setEva(float eva) {
            this.eva = eva;
        }

        public void setEva_num(int eva_num) {
            this.eva_num = eva_num;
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

        public void setLook_num(long look_num) {
            this.look_num = look_num;
        }

        public void setMarket_price(String market_price) {
            this.market_price = market_price;
        }

        /**
         * Stores the raw text. A ".0" suffix is trimmed only when getProduct_ext_id is called
         * later.
         */
        public void setProduct_ext_id(String product_ext_id) {
            this.product_ext_id = product_ext_id;
        }

        /**
         * Likewise stores product_id unchanged; getProduct_id trims on read.
         */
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

        public void setSell_price(String sell_price) {
            this.sell_price = sell_price;
        }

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

        /**
         * Writes the int field that Gson fills from the stock key.
         */
        public void setStock_virtual(int stock_virtual) {
            this.stock_virtual = stock_virtual;
        }

        public void setSupply_price(String supply_price) {
            this.supply_price = supply_price;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Sets the field that Gson reads from and writes to the wholesale_config_app key.
         */
        public void setWholesale_config(WholesaleConfigBean wholesale_config) {
            this.wholesale_config = wholesale_config;
        }

        public void setWholesale_price_way(int wholesale_price_way) {
            this.wholesale_price_way = wholesale_price_way;
        }

        public void setWholesale_unit(String wholesale_unit) {
            this.wholesale_unit = wholesale_unit;
        }


    }

    /**
     * Paged list wrapper whose three paging values are strings. Callers must parse them before
     * doing arithmetic, and Integer.parseInt throws NumberFormatException on null or non-digit
     * text.
     */
    public static class LookHistoryBean {
        /**
         * If a page count is needed, parse first. For example, total "25" with per_page "10" gives
         * (25 + 10 - 1) / 10 = 3 when rounding up.
         */
        public String total;
        public String per_page;
        public String current_page;
        /**
         * Entries of this page; null when the key is absent.
         */
        public List<DataBeanX> data;

        public String getCurrent_page() {
            return current_page;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public String getPer_page() {
            return per_page;
        }

        public String getTotal() {
            return total;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBeanX> data) {
            this.data = data;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * One entry of the lookHistory page. Every field except coupon is a string, including
         * counts such as look_num, sell_num and eva_num. Its getters do no trimming, so a
         * product_id here may still end in ".0" where ProductInfoBean.getProduct_id would strip
         * it.
         */
        public static class DataBeanX {
            public String product_id;//商品ID
            public String product_ext_id;//扩展ID
            public String product_name;//商品名称
            public String category_id;//商品分类
            public String brand_id;//品牌
            public String image;
            public String image_thumb;//缩略图
            public String image_list;//商品主图
            public String sell_price;//销售价
            public String market_price;//市场价
            /**
             * The only double in this class. An absent coupon reads 0.0, while every other absent
             * field reads null.
             */
            public double coupon;//优惠券
            public String supply_price;//供货价
            public String logistics_type;
            public String freight_id;
            public String product_no;//商品编码
            public String product_weight;//商品重量
            public String is_cod;//是否可以货到付款
            public String is_del;//是否删除
            public String is_show;//是否上架
            public String status;
            public String spec_name;
            public String spec_value;
            public String spec_names;
            public String spec_values;
            public String score;
            public String reward_score;
            public String reward_coupon;
            public String username;
            public String user_id;
            public String share_num;
            public String pv;
            /**
             * A string here but a long in ProductInfoBean. Copying between the two needs
             * Long.parseLong, which throws on non-digit text.
             */
            public String look_num;
            public String sell_num;
            public String c_desc;
            public String keywords;
            public String recommend_type;
            public String eva_num;
            public String sell_type;
            public String w_time;

            /**
             * Filled from the stock key, as in ProductInfoBean, but typed String instead of int.
             */
            @SerializedName("stock")
            public String stock_virtual;

            public String category_supply_id;
            public String c_time;
            public String u_time;

            public String getBrand_id() {
                return brand_id;
            }

            public String getC_desc() {
                return c_desc;
            }

            public String getC_time() {
                return c_time;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_supply_id() {
                return category_supply_id;
            }

            public double getCoupon() {
                return coupon;
            }

            public String getEva_num() {
                return eva_num;
            }

            public String getFreight_id() {
                return freight_id;
            }

            public String getImage() {
                return image;
            }

            public String getImage_list() {
                return image_list;
            }

            public String getImage_thumb() {
                return image_thumb;
            }

            public String getIs_cod() {
                return is_cod;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getLogistics_type() {
                return logistics_type;
            }

            public String getLook_num() {
                return look_num;
            }

            public String getMarket_price() {
                return market_price;
            }

            /**
             * Returns the stored text as is, with no ".0" trimming.
             */
            public String getProduct_ext_id() {
                return product_ext_id;
            }

            /**
             * Unlike ProductInfoBean.getProduct_id, this does no trimming. Comparing this id with
             * one from that getter can fail, for example "12.0" against "12".
             */
            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_no() {
                return product_no;
            }

            public String getProduct_weight() {
                return product_weight;
            }

            public String getPv() {
                return pv;
            }

            public String getRecommend_type() {
                return recommend_type;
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

            public String getSell_num() {
                return sell_num;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSell_type() {
                return sell_type;
            }

            public String getShare_num() {
                return share_num;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getSpec_names() {
                return spec_names;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public String getSpec_values() {
                return spec_values;
            }

            public String getStatus() {
                return status;
            }

            /**
             * Returns the string parsed from the stock key.
             */
            public String getStock_virtual() {
                return stock_virtual;
            }

            public String getSupply_price() {
                return supply_price;
            }

            public String getU_time() {
                return u_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getW_time() {
                return w_time;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setC_desc(String c_desc) {
                this.c_desc = c_desc;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public void setCategory_supply_id(String category_supply_id) {
                this.category_supply_id = category_supply_id;
            }

            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public void setEva_num(String eva_num) {
                this.eva_num = eva_num;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImage_list(String image_list) {
                this.image_list = image_list;
            }

            public void setImage_thumb(String image_thumb) {
                this.image_thumb = image_thumb;
            }

            public void setIs_cod(String is_cod) {
                this.is_cod = is_cod;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setLogistics_type(String logistics_type) {
                this.logistics_type = logistics_type;
            }

            public void setLook_num(String look_num) {
                this.look_num = look_num;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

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

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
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

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public void setSell_type(String sell_type) {
                this.sell_type = sell_type;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public void setSpec_names(String spec_names) {
                this.spec_names = spec_names;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public void setSpec_values(String spec_values) {
                this.spec_values = spec_values;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * 产品虚拟库存
             */
            public void setStock_virtual(String stock_virtual) {
                this.stock_virtual = stock_virtual;
            }

            public void setSupply_price(String supply_price) {
                this.supply_price = supply_price;
            }

            public void setU_time(String u_time) {
                this.u_time = u_time;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setW_time(String w_time) {
                this.w_time = w_time;
            }
        }
    }

    /**
     * Same paging layout as LookHistoryBean but a separate class whose entries are DataBean. A
     * list from one cannot be assigned to the other's data field.
     */
    public static class RecommendProductBean {
        /**
         * Strings, as in LookHistoryBean, so they must be parsed before any arithmetic.
         */
        public String total;
        public String per_page;
        public String current_page;
        public List<DataBean> data;

        public String getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public String getPer_page() {
            return per_page;
        }

        public String getTotal() {
            return total;
        }

        public void setCurrent_page(String current_page) {
            this.current_page = current_page;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        /**
         * A field-for-field copy of DataBeanX under another parent. The two are unrelated types,
         * so code handling both must be written for each or convert between them.
         */
        public static class DataBean {
            public String product_id;//商品ID
            public String product_ext_id;//扩展ID
            public String product_name;//商品名称
            public String category_id;//商品分类
            public String brand_id;//品牌
            public String image;
            public String image_thumb;//缩略图
            public String image_list;//商品主图
            public String sell_price;//销售价
            public String market_price;//市场价
            /**
             * A double, unlike its string neighbours; an absent coupon reads 0.0.
             */
            public double coupon;//优惠券
            public String supply_price;//供货价
            public String logistics_type;
            public String freight_id;
            public String product_no;//商品编码
            public String product_weight;//商品重量
            public String is_cod;//是否可以货到付款
            public String is_del;//是否删除
            public String is_show;//是否上架
            public String status;
            public String spec_name;
            public String spec_value;
            public String spec_names;
            public String spec_values;
            public String score;
            public String reward_score;
            public String reward_coupon;
            public String username;
            public String user_id;
            public String share_num;
            public String pv;
            public String look_num;
            public String sell_num;
            public String c_desc;
            public String keywords;
            public String recommend_type;
            public String eva_num;
            public String sell_type;
            public String w_time;

            /**
             * Also read from the stock key and kept as a string.
             */
            @SerializedName("stock")
            public String stock_virtual;

            public String category_supply_id;
            public String c_time;
            public String u_time;

            public String getBrand_id() {
                return brand_id;
            }

            public String getC_desc() {
                return c_desc;
            }

            public String getC_time() {
                return c_time;
            }

            public String getCategory_id() {
                return category_id;
            }

            public String getCategory_supply_id() {
                return category_supply_id;
            }

            public double getCoupon() {
                return coupon;
            }

            public String getEva_num() {
                return eva_num;
            }

            public String getFreight_id() {
                return freight_id;
            }

            public String getImage() {
                return image;
            }

            public String getImage_list() {
                return image_list;
            }

            public String getImage_thumb() {
                return image_thumb;
            }

            public String getIs_cod() {
                return is_cod;
            }

            public String getIs_del() {
                return is_del;
            }

            public String getIs_show() {
                return is_show;
            }

            public String getKeywords() {
                return keywords;
            }

            public String getLogistics_type() {
                return logistics_type;
            }

            public String getLook_num() {
                return look_num;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getProduct_ext_id() {
                return product_ext_id;
            }

            /**
             * Returned untouched, with no ".0" trimming in this class.
             */
            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_no() {
                return product_no;
            }

            public String getProduct_weight() {
                return product_weight;
            }

            public String getPv() {
                return pv;
            }

            public String getRecommend_type() {
                return recommend_type;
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

            public String getSell_num() {
                return sell_num;
            }

            public String getSell_price() {
                return sell_price;
            }

            public String getSell_type() {
                return sell_type;
            }

            public String getShare_num() {
                return share_num;
            }

            public String getSpec_name() {
                return spec_name;
            }

            public String getSpec_names() {
                return spec_names;
            }

            public String getSpec_value() {
                return spec_value;
            }

            public String getSpec_values() {
                return spec_values;
            }

            public String getStatus() {
                return status;
            }

            public String getStock_virtual() {
                return stock_virtual;
            }

            public String getSupply_price() {
                return supply_price;
            }

            public String getU_time() {
                return u_time;
            }

            public String getUser_id() {
                return user_id;
            }

            public String getUsername() {
                return username;
            }

            public String getW_time() {
                return w_time;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setC_desc(String c_desc) {
                this.c_desc = c_desc;
            }

            public void setC_time(String c_time) {
                this.c_time = c_time;
            }

            public void setCategory_id(String category_id) {
                this.category_id = category_id;
            }

            public void setCategory_supply_id(String category_supply_id) {
                this.category_supply_id = category_supply_id;
            }

            public void setCoupon(double coupon) {
                this.coupon = coupon;
            }

            public void setEva_num(String eva_num) {
                this.eva_num = eva_num;
            }

            public void setFreight_id(String freight_id) {
                this.freight_id = freight_id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setImage_list(String image_list) {
                this.image_list = image_list;
            }

            public void setImage_thumb(String image_thumb) {
                this.image_thumb = image_thumb;
            }

            public void setIs_cod(String is_cod) {
                this.is_cod = is_cod;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public void setKeywords(String keywords) {
                this.keywords = keywords;
            }

            public void setLogistics_type(String logistics_type) {
                this.logistics_type = logistics_type;
            }

            public void setLook_num(String look_num) {
                this.look_num = look_num;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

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

            public void setPv(String pv) {
                this.pv = pv;
            }

            public void setRecommend_type(String recommend_type) {
                this.recommend_type = recommend_type;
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

            public void setSell_num(String sell_num) {
                this.sell_num = sell_num;
            }

            public void setSell_price(String sell_price) {
                this.sell_price = sell_price;
            }

            public void setSell_type(String sell_type) {
                this.sell_type = sell_type;
            }

            public void setShare_num(String share_num) {
                this.share_num = share_num;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public void setSpec_names(String spec_names) {
                this.spec_names = spec_names;
            }

            public void setSpec_value(String spec_value) {
                this.spec_value = spec_value;
            }

            public void setSpec_values(String spec_values) {
                this.spec_values = spec_values;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            /**
             * 产品虚拟库存
             */
            public void setStock_virtual(String stock_virtual) {
                this.stock_virtual = stock_virtual;
            }

            public void setSupply_price(String supply_price) {
                this.supply_price = supply_price;
            }

            public void setU_time(String u_time) {
                this.u_time = u_time;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setW_time(String w_time) {
                this.w_time = w_time;
            }
        }
    }

    /**
     * Display row with name, title, value and sumprice. It can come from JSON or be built in code
     * through the two-argument constructor.
     */
    public static class ShowfieldBean {
        /**
         * Needed because declaring the two-argument constructor removes Java's implicit
         * no-argument one. It leaves every field null or 0.0 for Gson or a caller to fill.
         */
        public ShowfieldBean() {
        }

        /**
         * Sets only name and title. value stays null and sumprice stays 0.0 until they are set, so
         * a row built this way has no value.
         */
        public ShowfieldBean(String name, String title) {
            this.name = name;
            this.title = title;
        }

        public String name;
        public String title;
        public String value;
        /**
         * The row's only numeric field; a missing key reads 0.0.
         */
        public double sumprice;

        public String getName() {
            return name;
        }

        public double getSumprice() {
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

        public void setSumprice(double sumprice) {
            this.sumprice = sumprice;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * Supply record. Only getId transforms its value; the other getters return fields as stored.
     */
    public static class SupplyInfoBean {
        public String showname;
        public String name;
        public String username;
        public String logo;
        public String id;
        public String province;
        public String city;
        public String county;
        public String town;
        /**
         * tel and mobile are separate strings; either may be null while the other is set.
         */
        public String tel;
        public String mobile;

        public String getCity() {
            return city;
        }

        public String getCounty() {
            return county;
        }

        /**
         * Trims a trailing ".0" and writes the result back into id. "305.0" becomes "305", "305"
         * stays "305", and null stays null.
         */
        public String getId() {
            // ids parsed as numbers come back with a trailing ".0"
            if (id != null) {
                if (id.endsWith(".0")) {
                    // Cuts exactly two characters, which the endsWith check has just shown exist.
                    String sub = id.substring(0, id.length() - 2);
                    id = sub;
                }
            }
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

        public String getProvince() {
            return province;
        }

        public String getShowname() {
            return showname;
        }

        public String getTel() {
            return tel;
        }

        public String getTown() {
            return town;
        }

        public String getUsername() {
            return username;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCounty(String county) {
            this.county = county;
        }

        /**
         * Stores the id unchanged; trimming happens only inside getId.
         */
        public void setId(String id) {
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

        public void setProvince(String province) {
            this.province = province;
        }

        public void setShowname(String showname) {
            this.showname = showname;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTown(String town) {
            this.town = town;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * Rating summary in which good, normal, bad, img and sum are ints and ms_lev is a double.
     * Nothing ties sum to the other counts. Code that computes shares must guard sum == 0 and
     * divide as double, because int division gives 8 / 10 = 0 and 8 / 0 throws
     * ArithmeticException.
     */
    public static class productEvaSumBean {
        /**
         * Same name as SupplyEvaluationBean.ms_lev, but here it is a plain double rather than an
         * object with desc, change and score.
         */
        public double ms_lev;
        public int bad;
        public int normal;
        public int img;
        public int good;
        /**
         * Read as sent. It is never recomputed from good, normal and bad.
         */
        public int sum;

        public int getBad() {
            return bad;
        }

        public int getGood() {
            return good;
        }

        public int getImg() {
            return img;
        }

        public double getMs_lev() {
            return ms_lev;
        }

        public int getNormal() {
            return normal;
        }

        public int getSum() {
            return sum;
        }

        public void setBad(int bad) {
            this.bad = bad;
        }

        public void setGood(int good) {
            this.good = good;
        }

        public void setImg(int img) {
            this.img = img;
        }

        public void setMs_lev(double ms_lev) {
            this.ms_lev = ms_lev;
        }

        public void setNormal(int normal) {
            this.normal = normal;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }
    }

    /**
     * Supply category entry whose three fields are all strings, so compare them with equals rather
     * than ==.
     */
    public static class SupplyCategoryBean {
        /**
         * Same name and string type as category_supply_id in DataBeanX and DataBean.
         */
        public String category_supply_id;
        public String category_supply_name;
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
}
