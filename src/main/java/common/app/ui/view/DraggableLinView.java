/*
 * A LinearLayout that follows a finger drag while staying inside its parent and below the status
 * bar, then turns where it ended up into RelativeLayout margins. onTouchEvent stores raw
 * coordinates on down and passes each move's delta to moveBy, which clamps the new frame and
 * places it with layout(). On up, it reads the edges that moveBy stored and writes them as
 * margins. A drag of more than 10dp from the down point marks the gesture as moved, and then the
 * up event is consumed so no click fires. Down and up each post a StatusCode on RxBus.
 */
package common.app.ui.view;

import app.core.RxBus;
import OooO0o.OooO00o.o00Ooo.statusbar.StatusBarUtil;
import app.base.model.StatusCode;
import app.common.util.TimeFormatter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * 可以拖动的线性布局
 */
public class DraggableLinView extends LinearLayout {


    public DraggableLinView(Context context) {
        super(context);
    }

    public DraggableLinView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableLinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Cached on the first touch. parentHeight has the status bar height added, so the bottom clamp
     * and the bottom margin subtract it again.
     */
    public int parentWidth;
    public int parentHeight;
    public int lastRawX;
    public int lastRawY;
    /**
     * Edges computed by the last moveBy, read again on ACTION_UP to build the margins.
     */
    public int left;
    public int right;
    public int top;
    public int bottom;
    public int downRawX;
    public int downRawY;
    public boolean moved=false;//是否移动过了 移动了 就不执行点击事件

    /**
     * Shifts the current frame by dx and dy, then clamps the left, top, right and bottom edges in
     * that order, so a later clamp wins over an earlier one. Example: a 100px-wide view at left 3
     * moved by dx -10 gives left -7, which clamps to left 0 and right 100.
     */
    public final void moveBy(int dx, int dy){

        left = getLeft() + dx;
        bottom = getBottom() + dy;
        right = getRight() + dx;
        top = getTop() + dy;
        if (left < 0) {
            left = 0;
            right = left + getWidth();
        }
        // 处理在顶部的情况 不能盖住状态栏
        if (top < StatusBarUtil.getStatusBarHeight(getContext())){
            top = StatusBarUtil.getStatusBarHeight(getContext());
            bottom = top + getHeight();
        }

        if (right > parentWidth) {
            right = parentWidth;
            left = right - getWidth();
        }
        // The limit is parentHeight minus the status bar height, which equals the parent's own
        // height.
        if (bottom>parentHeight-StatusBarUtil.getStatusBarHeight(getContext())){
            bottom= parentHeight-StatusBarUtil.getStatusBarHeight(getContext());
            top=bottom-getHeight();
        }

        // Calling layout() directly moves the view without touching its layout params. The
        // ACTION_UP margin update is what keeps the position through the next layout pass.
        this.layout(left, top, right, bottom);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewGroup parent = (ViewGroup) this.getParent();
        // The parentWidth == 0 test makes the caching happen once. It runs again only while the
        // parent still reports zero width.
        if (parent != null && parentWidth == 0) {
            parentWidth = parent.getWidth();
            parentHeight = parent.getHeight()+ StatusBarUtil.getStatusBarHeight(getContext());
        }
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                RxBus.getInstance().post(new StatusCode(19));
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                downRawX = (int) event.getRawX();
                downRawY = (int) event.getRawY();
                moved=false;//移动状态归零
                break;
            case MotionEvent.ACTION_MOVE:
                // dx and dy are measured from the previous event and drive the movement. dmx and
                // dmy are measured from the down point and only decide whether the gesture counts
                // as a drag.
                int dx=(int) event.getRawX() - lastRawX;
                int dy=(int) event.getRawY() - lastRawY;
                int dmx=(int) event.getRawX() - downRawX;
                int dmy=(int) event.getRawY() - downRawY;
                // Jitter under 10dp in both axes leaves moved false, so a slightly shaky tap still
                // behaves as a click.
                if(Math.abs(dmx)>TimeFormatter.dp2px(getContext(),10)||Math.abs(dmy)>TimeFormatter.dp2px(getContext(),10)){
                    moved=true;//移动过了
                }
                moveBy(dx,dy);
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                postInvalidate();
                return true;
            case MotionEvent.ACTION_UP:
                RxBus.getInstance().post(new StatusCode(20));
                if(moved) {
                    //只有移动才执行下面的计算
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.getLayoutParams();
                    lp.leftMargin = left;
                    // top was clamped to at least the status bar height, so this maps it back to
                    // parent space. For example, a top equal to the status bar height gives
                    // topMargin 0.
                    lp.topMargin = top-StatusBarUtil.getStatusBarHeight(getContext());//木有状态栏的高度
                    lp.rightMargin = parentWidth - right;
                    // Because parentHeight includes the status bar, this works out to the parent's
                    // height minus bottom.
                    lp.bottomMargin = parentHeight - bottom-StatusBarUtil.getStatusBarHeight(getContext());
                    setLayoutParams(lp);
                    // Returning before super.onTouchEvent keeps the framework from treating the
                    // release as a click.
                    return true;//只有移动了才不执行点击事件
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
