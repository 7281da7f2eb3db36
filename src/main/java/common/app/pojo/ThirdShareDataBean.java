/*
 * Share payload of public string fields plus an int count, where unset strings stay null and num
 * stays 0.
 */
package common.app.pojo;

public class ThirdShareDataBean {

    public String name;
    public int num;
    public String intro;
    public String data_id;
    public String logo;
    public String link;
    public String qrcode;
    public String content;
    public String title;
    public String data_table;
}
