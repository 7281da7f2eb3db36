/*
 * Lets the user drag, pinch-zoom and double-tap the picture in an ImageView by editing its image
 * matrix. On the first touch, the view switches from fit-center to matrix scaling and carries over
 * the fitted placement. From then on, each move rebuilds workingMatrix from savedMatrix, clamps
 * translation and scale against the view and drawable sizes, and applies the result. On release,
 * the picture is centred on any axis where it is smaller than the view and pulled back to the
 * edges on any axis where it is larger. The view size comes from the first global layout and is
 * zero until then.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

public class DragImageView extends ImageView {
    /**
     * 图片原有的宽度
     */
    public int drawableWidth;
    /**
     * 图片原有的高度
     */
    public int drawableHeight;


    /**
     * 拖曳的监听器.负责图片和手指的触摸的处理
     */
    public final class ImageTouchListener implements OnTouchListener {
        /**
         * mode的说明
         * 0:空闲状态
         * 1：单独点击或者双击状态
         * 2：双指放大或者缩小状态
         */
        public int mode = 0;

        //起始点按下两指之间的距离
        public float oldDist;
        //两指中心点
        public PointF midPoint;

        //起始点按下的时候的点
        public PointF lastPoint = new PointF();

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //触摸事件
            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                //单点触摸和滑动的事件松开的时候
                case MotionEvent.ACTION_UP:
                    // ACTION_UP has no break, so after the double-tap check it falls through to
                    // the release handling below. That handling reads the matrix after any
                    // double-tap zoom and snaps the picture into place.
                    setDoubleTouchEvent(event);//双击操作

                    //两指触摸，抬起手指一根的处理.根据不同的情况,需要回弹操作
                case MotionEvent.ACTION_POINTER_UP:
                    //空闲状态
                    mode = 0;
                    float[] releaseValues = new float[9];
                    workingMatrix.getValues(releaseValues);
                    //对图片操作坐标的判断
                    fixPosition(releaseValues);
                    break;

                //单点触摸点下
                case MotionEvent.ACTION_DOWN:
                    mode = 1;
                    getIntrinsicWidthHeight();
                    // The matrix is saved before centerImage switches the scale type. While the
                    // view is still in fit-center this is the fitted drawing matrix, so the first
                    // drag starts from where the picture is shown.
                    savedMatrix.set(getImageMatrix());
                    lastPoint.set(event.getX(), event.getY());
                    workingMatrix.set(savedMatrix);
                    centerImage();
                    break;
                //两指触摸
                case MotionEvent.ACTION_POINTER_DOWN:
                    // oldDist, midPoint and savedMatrix from this event are the reference for
                    // every following zoom move. When the fingers start 10px or less apart,
                    // midPoint and savedMatrix are left as they were.
                    mode = 2;
                    //获得现在两个按下的点之间的距离
                    oldDist = spacing(event);
                    //判断如果触摸的距离大于10px, 的就是进入便放大的操作
                    if (oldDist > 10f) {
                        //获取两个指头的中心点
                        midPoint = getMidPoint(event);
                        //获得当前ImageView中的矩阵
                        savedMatrix.set(getImageMatrix());
                    }
                    break;
                //手指移动
                case MotionEvent.ACTION_MOVE:
                    //单指的移动
                    if (mode == 1) {
                        //获取横坐标点和纵坐标点的距离
                        float xDistance = event.getX() - lastPoint.x;
                        Log.i("---------", xDistance + "-");
                        float yDistance = event.getY() - lastPoint.y;
                        //获得当前矩阵
                        workingMatrix.set(savedMatrix);
                        //当前数组的元素
                        float[] values = new float[9];
                        // The matrix is reset to the copy saved on down each time, because the
                        // distances are totals measured from the down point, not steps since the
                        // last move.
                        workingMatrix.getValues(values);
                        //对图片进行操作坐标的判断
                        xDistance = limitTranslateX(values, xDistance);
                        yDistance = limitTranslateY(values, yDistance);
                        Log.i("++++++", xDistance + "-");
                        // When the horizontal move is fully clamped, the parent is allowed to
                        // intercept the gesture, for example to scroll; otherwise this view keeps
                        // it.
                        if (0 == xDistance) {
                            Log.i("iiiiiiii", "-");
                            v.getParent().requestDisallowInterceptTouchEvent(false);

                        } else {
                            Log.i("ssssssss", "-");
                            v.getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        //左右上有坐标变化
                        workingMatrix.postTranslate(xDistance, yDistance);

                        setImageMatrix(workingMatrix);
                        return true;
                    //多指的移动放大和缩小
                    } else if (mode == 2) {
                        //获取两指之间的距离
                        float dist = spacing(event);
                        if (dist > 10f) {
                            //放大的倍数
                            float scale = dist / oldDist;
                            //获得当前矩阵
                            workingMatrix.set(savedMatrix);

                            float[] values = new float[9];
                            workingMatrix.getValues(values);
                            // Example: at a saved scale of 1.5, fingers twice as far apart give a
                            // factor of 2 and a total of 3, above maxScale 2. The factor becomes 2
                            // / 1.5 ≈ 1.33, so the result lands exactly on 2.
                            scale = limitScale(scale, values);

                            workingMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                        }
                    }

                    // In mode 0, or on a zoom move with fingers 10px or less apart, the unchanged
                    // working matrix is applied again.
                    setImageMatrix(workingMatrix);
                    return true;

                default:
                    setImageMatrix(workingMatrix);
                    return true;
            }
            setImageMatrix(workingMatrix);
            return true;
        }

        /**
         * 判断平移的位置是否需要复位
         *
         * @param values 图片的变化
         * @param dx     x轴上的坐标
         */
        public final float limitTranslateX(float[] values, float dx) {
            // values[0] is the x scale and values[2] the x offset. Example: a drawable 500 wide at
            // scale 2 in a 600-wide view may sit between offsets 0 and -400. From -100, a drag of
            // +150 would reach 50, so 100 is returned to stop at 0. A picture narrower than the
            // view gets no horizontal move.
            float viewwidth = viewWidth;
            float translatex = 0;
            //alpha*drawwidth < viewwidth
            if (values[0] * drawableWidth < viewwidth) {
                translatex = 0;
            }
            //b>0
            else if (values[2] + dx > 0) {
                translatex = -values[2];
            }
            //right <0
            else if (values[2] + dx < -(values[0] * drawableWidth - viewwidth)) {
                translatex = -(values[0] * drawableWidth - viewwidth) - values[2];
            }
            //不然就是left
            else {
                translatex = dx;
            }
            return translatex;

        }

        /**
         * 判断坐标是否需要复位
         *
         * @param values  图像的变化
         * @param yDistance y轴上的坐标
         */
        public final float limitTranslateY(float[] values, float yDistance) {
            // Follows the same rule as the x axis, using values[4] as the y scale and values[5] as
            // the y offset.
            float viewheight = viewHeight;
            float translatey = 0;
            if (values[4] * drawableHeight < viewheight) {
                translatey = 0;
            }
            //f > 0
            else if (values[5] + yDistance > 0) {
                translatey = -values[5];
            }
            //bottom < 0
            else if (values[5] + yDistance < -(values[4] * drawableHeight - viewheight)) {
                translatey = -(values[4] * drawableHeight - viewheight) - values[5];
            } else {
                translatey = yDistance;
            }
            return translatey;

        }


        //限制缩放的最大倍和最小数
        //oralpha*scale >= MAX_ZOOM
        public final float limitScale(float scale, float[] values) {
            // Returns a factor relative to the saved scale values[0], chosen so that the final
            // scale stays between minScale and maxScale.
            if (values[0] * scale > maxScale) {
                scale = maxScale / values[0];
            }
            //oralpha*scale < min_zoom
            else if (values[0] * scale < minScale) {
                scale = minScale / values[0];
            }
            return scale;
        }

        /**
         * 手指两点的距离
         *
         * @return 两指的距离
         */
        public final float spacing(MotionEvent event) {
            // Reads pointer indices 0 and 1, so the event must carry at least two pointers.
            float x = event.getX(1) - event.getX(0);
            float y = event.getY(1) - event.getY(0);
            return (float) Math.sqrt(x * x + y * y);
        }

        /**
         * 获取两指的中点
         */
        public final PointF getMidPoint(MotionEvent event) {
            float x = event.getX(1) + event.getX(0);
            float y = event.getY(1) + event.getY(0);
            return new PointF(x / 2, y / 2);
        }


        /**
         * 对图片进行位移的时候,坐标的处理，防止位移出现空白
         */
        public final void fixPosition(float[] values) {

            // Only the position is corrected here; the scale is kept. Example: a picture 300 high
            // with top 50 in an 800-high view moves down 200, so its top is 250 and it is centred.
            // A picture taller than the view with top 40 moves up 40 to meet the top edge.
            float mheight = drawableHeight * values[4];
            float mwidth = drawableWidth * values[0];
            float top = values[5];
            float left = values[2];
            float bottom = top + mheight;
            float right = left + mwidth;

            //移动之后的图像的高度
            if (mheight < viewHeight) {
                float new_top = (viewHeight - mheight) / 2;
                //上下左右居中
                workingMatrix.postTranslate(0, new_top - top);
            }

            //移动之后图像的宽度
            if (mwidth < viewWidth) {
                float new_left = (viewWidth - mwidth) / 2;
                workingMatrix.postTranslate(new_left - left, 0);
            }

            //图片的高度
            if (mheight >= viewHeight) {
                if (top > 0) {
                    workingMatrix.postTranslate(0, -top);
                }
                if (bottom < viewHeight) {
                    workingMatrix.postTranslate(0, viewHeight - bottom);
                }
            }
            //图片的宽度
            if (mwidth >= viewWidth) {
                if (left > 0) {
                    workingMatrix.postTranslate(-left, 0);
                }
                if (right < viewWidth) {
                    workingMatrix.postTranslate(viewWidth - right, 0);
                }
            }

        }
    }

    private void setDoubleTouchEvent(MotionEvent event) {
        float[] values = new float[9];

        workingMatrix.getValues(values);
        //判断双击事件
        long endTime, time;
        endTime = System.currentTimeMillis();
        // startTime holds the last accepted first tap. A release 250 ms or more after it starts a
        // new pair and records where it happened.
        time = endTime - startTime;
        //大于这个时间,的while攻认为是单击
        if (time >= doubleClickInterval) {
            startTime = endTime;
            startPoint = new PointF(event.getX(), event.getY());
        }
        //判断双击的操作
        else {
            // A second release inside the interval and less than 30px from the first zooms about
            // the finger. Below maxScale it jumps to maxScale (from scale 1 the factor is 2);
            // otherwise it drops to minScale.
            if (Math.abs(event.getX() - startPoint.x) < 30 && Math.abs(event.getY() - startPoint.y) < 30) {
                if (values[0] < maxScale) {
                    workingMatrix.postScale(maxScale / values[0], maxScale / values[0], event.getX(), event.getY());
                } else {
                    workingMatrix.postScale(minScale / values[0], minScale / values[0], event.getX(), event.getY());
                }
            }

        }
    }

    /**
     * workingMatrix is what gets drawn; savedMatrix is the snapshot from the last down or
     * second-finger down that moves are applied to.
     */
    public Matrix workingMatrix;
    public Matrix savedMatrix;
    public int viewWidth;
    public int viewHeight;
    /**
     * These limits apply to values[0], the absolute x scale, for both pinch and double-tap.
     */
    public float maxScale = 2.0f;
    public float minScale = 0.2f;
    public long startTime = 0;
    public PointF startPoint;
    /**
     * Milliseconds allowed between two releases for them to count as a double tap.
     */
    public int doubleClickInterval = 250;

    /**
     * 构造方法
     */
    public DragImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public DragImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragImageView(Context context) {
        super(context);
        initView();
    }

    /**
     * The drawable size is read here and again at the start of each touch, so one set later is picked up.
     */
    public final void initView() {
        //创建矩阵
        workingMatrix = new Matrix();
        savedMatrix = new Matrix();
        //设置剧中充满
        setScaleType(ScaleType.FIT_CENTER);
        //设置拖曳的监听器
        setOnTouchListener(new ImageTouchListener());
        //获取当前View的高度宽度
        getImageViewWidthHeight();
        //获得当前图片的高度和宽度
        getIntrinsicWidthHeight();
    }


    /**
     * 获取此View的宽度和高度
     */
    private void getImageViewWidthHeight() {
        ViewTreeObserver vt = getViewTreeObserver();
        vt.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself after the first layout, so later size changes are
                // not picked up.
                getViewTreeObserver().removeGlobalOnLayoutListener(this);

                viewWidth = getWidth();
                viewHeight = getHeight();
            }
        });
    }

    /**
     * 获得此View中的图片的原始宽度和高度
     */
    private void getIntrinsicWidthHeight() {
        Drawable d = getDrawable();
        //没有图片时保持为0
        if (d == null) {
            return;
        }
        //获得宽度高度
        drawableHeight = d.getIntrinsicHeight();
        drawableWidth = d.getIntrinsicWidth();
    }



    /**
     * 图片点中心点
     */

    public final void centerImage() {
        // Runs only on the first touch. Afterwards the view stays in matrix mode, which
        // setImageMatrix needs in order to control drawing.
        if (getScaleType() != ScaleType.MATRIX) {
            setScaleType(ScaleType.MATRIX);

            int dwidth = viewWidth / 2;
            int dheight = viewHeight / 2;
            //图片居中
            workingMatrix.postScale(1, 1, dwidth, dheight);
        }
    }

}
