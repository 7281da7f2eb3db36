/*
 * Callback that receives the position of a selected item.
 */
package app.mall.callbacks;

public interface OnSelectListener {
    void  onIndexSelected(int index);
}
