/*
 * Holds an article's header data, read through getters. Only the comment count, the vote flag and
 * the two vote counts have setters. The vote counts are kept as BigDecimal and handed out as ints.
 */
package common.app.pojo;

import java.math.BigDecimal;

/**
 * An article's header data: author, time, comment count and the reader's vote (is_updown, 1 up).
 */
public class ArticleInfoBean {
    public String author;
    public String avatar;
    public long w_time;
    public int remark_num;
    public int is_updown;
    public BigDecimal up_num;
    public BigDecimal down_num;

    public String getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
    }

    public long getW_time() {
        return w_time;
    }

    public int getRemark_num() {
        return remark_num;
    }

    public void setRemark_num(int remark_num) {
        this.remark_num = remark_num;
    }

    public int getIs_updown() {
        return is_updown;
    }

    public void setIs_updown(int is_updown) {
        this.is_updown = is_updown;
    }

    /**
     * A missing count reads as 0. intValue drops any fraction, so 12.9 gives 12.
     */
    public int getIntUp_num() {
        return up_num == null ? 0 : up_num.intValue();
    }

    public void setUp_num(BigDecimal up_num) {
        this.up_num = up_num;
    }

    public int getIntDown_num() {
        return down_num == null ? 0 : down_num.intValue();
    }

    public void setDown_num(BigDecimal down_num) {
        this.down_num = down_num;
    }
}
