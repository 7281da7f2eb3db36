package com.shop.app.mall.bean;

/**
 * Voucher detail: ticket, order, supplier and product sections arrive as nested objects and may
 * each be null if absent.
 */
public class QuanMaInfoBean {
    public String tname;//商家名称,
    public int is_refund;//是否可以退款 1:是 2:否
    public String orderStatus;//订单状态描述 订单状态 1：待付款 2：待发货 3：待收货 4：已收货 5：退货
    // 6：已取消 7：微商城过期
    public TicketInfo ticket;
    public OrderInfo order;
    public SupplyInfo supply;
    public ProductInfo product;

    public static class TicketInfo{
        public String ticket_no;//券码,
        /**
         * Kept as long so large timestamps fit.
         */
        public long expire_time;//券过期时间,
        public String url;//二维码,
        public long use_time;//使用时间,
        public int status;//状态 1：未使用 2：已使用 3：已过期
    }
    public static class OrderInfo{
        public String order_no;//订单号,
        public long w_time;//领取时间,
        public long pay_time;//支付时间,
        public String product_id;//产品id,
        public String product_name;//产品名称,
        public String product_image_thumb;//产品图片,
        public String buyer_mobile;//收货人手机号,
        public String user_id;//用户id,
        /**
         * The total is a string; parse it before doing any arithmetic.
         */
        public String sell_price_total;//零售价,
        public String supply_username;//商家会员账号
        public int product_num;//产品个数,
        public String username;//购买人会员账号
        public String id;//订单id，
        public String supply_id;//商家会员id
        public int status;//订单状态 1：待付款 2：待发货 3：待收货 4：已收货 5：退货 6：已取消 7：微商城已失效
        public int is_eval;//是否已评价 1：未评价 2：已评价
        public long use_time;
        public long expire_time;
    }

    public static class SupplyInfo{
        public String address;//商家地址,
        public String user_id;//商家会员id,
        public String name;//联系人名称,
        public String truename; //商家会员真实姓名,
        public String tel;//联系人电话1,
        public String province;//省id,
        public String city;//市id,
        public String town;//镇id,
        public String county;//区县id
    }

    public static class ProductInfo{
        public String product_id;//产品id,
        public String product_name;//产品名称,
        public int category_id;//分类id，
        public String sell_price;//零售价
        public String market_price;//市场价,
        public int sell_type;//产品类型 0：普货 1：保健 2：旅游 3：微名片  4：页金融 5：创客 6：微商城,
        public String image;//图片,
        public String image_thumb;//缩略图,
        public String image_list;//产品图片,
        public int eva;//评价次数，
        public String user_id;//会员id
        public int look_num;
        public int eva_num;
    }
}
