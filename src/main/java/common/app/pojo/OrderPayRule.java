/*
 * Holds the settings used to pay for an order. Its core is a list of Conf rules, each with
 * per-wallet ConfDetail limits and PayWallet entries, alongside bank cards, pay methods and
 * several string settings. getSmsverify turns the smsvierfy string into an int, so callers get a
 * number even when the field is absent or malformed.
 */
package common.app.pojo;

import android.text.TextUtils;

import java.util.List;

/**订单支付规则*/
public class OrderPayRule {
    public String number_all;//钱包id
    public String ids;
    public List<Conf> conf_all;
    public List<BankCard.Card> banklist;

    public String smsvierfy;

    public String tname;

    public String auto_recive_day;

    public int online_only;

    public     List<RechargeWay.PayWal> pay_method;

    /**
     * Returns 0 for null, empty or non-numeric text and the parsed value otherwise. For example,
     * "1" gives 1 and "yes" gives 0.
     */
    public int getSmsverify() {
        if (TextUtils.isEmpty(smsvierfy)) return 0;
        try {
            return Integer.parseInt(smsvierfy);
        } catch (Exception e) {

        }

        return 0;
    }

    public static class Conf {
        public String name;
        public String number;
        public String title;
        public String rule_id;
        public List<ConfDetail> conf_detail;
        public int is_elect_voucher;//是否是电子代金券: 0 否 1 是
        public int is_deduct;//是否可以抵
        public List<PayWallet> wallets;
    }

    public static class ConfDetail {
        public String wallet_en;
        public String balance;
        public String limit_min;
        public String limit_max;
        public int status;
        public int is_edit;
        public String logo;
        public String ratio;
        public String wallet_cn;
    }

    /**
     * Balance, ratio, limits and input are kept as strings, so callers must parse them before any
     * arithmetic.
     */
    public static class PayWallet {
        public String balance;//余额
        public String ratio;//使用比例
        public String maxPayNum;//最大支付金额
        public String minPayNum;//最小支付金额
        public String input;//实际支付金额
        public String logo;//钱包logo
        public String name;//钱包名字
        public String type;
        public String number;//钱包编号
        public String memo;

        public int status;
        public int isEdit;
        public String editMemo;
        public String ruleId;
        public boolean isThird;//判断是否是第3方支付
        public boolean isElectVoucher;//是否是电子代金券
    }

}
