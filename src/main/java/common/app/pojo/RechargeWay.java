package common.app.pojo;

import com.google.gson.annotations.SerializedName;

import common.app.base.pojo.BaseBean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * The setters only store values and do no checks, so any field may be null.
 */
public class RechargeWay extends BaseBean {

    public String number;
    public String payWayName;
    public String type;
    public String wallet_key;
    public String wallet_type;

    public static class RechargeHistory {
        public ResultList<MoneyRechargeHistoryBean> list;
    }

    /**
     * Mirrors PayParams, but the field names differ here: nonce_str instead of noncestr, and
     * packageStr instead of packageValue.
     */
    public static class RechargeNo {
        public String appid;
        public String partnerid;
        public String prepayid;
        @SerializedName("package")
        public String packageStr;
        public String nonce_str;
        public String timestamp;
        public String sign;

        public int version;
        public String out_trade_no;
        /**
         * This annotation belongs to orderInfo below, not to the comment block. Keep it directly
         * before that field if the comment is moved.
         */
        @SerializedName("pay_str")

        /*
            {
            "id": "23",
            "type": "tx",
            "out_trade_no": "YOUR_OUT_TRADE_NO",
            "trade_no": "",
            "total_fee": "10.00",
            "gift_score": "10",
            "buyer_email": "",
            "subject": "tx",
            "body": "授权登录",
            "goods_type": "2",
            "addtime": "1540811152",
            "updatetime": "0",
            "paytime": "0",
            "pay_status": "0",
            "extra_param": "",
            "extra_param_status": "0",
            "pay_type": "1",
            "third_id": "",
            "payed_fee": "0.00",
            "is_notify": "-1",
            "appid": "YOUR_APP_ID",
            "partnerid": "YOUR_PARTNER_ID",
            "prepayid": "YOUR_PREPAY_ID",
            "package": "Sign=WXPay",
            "nonce_str": "1540811154",
            "timestamp": "15408111",
            "sign": "YOUR_SIGN",
            "pay_str": ""
        }
             */
        public String orderInfo;
    }

    public static class History {
        /*
        "id": "1",  // 充值id
                "order_nums": "4634516431", // 充值单号
                "type": "1", // 充值类型：见【充值类型列表】
                "third_no": "4300106854201612212623333535", // 第三方单号
                "amount": "1000", // 充值金额
                "discount_amount": "~1000", // 优惠后的充值金额
                "pay_fee": "1000", // 实付款的金额
                "ip": "127.0.0.1", // 用户IP
                "w_uid": "1", // 用户id
                "trade_status": "1", // 充值状态：0-未提交 1-待支付 2-处理中 3-充值成功 4-充值失败 5-审核中 6-已拒绝
                "r_method": "2", // 充值方式：见【充值方式】
                "r_status": "0", // 此充值是否已处理？0-未处理 1-已处理
                "updated_at": null, // 修改时间
                "created_at": "2016-11-07 15:10:23", // 申请时间
                "rate": "0.00000000", // 会员等级比例（选定哪种规则）
                "payment_type": 0, // 在线支付类型
                "order_status_msg": "", // 订单状态文字描述
                "order_failure_time": "0", // 订单失败具体时间描述
                "order_cancle_time": 900, // 订单取消具体时间描述，单位s
                "ip_address": "XX",    // ip地址归属地
                "third_id": 0, // 第三方网关ID
                "bank_id": 1001, // 网银时的银行卡类型id
                "source": 1, // 充值来源，1:三方，2:线下转账，3:银行卡,
         */
        public String id;
    }

    /**
     * Serializable, so it can be put into an Intent or Bundle. The key "key" is stored in the
     * field named type.
     */
    public static class PayWal implements Serializable {

        public String logo;
        public String memo;
        public String name;
        public String pay_type;
        @SerializedName("key")
        public String type;
    }

    public static class RecharRule {

        /**
         * A raw Map, so its keys and values have no type checks. Callers must cast what they read
         * from it.
         */
        public Map wallet;//三方充值 

        public List<PayWal> payList;//在线钱包列表 
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPayWayName() {
        return payWayName;
    }

    public void setPayWayName(String mPayWayName) {
        this.payWayName = mPayWayName;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getWallet_key() {
        return wallet_key;
    }

    public void setWallet_key(String wallet_key) {
        this.wallet_key = wallet_key;
    }

    public String getWallet_type() {
        return wallet_type;
    }

    public void setWallet_type(String wallet_type) {
        this.wallet_type = wallet_type;
    }
}
