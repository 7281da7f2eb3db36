/*
 * Plain data holder for one cart line: product, spec, shop, user, quantity, prices and a selection
 * flag. ZenmeLixCarImpl stores and reads it through ZenmeLixCarEntityDao. Prices and score are
 * kept as strings. Their getters replace null with "0" and write it back to the field, so the
 * first getter call changes what toString later prints. The full constructor sets everything
 * except id, product_score and choose.
 */
package common.app.mall.db;

public class ZenmeLixCarEntity {
    /**
     * 主键id
     */
    public Long id;
    /**
     * 商品编码
     */
    public String bar_code;
    /**
     * 商家id
     */
    public String shop_id;
    /**
     * 商家名字
     */
    public String shop_name;
    /**
     * 用户id
     */
    public String user_id;
    /**
     * 商品id
     */
    public String product_id;
    /**
     * 扩展id（商品规格id）
     */
    public String ext_id;
    /**
     * 扩展名称
     */
    public String ext_name;
    /**
     * 商品数量
     */
    public int num;
    /**
     * 商品名称
     */
    public String product_name;
    /**
     * 商品logo地址
     */
    public String product_logo;
    /**
     * 商品售卖价格
     */
    public String product_sellprice;
    /**
     * 商品原价格
     */
    public String product_oldprice;
    /**
     * Score as a string. It is not set by the full constructor, so it stays null until
     * setProduct_score or getProduct_score runs.
     */
    public String product_score;
    /**
     * 是否选中
     */
    public boolean choose = false;


    public String getBar_code() {
        return bar_code;
    }

    public void setBar_code(String bar_code) {
        this.bar_code = bar_code;
    }

    /**
     * Plain getter for choose.
     */
    public boolean getChoose() {
        return this.choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public String getExt_id() {
        return ext_id;
    }

    public void setExt_id(String ext_id) {
        this.ext_id = ext_id;
    }

    public String getExt_name() {
        return ext_name;
    }

    public void setExt_name(String ext_name) {
        this.ext_name = ext_name;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNum() {
        return num;
    }

    /**
     * Sets the quantity as given, with no bounds check.
     */
    public void setNum(int num) {
        this.num = num;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_logo() {
        return product_logo;
    }

    public void setProduct_logo(String product_logo) {
        this.product_logo = product_logo;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getProduct_oldprice() {
        return product_oldprice;
    }

    public void setProduct_oldprice(String product_oldprice) {
        this.product_oldprice = product_oldprice;
    }

    public String getProduct_score() {
        // On null, stores "0" in the field as well as returning it, so later reads of the field
        // see "0".
        if (product_score == null) {
            product_score = "0";
        }
        return product_score;
    }

    public void setProduct_score(String product_score) {
        this.product_score = product_score;
    }

    public String getProduct_sellprice() {
        // Same defaulting as getProduct_score. getProduct_oldprice has none and can return null.
        if (product_sellprice == null) {
            product_sellprice = "0";
        }
        return product_sellprice;
    }

    public void setProduct_sellprice(String product_sellprice) {
        this.product_sellprice = product_sellprice;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }


    @Override
    public String toString() {
        // Reads the fields directly, so null prices print as 'null' unless a defaulting getter has
        // run first.
        return "ZenmeLixCarEntity{" +
                "id=" + id +
                ", bar_code='" + bar_code + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", user_id='" + user_id + '\'' +
                ", product_id='" + product_id + '\'' +
                ", ext_id='" + ext_id + '\'' +
                ", ext_name='" + ext_name + '\'' +
                ", num=" + num +
                ", product_name='" + product_name + '\'' +
                ", product_logo='" + product_logo + '\'' +
                ", product_sellprice='" + product_sellprice + '\'' +
                ", product_oldprice='" + product_oldprice + '\'' +
                ", product_score='" + product_score + '\'' +
                ", choose=" + choose +
                '}';
    }

    /**
     * Leaves id and product_score null and choose false.
     */
    public ZenmeLixCarEntity(String bar_code, String shop_id, String shop_name, String user_id, String product_id, String ext_id, String ext_name
            , int num, String product_name, String product_logo, String product_sellprice, String product_oldprice) {
        this.bar_code = bar_code;
        this.shop_id = shop_id;
        this.shop_name = shop_name;
        this.user_id = user_id;
        this.product_id = product_id;
        this.ext_id = ext_id;
        this.ext_name = ext_name;
        this.num = num;
        this.product_name = product_name;
        this.product_logo = product_logo;
        this.product_sellprice = product_sellprice;
        this.product_oldprice = product_oldprice;
    }

    /**
     * Leaves every field at its default: null references, num 0 and choose false.
     */
    public ZenmeLixCarEntity() {
    }

}
