package com.shop.app.offlineshop.bean;

/**
 * The shop list filter, sent as JSON: category, area and sort order.
 */
public class FilterBean {
    public Category category;
    public Area area;
    public Sorter sorter;

    public FilterBean(Category category, Area area, Sorter sorter) {
        this.category = category;
        this.area = area;
        this.sorter = sorter;
    }

    /**
     * The chosen category.
     */
    public static class Category {
        public String id;

        public Category(String id) {
            this.id = id;
        }
    }

    /**
     * The chosen area or distance.
     */
    public static class Area {
        public String value;
        public String first_name;
        public String second_name;

        public Area(String value, String first_name, String second_name) {
            this.value = value;
            this.first_name = first_name;
            this.second_name = second_name;
        }
    }

    /**
     * The chosen sort order.
     */
    public static class Sorter {
        public String type;

        public Sorter(String type) {
            this.type = type;
        }
    }
}
