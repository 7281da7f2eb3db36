/*
 * Plain data holder for an item's title, URL, text content and length, exposed through public
 * fields and matching accessors.
 */
package app.model.info;

public class ItemInfo {
    public String content;
    public long length;
    public String title;
    public String url;

    /**
     * Reads the title field that setTitle writes.
     */
    public String getTitle2() {
        return this.title;
    }

    public long getLength() {
        return this.length;
    }

    public String getUrl() {
        return this.url;
    }

    public String getContent() {
        return this.content;
    }

    public void setLength(long length) {
        this.length = length;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
