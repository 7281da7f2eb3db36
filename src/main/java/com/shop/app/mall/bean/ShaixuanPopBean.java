package com.shop.app.mall.bean;

import java.util.List;

/**
 * Filter options for the pop-up: property groups, and brands from the key brand_list.
 */
public class ShaixuanPopBean {
//    price	String	是	价格
//    sell_type	Int	是	状态 0:全部，1:普货，2:优享，3:保健
//    sale_min	Int	是	最小销售
//    cid	int		分类ID
//    q	string		关键词
//    sup_check	int		是否同意展示平台商品,1为都不同意
//    search_brand_id	int		品牌id
//    eizhu		判断是否业主
//    qu_id==0	判断是否是团队特权专区
//    product_prop	JSONArray		属性值，可多选

    public List<Prop> props;
    public List<Brand> brand_list;

    /**
     * These are inner classes rather than static ones, so each instance is bound to an outer
     * object. Gson can still fill them, but creating one by hand needs an outer instance.
     */
    public class Prop{
//        "cname": "颜色",
//                "pid": "7",
//                "cid": 6,
//                "ext_prop_values"
        public String cname;
        public String name;
        public String pid;
        public int cid;//属性id
        public List<PropValue> ext_prop_values;
        /**
         * isOpen is UI state for expanding the group and is not read from the JSON shown.
         */
        public boolean isOpen = false;
    }

    public class PropValue{
//        {
//            "isChoice": true,
//                "vid": "13",
//                "name": "魅惑红"
//        },
        public boolean isChoice = false;
        public String vid;//vid
        public String name;

    }

    public class Brand{
        /**
         * 品牌信息
         * <p>
         * "brand_name": "帖木儿",
         * "isChoice": true,
         * "brand_id": 188
         */
        public boolean isChoice = false;
        public String image;
        public String brand_name;
        public int brand_id;//品牌id

    }

}
