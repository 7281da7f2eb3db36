/*
 * Supplies wheel items by index, their count, and an item's index.
 */
package app.wheel;

/**
 * wheel适配器
 */

public interface WheelAdapter<T>{

    T getItem(int index);

    int getItemCount();

    int indexOf(T item);
}
