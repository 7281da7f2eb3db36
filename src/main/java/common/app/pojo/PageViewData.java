/*
 * Holds one chart point: a float value, a date string and an id. The constructor takes the id
 * first, then the value, then the date.
 */
package common.app.pojo;

public class PageViewData {
    public float PageViewValue;
    public String Date;
    public int id;//标识每个圆点的序号，后续用于在图表中进行联动
    /**
     * There is no no-argument constructor, so every instance must be built with all three values.
     */
    public PageViewData(int id, float pageViewValue, String date) {
        this.id = id;
        PageViewValue = pageViewValue;
        Date = date;
    }
    public String getDate() {
        return Date;
    }
    public int getId() {
        return id;
    }
    public float getPageViewValue() {
        return PageViewValue;
    }
    public void setDate(String date) {
        Date = date;
    }
    public void setId(int id) {
        this.id = id;
    }
    public void setPageViewValue(float pageViewValue) {
        PageViewValue = pageViewValue;
    }
}
