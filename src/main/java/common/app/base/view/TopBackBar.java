/*
 * Title bar that inflates a layout with left, middle and right text views into itself and offers
 * chained setters for the title, the left back item and the right action. The left view starts
 * hidden and becomes visible when a left listener or left text is set, or when it is fetched. The
 * right view becomes visible when its text is set. The title and left text are styled through
 * SpanUtils using each view's current text size in pixels.
 */
package common.app.base.view;

import com.calberel.app.R;
import app.core.ViewIds;
import app.common.util.SpanUtils;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TopBackBar extends LinearLayout {
    public Context         context;
    public TextView        leftTv;
    public TextView        middleTv;
    public TextView        righterTv;
    public RelativeLayout  parentLayout;//父布局


    public TopBackBar(Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public TopBackBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public TopBackBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        // Inflating with this bar as root attaches the layout as its children, so the lookups
        // below search inside the bar.
        View view = View.inflate(context, R.layout.common_top_bar, this);
        leftTv = (TextView) view.findViewById(ViewIds.common_top_bar_left_tv);
        parentLayout = (RelativeLayout) view.findViewById(ViewIds.common_topbar_parnt);
        middleTv = (TextView) view.findViewById(ViewIds.common_top_bar_middle_tv);
        righterTv = (TextView) view.findViewById(ViewIds.common_top_bar_righter_tv);
        // The left view stays hidden until setLeftClickListener, setLeftText or getLeftTv makes it
        // visible.
        leftTv.setVisibility(GONE);
    }

    public TopBackBar setTitle(String titleStr, int colorTitle) {
        middleTv.setText(SpanUtils.applyTextStyle(titleStr, getTextSizePx(middleTv), colorTitle));
        return this;
    }

    public TopBackBar setTitleRes(int titleStrRes, int colorTitle) {
        middleTv.setText(SpanUtils.buildStyledText(context, titleStrRes, getTextSizePx(middleTv), colorTitle));
        return this;
    }

    public TopBackBar setLeftClickListener(final LeftClickListener leftClickListener) {
        setLeftDrawableListener(leftClickListener);
        return this;
    }

    public TopBackBar setLeftText(int leftTextRes, int color, LeftClickListener clickListener) {
        setLeftDrawableListener(clickListener);
        leftTv.setText(SpanUtils.buildStyledText(context, leftTextRes, getTextSizePx(leftTv), color, "normal"));
        return this;
    }

    public final void setRighterText(final int rightTextRes, final RighterClickListener righterClickListener) {
        righterTv.setVisibility(VISIBLE);
        righterTv.setText(rightTextRes);

        // When no listener is passed, any listener set earlier stays attached.
        if (righterClickListener != null) {
            righterTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    righterClickListener.onClick(v);
                }
            });
        }
    }

    public TopBackBar setRighter(int rightTextRes, RighterClickListener righterClickListener) {
        setRighterText(rightTextRes, righterClickListener);
        return this;
    }

    public final int getTextSizePx(TextView textView) {
        // Converts the float pixel size to the nearest integer; for example, 42.6 becomes 43.
        return (int) (textView.getTextSize() + 0.5f);
    }

    public void setCompoundDrawableRes(TextView textView, int resId) {
        int textSize = getTextSizePx(textView);
        Drawable left = ContextCompat.getDrawable(context, resId);
        // The icon is sized to a square as large as the text, and setCompoundDrawables draws it
        // only with these explicit bounds.
        left.setBounds(0, 0, textSize, textSize);
        textView.setCompoundDrawables(left, null, null, null);
    }

    private void setLeftDrawableListener(final LeftClickListener leftClickListener) {
        leftTv.setVisibility(VISIBLE);
        // The icon and the listeners are set only when a listener is given; otherwise the view is
        // just made visible.
        if (leftClickListener != null) {
            setCompoundDrawableRes(leftTv, R.drawable.top_left_drawable_selector);
            leftTv.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // With no left icon, touches pass through unchanged.
                    if (leftTv.getCompoundDrawables()[0] == null) {
                        return false;
                    }
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        // Any event other than UP, including DOWN and MOVE, switches the icon to
                        // top_bar_left.
                        setCompoundDrawableRes(leftTv, R.drawable.top_bar_left);
                        return false;
                    }
                    // On UP, x is compared with the view width minus the icon width; for example,
                    // a width of 200 and an icon of 40 means any x above 160 swaps in the pressed
                    // icon.
                    if (event.getX() > leftTv.getWidth() - leftTv.getCompoundDrawables()[0].getBounds().width()) {
                        setCompoundDrawableRes(leftTv, R.drawable.top_bar_left__press);
                    }
                    // Returning false lets the click listener still fire for the same gesture.
                    return false;
                }
            });
            leftTv.setOnClickListener(v -> leftClickListener.onClick(v));
        }
    }

    public TextView getLeftTv() {
        // Fetching the left view also makes it visible.
        leftTv.setVisibility(VISIBLE);
        return leftTv;
    }

    public TextView getRighter() {
        return righterTv;
    }

    public String getTitle() {
        // Returns plain text without spans, trimmed at both ends.
        return middleTv.getText().toString().trim();
    }

    public interface LeftClickListener {
        void onClick(View v);
    }

    public interface RighterClickListener {
        void onClick(View v);
    }
}
