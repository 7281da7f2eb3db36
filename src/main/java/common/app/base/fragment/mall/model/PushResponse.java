/*
 * Holds a reply's code, date value, info text and method name as public fields.
 */
package common.app.base.fragment.mall.model;

public class PushResponse {
    public int code;
    public long date;
    public String info;
    public String method;

}
