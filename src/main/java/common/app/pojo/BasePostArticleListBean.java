/*
 * Holds one page of PostArticleListBean items together with the current page, items per page and
 * total count.
 */
package common.app.pojo;

import java.util.ArrayList;
import java.util.List;

public class BasePostArticleListBean {
    public int current_page;
    public List<PostArticleListBean> data;
    public int per_page;
    public int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<PostArticleListBean> getData() {
        // A null list is replaced by a new empty ArrayList and kept. Later calls return that same
        // list, so items added to it persist.
        if (data == null) data = new ArrayList<>();
        return data;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setData(List<PostArticleListBean> data) {
        this.data = data;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
