/*
 * Lets a downward drag, started while the scroll position is at the top, pull a header view and
 * the content down with resistance and slide them back on release. On a press,
 * onInterceptTouchEvent records the touch point and both views' bounds. On a downward move at
 * scroll position 0 it claims the gesture. onTouchEvent then lays the views out at offsets derived
 * from the drag distance. A press reads the header's bounds, so setmHeaderView has to be called
 * before the first touch. The content is the first child.
 */
package common.app.ui.view;

import com.calberel.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class PullScrollView extends ScrollView{

	public Point downPoint = new Point();
	public Rect originalHeaderRect = new Rect();
	public Rect originalContentRect = new Rect();
	public int headerMaxHeight = 0;

	public boolean isLayoutChanged = false; //控件位置是否发生修改
	public int headerTop;
	public int headerBottom;
	public int contentTop;
	public int contentBottom;
	public View headerView;
	public View contentView;
	public boolean canPull = false; //手不放开的情况下，是否继续有效下拉
	public boolean isDragging = false;;	//当前是否处于下拉过程，默认false

	public PullScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public PullScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public final void init(Context context,AttributeSet attrs){
		setOverScrollMode(OVER_SCROLL_NEVER);

		if(attrs != null){
			TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PullScrollView);
			if(typedArray != null){
				// The drag offset is clamped to this height. A missing attribute gives -1, and
				// without attributes it stays 0; in both cases the clamped offset never exceeds 0,
				// so no pull happens.
				headerMaxHeight = (int) typedArray.getDimension(R.styleable.PullScrollView_headerHeight, -1);
				typedArray.recycle();
			}
		}
	}

	/**
	 * 当布局初始化完成
	 */
	@Override
	public void onFinishInflate() {
		if(getChildCount() > 0){
			contentView = getChildAt(0);
		}
		super.onFinishInflate();
	}

	/**
	 * 拦截
	 * @param ev
	 * @return
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		//1.判断，是否需要拦截---->当用户手不放开，下拉的过程
		if(ev.getAction() == MotionEvent.ACTION_DOWN){ //按下事件---记录当前位置
			downPoint.set((int)ev.getX(), (int)ev.getY());
			originalHeaderRect.set(headerView.getLeft(), headerView.getTop(), headerView.getRight(), headerView.getBottom());
			originalContentRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(), contentView.getBottom());
			isLayoutChanged = false; //当前位置还没有发生移动
			// canPull is only set here and cleared on ACTION_UP, so a pull can only come from a
			// press made at the top.
			if(getScrollY() == 0){  //如果滚动条在顶端，可以继续下拉
				canPull = true;
			}
		}else if(ev.getAction() == MotionEvent.ACTION_MOVE){
			int offset = (int)ev.getY() - downPoint.y;  //本次滑动的偏移量
			//偏移量应该在0-headerHeight之间
			offset = offset < 0 ? 0 : (offset < headerMaxHeight ? offset : headerMaxHeight);

			// Claims a positive downward move at the top. The event is passed to onTouchEvent
			// right away, because returning true only routes later events there.
			if((offset > 0 && offset >= getScrollY()) && getScrollY() == 0){
				//如果ScrollY = 0，说明滑到顶了，此时应该允许下拉，拦截事件
				onTouchEvent(ev);//上面已经把ev拦截下来了，拦截下来的时间会传递到onTouchEvent
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	//头部在滑动的时候要有一个回弹的效果
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		boolean result = true;
		switch(ev.getAction()){
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_MOVE:
			//2.如果是拖动事件，需要进行特殊处理
			int offset = (int)ev.getY() - downPoint.y; //偏移量
			offset = offset < 0 ? 0 : (offset < headerMaxHeight ? offset : headerMaxHeight);
			if((offset > 0 && offset >=  getScrollY()) && canPull){
				//content移动一半的偏移量，header再减半
				float contentOffset = offset * 0.5f;
				float headerOffset = 0.5f * contentOffset;
				headerTop = (int) (originalHeaderRect.top + headerOffset);
				headerBottom = (int) (originalHeaderRect.bottom + headerOffset);
				contentTop = (int) (originalContentRect.top + contentOffset);
				contentBottom = (int) (originalContentRect.bottom + contentOffset);

				//当content的top不超过headerView的bottom时才移动
				if(contentTop <= headerBottom){
					headerView.layout(originalHeaderRect.left, headerTop,originalHeaderRect.right, headerBottom);
					contentView.layout(originalContentRect.left,contentTop,originalContentRect.right,contentBottom);

					isLayoutChanged = true;
					isDragging = true;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			//3.归一化处理
			if(isLayoutChanged){
				//出现过下拉的情况，就需要把header复位
				headerView.layout(originalHeaderRect.left, originalHeaderRect.top, originalHeaderRect.right, originalHeaderRect.bottom);
				// Both views go back to their original bounds at once. A 200 ms translate from the
				// dragged offset to zero makes them appear to slide back.
				TranslateAnimation headerAnimation = new TranslateAnimation(0, 0, headerTop - originalHeaderRect.top, 0);
				headerAnimation.setDuration(200);
				headerView.startAnimation(headerAnimation);

				contentView.layout(originalContentRect.left, originalContentRect.top, originalContentRect.right, originalContentRect.bottom);
				TranslateAnimation contentAnimation = new TranslateAnimation(0, 0, contentTop - originalContentRect.top, 0);
				contentAnimation.setDuration(200);
				contentView.startAnimation(contentAnimation);


				isLayoutChanged = false;
			}
			isDragging = false;
			canPull = false;
			break;
		}

		//当处于正在下拉过程中，不需要super执行
		if(isDragging){
			return result;
		}else{//当处于正常模式时，super执行
			result = super.onTouchEvent(ev);
			return result;
		}
	}

	public void setmHeaderView(View view) {
		this.headerView = view;
	}
}
