/*
 * Builds a title bar from styled XML attributes. The attributes constructor reads texts, images,
 * colors and flags, inflates the bar layout into this view, looks up its child views and wires
 * their clicks. Those child views are only looked up there, so the public setters that touch them
 * expect that path to have run first. A left-button click goes to the registered listener or, when
 * none is set, finishes the hosting activity; the right image and the right text both report
 * onRightClick.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.ViewIds;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TitleBarView extends RelativeLayout {
    public RelativeLayout container;
    public View divider;
    public ImageView leftButton, rightButton;
    public TextView titleTextView;
    public TextView rightTextView;
    public String titleText;
    public Drawable rightImg, leftImg;
    public boolean leftVisible;
    public String rightTitleText;
    public Integer backgroundColor;
    public Integer titleTextColor;
    public OnTitleBarClickListener clickListener;
    public boolean transparent;

    /**
     * Must run once, before any setter. The TypedArray is consumed and recycled here, so callers
     * pass a fresh one.
     */
    public final void initAttributes(final Context context, TypedArray attrs) {
        titleText = attrs.getString(R.styleable.TitleBarView_titleText);
        rightTitleText = attrs.getString(R.styleable.TitleBarView_righttitleText);
        rightImg = attrs.getDrawable(R.styleable.TitleBarView_rightimg);
        leftImg = attrs.getDrawable(R.styleable.TitleBarView_leftimg);
        // The left button defaults to visible when the attribute is absent.
        leftVisible = attrs.getBoolean(R.styleable.TitleBarView_setleftimg, true);
        // Both colors fall back to the app's default title-bar color resources when unset.
        backgroundColor = attrs.getColor(
                R.styleable.TitleBarView_backgroundcolor,
                getResources().getColor(R.color.default_titlebar_bg_color));
        titleTextColor = attrs.getColor(
                R.styleable.TitleBarView_title_text_color,
                getResources().getColor(R.color.default_titlebar_title_color));
        transparent = attrs.getBoolean(R.styleable.TitleBarView_bg_transprent, false);
        // Recycled right after the last read, so no attribute may be read from attrs past this
        // line.
        attrs.recycle();
        // Inflating with this as root attaches the layout's children here, which the findViewById
        // lookups below rely on.
        LayoutInflater.from(context).inflate(R.layout.titlebar, this);

        divider = findViewById(ViewIds.fengexian);
        container = (RelativeLayout)findViewById(ViewIds.view);
        leftButton = (ImageView) findViewById(ViewIds.btn_titlebar_left);
        rightButton = (ImageView) findViewById(ViewIds.btn_titlebar_right);
        titleTextView = (TextView) findViewById(ViewIds.tv_titlebar_name);
        rightTextView = (TextView) findViewById(ViewIds.btn_titlebar_rights);
        // The right image and right text are shown only when their attribute was given; otherwise
        // they keep the layout's own visibility.
        if (rightImg != null) {
            setRightImgVisable(true);
        }
        if (leftImg != null) {
            leftButton.setImageDrawable(leftImg);
        }
        if (rightTitleText != null) {
            setRightTextVisable(true);
        }
        // A transparent bar also hides the divider line; an opaque one uses backgroundColor.
        if (!transparent) {
            container.setBackgroundColor(backgroundColor);
        } else {
            container.setBackgroundColor(getResources().getColor(android.R.color.transparent));
            divider.setVisibility(View.GONE);
        }

        if (titleTextColor != R.color.default_titlebar_title_color) {
            titleTextView.setTextColor(titleTextColor);
        }
        setLeftBtnVisable(leftVisible);
        titleTextView.setText(titleText);
        // Back click: the listener takes priority. With no listener and an Activity context the
        // activity is finished; any other context does nothing.
        leftButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onBackClick();
                } else { // default implement
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        });

        rightButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRightClick();
                }
            }
        });

        // The right text shares the right image's callback, so a listener cannot tell the two
        // apart.
        rightTextView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onRightClick();
                }
            }
        });
    }

    public TextView getRightTextView () {
        return rightTextView;
    }

    public void setLeftBtnVisable(boolean visable) {
        if (visable) {
            leftButton.setVisibility(View.VISIBLE);
        } else {
            leftButton.setVisibility(View.GONE);
        }

    }

    public void setOnTitleBarClickListener (OnTitleBarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Shows an image from a resource id without changing rightImg, so a later
     * setRightImgVisable(true) puts rightImg back.
     */
    public void setRightImage(int resId) {
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setImageResource(resId);
    }

    /**
     * Showing re-applies rightImg, which is null when no right image attribute was given.
     */
    public void setRightImgVisable(boolean visable) {
        if (visable) {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setImageDrawable(rightImg);
        } else {
            rightButton.setVisibility(View.GONE);
        }
    }

    /**
     * Stores the text as well, so later setRightTextVisable(true) calls keep showing it.
     */
    public void setRightText(String text) {
        rightTextView.setText(text);
        rightTitleText = text;
        setRightTextVisable(true);
    }

    public void setRightTextClickable (boolean clickable) {
        if (clickable) {
            rightTextView.setClickable(true);
        } else {
            rightTextView.setClickable(false);
        }
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    /**
     * 参数为 true 表示高亮色 false表示灰色
     * @param flag 为 true 表示高亮色 false表示灰色
     */

    public void setRightTextOnclick(boolean flag) {

        // Clickable state and color always change together, and the pressed flag follows the same
        // flag.
        if (flag) {
            rightTextView.setPressed(true);
            rightTextView.setClickable(true);
            rightTextView.setTextColor(getResources().getColor(R.color.default_titlebar_right_color));
        } else {
            rightTextView.setPressed(false);
            rightTextView.setClickable(false);
            rightTextView.setTextColor(getResources().getColor(R.color.default_text_two_color));
        }

    }

    /**
     * Showing resets the text to rightTitleText, overwriting any text set directly on the view.
     */
    public void setRightTextVisable(boolean visable) {
        if (visable) {
            rightTextView.setVisibility(View.VISIBLE);
            rightTextView.setText(rightTitleText);
        } else {
            rightTextView.setVisibility(View.GONE);
        }

    }

    public void setRightTitleBg(int resId) {
        rightTextView.setBackgroundResource(resId);
    }


    public void setText(String text) {
        titleTextView.setText(text);
    }

    /**
     * Reads no attributes and inflates nothing, so every view field stays null after this
     * constructor.
     */
    public TitleBarView(Context context) {
        super(context);
    }

    public TitleBarView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Obtains the TitleBarView styleable set, which initAttributes recycles.
        initAttributes(context ,context.obtainStyledAttributes(attrs, R.styleable.TitleBarView));
    }

    /**
     * Callbacks for the right image or text and for the back button; setting a listener replaces
     * the default finish on back.
     */
    public static interface OnTitleBarClickListener {
        public void onRightClick();
        public void onBackClick();
    }
}
