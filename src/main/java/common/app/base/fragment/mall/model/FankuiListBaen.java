/*
 * One page of a paged list: page number, page size, total count and the entries on this page, each
 * with id, content, creation time and reply state.
 */
package common.app.base.fragment.mall.model;

import java.util.List;

public class FankuiListBaen {


    public int current_page;
    public int per_page;
    public int total;
    public List<DataBean> data;


    public static class DataBean {

        public int create_time;
        public int id;
        public String content;
        public int reply_status;
        public Object reply_time;
    }
}
