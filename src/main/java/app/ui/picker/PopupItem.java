/*
 * Pairs an integer code, given at construction, with a title set later.
 */
package app.ui.picker;

/**
 * 弹出菜单数据项
 */

public class PopupItem {
    public PopupItem(int code) {
        this.code = code;
    }

    public int code;

    public void setTitle(String title) {
        this.title = title;
    }

    public String title;


}
