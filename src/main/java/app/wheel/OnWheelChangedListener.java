/*
 * Callback receiving the index of the newly selected wheel item.
 */
package app.wheel;

/**
 * 选中监听器
 */

public interface OnWheelChangedListener {
    void onChanged(int index);
}
