/*
 * One page of merchant results plus a has_more flag. Each merchant entry holds its name, logo,
 * address parts, coordinates and distance as text, along with counts, a favourite flag, a domain,
 * eva and a list of its products.
 */
package com.shop.app.mall.bean;

import common.app.base.fragment.mall.model.ProductEntity;

import java.util.List;

public class BusinessBean {


    /**
     * Contains both the paging numbers and the merchant rows.
     */
    public ListBean list;
    /**
     * Kept outside the page object and read through isHas_more().
     */
    public boolean has_more;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public boolean isHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public static class ListBean {

        public int current_page;
        /**
         * per_page is a String here, while current_page and total are ints.
         */
        public String per_page;
        public int total;
        public List<DataBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public String getPer_page() {
            return per_page;
        }

        public void setPer_page(String per_page) {
            this.per_page = per_page;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A single merchant row. Its products field reuses the shared ProductEntity model.
         */
        public static class DataBean {

            public String address;
            public String approve_supply;
            public String city;
            public String county;
            /**
             * Distance, latitude and longitude are all Strings, so any numeric use needs parsing
             * first.
             */
            public String distance;
            /**
             * id and user_id are separate ints. The list item and the account behind it are not
             * the same value.
             */
            public int id;
            public String latitude;
            public String logo;
            public String longitude;
            public String name;
            public int product_num;
            public String province;
            public int sell_num;
            public String town;
            public int user_id;
            public String username;
            /**
             * An int, not a boolean. Callers compare it against numeric values.
             */
            public int isFav;
            /**
             * The merchant's products carried inside its own row. This may be null or empty.
             */
            public List<ProductEntity> products;

            public List<ProductEntity> getProducts() {
                return products;
            }

            public void setProducts(List<ProductEntity> products) {
                this.products = products;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getApprove_supply() {
                return approve_supply;
            }

            public void setApprove_supply(String approve_supply) {
                this.approve_supply = approve_supply;
            }

            public String getCity() {
                return city;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getCounty() {
                return county;
            }

            public void setCounty(String county) {
                this.county = county;
            }

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getProduct_num() {
                return product_num;
            }

            public void setProduct_num(int product_num) {
                this.product_num = product_num;
            }


            public String getProvince() {
                return province;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public int getSell_num() {
                return sell_num;
            }

            public void setSell_num(int sell_num) {
                this.sell_num = sell_num;
            }

            public String getTown() {
                return town;
            }

            public void setTown(String town) {
                this.town = town;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            /**
             * Returns domain, whose field is declared further down. Java allows using a field
             * before its declaration inside the class body.
             */
            public String getDomain() {
                return domain;
            }

            public int getIsFav() {
                return isFav;
            }

            public void setIsFav(int isFav) {
                this.isFav = isFav;
            }

            public String domain;

            public void setDomain(String domain) {
                this.domain = domain;
            }

            /**
             * Getter and setter for eva. The field is declared after its accessors.
             */
            public String getEva() {
                return eva;
            }

            public void setEva(String eva) {
                this.eva = eva;
            }

            public String eva;



        }
    }
}
