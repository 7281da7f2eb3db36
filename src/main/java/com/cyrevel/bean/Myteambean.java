/*
 * Plain data holder with public fields: string totals and today's counts, an int rank, and a paged
 * list of member entries, each with an id, mobile, names, rank name, time and logo.
 */
package com.cyrevel.bean;

import java.util.List;

public class Myteambean {

    public String tihuo_small;
    public String tihuo_all;
    public String zhai_nums_all;
    public String intro_nums_all;
    public String tihuo_today;
    public String zhai_nums_today;
    public String intro_nums_today;
    public int rank;
    public ListBean list;

    /**
     * The paging counters and data arrive together; nothing here checks them against each other.
     */
    public static class ListBean {
        public int total;
        public int per_page;
        public int current_page;
        public List<DataBean> data;

        public static class DataBean {
            public int id;
            public String mobile;
            public String username;
            public String rank_name;
            public int w_time;
            public String logo;
            public String nickname;
        }
    }
}
