package common.app.pojo;

/**
 * One row of a bottom list dialog: its text and, optionally, a picture address or an icon resource.
 */
public class BottomListItemBean {
    public String title;
    public String img;
    public int iconId;

    public BottomListItemBean(String title) {
        this.title = title;
    }
}
