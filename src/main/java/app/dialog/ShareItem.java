/*
 * Holds a page count and a title; pages is set only through its public field.
 */
package app.dialog;

public class ShareItem {
    public int getPages() {
        return pages;
    }

    public int pages;
    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
