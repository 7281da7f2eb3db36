package common.app.pojo;

/**
 * An article the user posted: title, cover, text and summary, times, and its review state (audit:
 * 0 waiting, 1 passed, 2 refused).
 */
public class PostArticleListBean {
    public String id;
    public String title;
    public String cover;
    public String content;
    public String remark;
    public long w_time;
    public long u_time;
    public int audit;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }

    public String getContent() {
        return content;
    }

    public String getRemark() {
        return remark;
    }

    public long getW_time() {
        return w_time;
    }

    public long getU_time() {
        return u_time;
    }

    public int getAudit() {
        return audit;
    }
}
