/*
 * Data holder with an int count, a string value and a list of entries, each with string min and
 * max bounds, an id, times, a type and remaining days.
 */
package com.cyrevel.bean;

import java.util.List;

public class ZhaipaiBeanAll {

    public int tree_num;
    public String tree_claim_val;
    public List<ZhaipaiBean> list;

    public static class ZhaipaiBean {
        public String min_num;
        public int id;
        public Object u_time;
        public int w_time;
        public int type;
        public String max_num;
        public int remain_day;
    }
}
