/*
 * Holds a row's view type and top margin; data is assigned separately.
 */
package app.mall.viewitem;

public class ViewItemData<T> {
    public int type;
    public int topMargin;
    public T data;

    public ViewItemData(int type, int topMargin) {
        this.type = type;
        this.topMargin = topMargin;
    }
}
