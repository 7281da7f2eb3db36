/*
 * Callback giving the item position at a scroll's start, each step and end.
 */
package app.listener;

public interface CommodityActionListener {
    void onScrollStart(int startViewPosition);

    void  onScrollStep(int stepViewPosition);

    void  onScrollEnd(int endViewPosition);

}
