/*
 * Generic page of results holding paging numbers and that page's items in data. Values are filled
 * by field name from the JSON shape shown below, and the accessors only pass them through.
 */
package common.app.pojo;

import java.util.List;

public class ResultList<T> {

    /**
     * current_page : 1
     * data : [{"day_income":"0.00000000","commission_log":10,"day_withdrawl":"0.00000000","order":3,"y_id":7,"g_id":5,"created_at":"2016-09-26 15:49:29","w_id":6,"commission_lott":7,"day_new":"0","commission_order":"0.00000000","commission_agent":"0.00000000","day_time":"2020-06-15","id":7}]
     * from : 1
     * last_page : 1
     * next_page_url : null
     * per_page : 15
     * prev_page_url : null
     * to : 1
     * total : 1
     */

    public int current_page;
    /**
     * Keys from the sample that have no field here, such as last_page and next_page_url, are
     * dropped when parsed.
     */
    public int per_page;
    public int total;

    /**
     * Stays null when the key is absent, so callers must check it before iterating.
     */
    public List<T> data;

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }

}
