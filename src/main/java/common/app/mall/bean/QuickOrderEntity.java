/*
 * Holds an order id and a table name as plain strings, exposed both as public fields and through
 * getters and setters.
 */
package common.app.mall.bean;

public class QuickOrderEntity {

    public String order_id;
    public String table_name;

    public String getOrder_id() {
        return order_id;
    }

    public String getTable_name() {
        return table_name;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setTable_name(String table_name) {
        this.table_name = table_name;
    }
}
