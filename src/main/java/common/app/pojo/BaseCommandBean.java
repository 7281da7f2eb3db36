/*
 * Holds one page of CommandEntity results together with the page number, page size and total
 * count.
 */
package common.app.pojo;

import java.util.ArrayList;
import java.util.List;

public class BaseCommandBean {
    public int current_page;
    public List<CommandEntity> data;
    public int per_page;
    public int total;

    public int getCurrent_page() {
        return current_page;
    }

    public List<CommandEntity> getData() {
        // On the first call with a null list, an empty list is created and stored, so callers can
        // iterate without a null check. Reading the public field directly can still yield null.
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

    public void setData(List<CommandEntity> data) {
        this.data = data;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
