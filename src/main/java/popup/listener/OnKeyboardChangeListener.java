package popup.listener;

/**
 * Notified when the soft keyboard height changes; zero means it is hidden.
 */
public interface OnKeyboardChangeListener {
    /**
     * 当键盘高度发生变化调用，如果高度==0，表示键盘没有显示
     * @param height 键盘高度
     * @param orientation 当前方向
     */
	public void onKeyboardHeightChanged(int height, int orientation);
}
