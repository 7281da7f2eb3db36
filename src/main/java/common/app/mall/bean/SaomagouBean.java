/*
 * Holds a name, a title and a data string plus two int fields, u_time and w_time, all passed
 * through unchanged by plain getters and setters.
 */
package common.app.mall.bean;

public class SaomagouBean {
    public String data;
    public String name;
    public String title;
    /**
     * u_time and w_time read 0 when the source never sets them; no unit or conversion is applied
     * here.
     */
    public int u_time;
    public int w_time;

    public String getData() {
        return data;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public int getU_time() {
        return u_time;
    }

    public int getW_time() {
        return w_time;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setU_time(int u_time) {
        this.u_time = u_time;
    }

    public void setW_time(int w_time) {
        this.w_time = w_time;
    }
}
