/*
 * Plain data holder with public fields and no logic: a money block of three strings, an end time,
 * a price, and a paged list whose entries each carry an id, user name, type, number and time.
 */
package com.cyrevel.bean;

import java.util.List;

public class CangDanlistBean {

    public MoneyBean money;
    public int end_time;
    public String price;
    public ListBean list;

    public static class MoneyBean {
        public String remain;
        public String unrelease;
        public String uncal_num;
    }

    public static class ListBean {
        /**
         * The paging counters sit beside the page's entries; nothing in this class checks them
         * against the size of data.
         */
        public int total;
        public int per_page;
        public int current_page;
        public List<DataBean> data;

        public static class DataBean {
            public int id;
            public String username;
            public int type;
            public String number;
            public int w_time;
            public String type_name;
        }
    }
}
