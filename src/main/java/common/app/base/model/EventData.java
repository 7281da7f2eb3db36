/*
 * Carries a tag with either a status and payload or an info message. Fields that the chosen
 * constructor leaves unset keep their default 0 or null.
 */
package common.app.base.model;

public class EventData<T> {
    public int status;
    public T data;
    public String tag;
    public String info;

    public EventData(String tag,int status, T data) {
        this.status = status;
        this.data = data;
        this.tag = tag;
    }
    public EventData(String tag,String info) {
        this.info = info;
        this.tag = tag;
    }


}
