/*
 * Holds one page exactly as the server sends it. Nothing here computes or checks total,
 * current_page, per_page or last_page against the list.
 */
package common.app.base.model.http.bean;

import java.util.List;

/**
 * 分页数据 {data:[...], total, current_page, per_page, last_page}。
 */
public class PageData<T> {
    public List<T> data;
    public int total;
    public int current_page;
    public int per_page;
    public int last_page;

    public List<T> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public int getCurrent_page() {
        return current_page;
    }
}
