/*
 * Wraps a list of region entries, each holding province, city and county names with their codes.
 */
package common.app.mall.bean;

import java.util.List;

public class QuyuguanliSelect {

    public List<ListBean> list;

    public static class ListBean {

        public String city;
        public String city_code;
        public String county;
        public String county_code;
        public String province;
        public String province_code;

    }
}
