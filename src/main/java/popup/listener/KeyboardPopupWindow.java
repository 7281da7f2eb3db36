/*
 * Measures the soft keyboard height with a zero-width, full-height popup whose window resizes when
 * the input method opens. Each global layout of the popup's content recomputes the height from the
 * visible display frame and passes it, with the orientation, to the registered
 * OnKeyboardChangeListener. The last non-zero height for each orientation is kept in fields.
 * Callers show the popup through showIfAttached once the activity's content view has a window
 * token, and dismissAndClear drops the listener before dismissing.
 */
package popup.listener;

import com.calberel.app.R;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.view.WindowManager;
import android.widget.PopupWindow;

public class KeyboardPopupWindow extends PopupWindow {
    public View anchorView;
    public Activity activity;
    public int portraitKeyboardHeight;
    public int landscapeKeyboardHeight;
    public View contentView;
    public OnKeyboardChangeListener listener;

    public KeyboardPopupWindow(Activity activity) {
        super(activity);
        this.activity = activity;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.popupwindow,
                null, false);
        setContentView(contentView);
        // ADJUST_RESIZE lets the popup's window shrink when the keyboard opens, which moves the
        // bottom edge of the visible frame used in updateKeyboardHeight.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        anchorView = activity.findViewById(android.R.id.content);
        // Zero width keeps the popup from covering content, while the MATCH_PARENT height lets its
        // frame reach the bottom, where the keyboard appears.
        setWidth(0);
        setHeight(LayoutParams.MATCH_PARENT);
        //相当于取弹起输入法的高度
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                if(contentView==null)return;
                updateKeyboardHeight();
            }
        });
    }

    /**
     *
     * 消除对于listener的引用
     */
    public void dismissAndClear(){
        listener = null;
        dismiss();
    }

    /**
     * 当前屏幕方向
     */
    public final int getOrientation() {
        return activity.getResources().getConfiguration().orientation;
    }

    /**
     * 当键盘发生变化时，或者当前窗口有变化时，通知观察者
     * @param height 键盘高度
     * @param orientation 当前方向
     */
    public final void notifyKeyboardChanged(int height, int orientation) {
        if(listener != null) {
            listener.onKeyboardHeightChanged(height, orientation);
        }
    }

    /**
     * 根据可见区域计算键盘高度，并通知监听器。
     */
    public final void updateKeyboardHeight() {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        int orientation = getOrientation();
        // The height is the gap between the display bottom and the visible frame bottom: with
        // size.y 1920 and rect.bottom 1100 it is 820, and 0 means no keyboard.
        int keyboardHeight = size.y - rect.bottom;
        // A zero height is reported without touching the stored fields, so each orientation keeps
        // its last open-keyboard height after the keyboard closes.
        if(keyboardHeight==0) {
            notifyKeyboardChanged(0, orientation);
        } else if(orientation == Configuration.ORIENTATION_PORTRAIT) {
            portraitKeyboardHeight = keyboardHeight;
            notifyKeyboardChanged(keyboardHeight, orientation);
        } else {
            landscapeKeyboardHeight = keyboardHeight;
            notifyKeyboardChanged(keyboardHeight, orientation);
        }
    }

    /**
     * 设置键盘状态改变的监听器
     */
    public void setKeyboardListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    public void showIfAttached() {
        if(!isShowing()) {
            // Without a window token, showAtLocation cannot attach the popup, so this call does
            // nothing until the activity's content view is attached and must be made again later.
            if(anchorView.getWindowToken() != null) {
                setBackgroundDrawable(new ColorDrawable(0));
                showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
            }
        }
    }
}
