package common.app.model.net.okhttps;

import common.app.base.model.http.config.HttpMethods;

/**
 * OkHttps 使用的地址，都在 host 下。
 */
public class Common {
    /** 图片与网页内容的基础地址 */
    public static final String IMGURl = HttpMethods.BASE_SITE;
    /** 商品描述 */
    public static final String SHANGPINMIAOSHU = HttpMethods.BASE_URL + "basic/product/Desc";
    /** 修改购物车数量 */
    public static final String EDITGOUWUCHE = HttpMethods.BASE_URL + "buyer/cart/Edit";
    /** 导航列表 */
    public static final String NAV_LIST = HttpMethods.BASE_URL + "basic/nav/Lists";
    /** 上传视频 */
    public static final String UPLOADVIDEO = HttpMethods.BASE_URL + "user/upload/Upload";
}
