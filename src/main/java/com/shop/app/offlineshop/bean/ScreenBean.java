package com.shop.app.offlineshop.bean;

import java.util.List;

/**
 * Sort options of the shop list: by distance and by other sorters.
 */
public class ScreenBean {
    public List<SorterBean> distance;
    public List<SorterBean> sorter;

    public List<SorterBean> getDistance() {
        return distance;
    }

    public List<SorterBean> getSorter() {
        return sorter;
    }

    /**
     * One sort option; ischoose is 1 for the chosen one.
     */
    public static class SorterBean {
        public String name;
        public String value;
        public int ischoose;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        public int getIschoose() {
            return ischoose;
        }

        public void setIschoose(int ischoose) {
            this.ischoose = ischoose;
        }
    }
}
