package common.app.pojo;

public class MoneyRechargeHistoryBean {

    /**
     * id : 34
     * money : 20.0000
     * memo : DFGDSGDFD
     * w_time : 1544589258
     * type : freeze
     * status : 0
     * payment : 一般会员
     */

    public String id;
    /**
     * Money is kept as a string such as 20.0000, so no precision is lost.
     */
    public String money;
    public String memo;
    public String username;
    /**
     * w_time holds a value such as 1544589258, which is in seconds.
     */
    public long w_time;
    public String type;
    public int status;
    public String payment;
}
