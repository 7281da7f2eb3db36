/*
 * Gives a button three looks, normal, pressed and disabled, each a GradientDrawable with its own
 * fill, stroke and corner radius, joined in one StateListDrawable background, plus a text
 * ColorStateList built on the same state sets. setup reads the styleable attributes once at
 * construction. After that, each public setter changes one field and pushes it straight into the
 * matching drawable or rebuilds the text colours. onMeasure reapplies setRound, so a round
 * button's radius follows its measured height.
 */
package com.shop.app.ui.view;

import com.calberel.app.R;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class ButtonStyle extends AppCompatButton
{
    public ColorStateList textColorStateList;
    public int normalTextColor = 0;
    public int pressedTextColor = 0;
    public int unableTextColor = 0;

    public StateListDrawable stateListDrawable;
    /**
     * Filled in setup as 0 pressed, 1 focused, 2 plain enabled, 3 disabled; updateTextColors pairs
     * its colours with these sets by index.
     */
    public int[][] stateSets;
    public int animationDuration = 0;

    public GradientDrawable normalDrawable;
    public GradientDrawable pressedDrawable;
    public GradientDrawable unableDrawable;

    /**
     * Stored as a float but read in setup as a whole pixel size; when round is true, setRound
     * replaces the drawables' radius with half the measured height.
     */
    public float radius = 0;
    public boolean round;

    public float strokeDashWidth = 0;
    public float strokeDashGap = 0;

    public int normalStrokeWidth = 0;
    public int pressedStrokeWidth = 0;
    public int unableStrokeWidth = 0;

    public int normalStrokeColor = 0;
    public int pressedStrokeColor = 0;
    public int unableStrokeColor = 0;

    public int normalBackgroundColor = 0;
    public int pressedBackgroundColor = 0;
    public int unableBackgroundColor = 0;

    public ButtonStyle(Context context)
    {
        this(context, null);
    }

    public ButtonStyle(Context context, AttributeSet attrs)
    {
        this(context, attrs, R.attr.buttonStyle);
    }

    public ButtonStyle(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super (context, attrs, defStyleAttr);

        setup(attrs);
    }

    private void setup(AttributeSet attrs)
    {
        stateSets = new int[4][];

        // An existing StateListDrawable background is reused. The four states added below go after
        // its current entries, and StateListDrawable uses the first entry whose set matches.
        Drawable drawable = getBackground();
        if (null != drawable && drawable instanceof StateListDrawable)
        {
            stateListDrawable = (StateListDrawable)drawable;
        }
        else
        {
            stateListDrawable = new StateListDrawable();
        }

        normalDrawable = new GradientDrawable();
        pressedDrawable = new GradientDrawable();
        unableDrawable = new GradientDrawable();

        stateSets[0] = new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed};
        stateSets[1] = new int[]{android.R.attr.state_enabled, android.R.attr.state_focused};

        stateSets[3] = new int[]{-android.R.attr.state_enabled};
        stateSets[2] = new int[]{android.R.attr.state_enabled};

        Context context = getContext();
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.ButtonStyle);

        textColorStateList = getTextColors();

        // Each default is the button's current text colour for the same state, or the current
        // colour when the list has no match, so a button without the custom attributes keeps its
        // text colours.
        int normalColor = textColorStateList.getColorForState(stateSets[2], getCurrentTextColor());
        int pressColor = textColorStateList.getColorForState(stateSets[0], getCurrentTextColor());
        int unableColor = textColorStateList.getColorForState(stateSets[3], getCurrentTextColor());

        normalTextColor = attributes.getColor(R.styleable.ButtonStyle_normalTextColor, normalColor);
        pressedTextColor = attributes.getColor(R.styleable.ButtonStyle_pressedTextColor, pressColor);
        unableTextColor = attributes.getColor(R.styleable.ButtonStyle_unableTextColor, unableColor);

        // Needs the three text colours above; it also replaces the ColorStateList read from
        // getTextColors().
        updateTextColors();

        animationDuration = attributes.getInteger(R.styleable.ButtonStyle_animationDuration, animationDuration);

        stateListDrawable.setEnterFadeDuration(animationDuration);
        stateListDrawable.setExitFadeDuration(animationDuration);

        // The default 0 is a fully transparent colour, so a state without its own background
        // attribute draws no fill.
        normalBackgroundColor = attributes.getColor(R.styleable.ButtonStyle_normalBackgroundColor, 0);
        pressedBackgroundColor = attributes.getColor(R.styleable.ButtonStyle_pressedBackgroundColor, 0);
        unableBackgroundColor = attributes.getColor(R.styleable.ButtonStyle_unableBackgroundColor, 0);

        normalDrawable.setColor(normalBackgroundColor);
        pressedDrawable.setColor(pressedBackgroundColor);
        unableDrawable.setColor(unableBackgroundColor);

        // Rounded to whole pixels; for example a radius of 8dp at density 1.5 becomes 12.
        radius = attributes.getDimensionPixelSize(R.styleable.ButtonStyle_radius, 0);
        round = attributes.getBoolean(R.styleable.ButtonStyle_round, false);

        normalDrawable.setCornerRadius(radius);
        pressedDrawable.setCornerRadius(radius);
        unableDrawable.setCornerRadius(radius);

        // A dash width of 0 gives GradientDrawable a solid stroke; the dash length and gap are
        // shared by all three states.
        strokeDashWidth = attributes.getDimensionPixelSize(R.styleable.ButtonStyle_strokeDashWidth, 0);
        strokeDashGap = attributes.getDimensionPixelSize(R.styleable.ButtonStyle_strokeDashGap, 0);

        normalStrokeWidth = attributes.getDimensionPixelSize(R.styleable.ButtonStyle_normalStrokeWidth, 0);
        pressedStrokeWidth = attributes.getDimensionPixelSize(R.styleable.ButtonStyle_pressedStrokeWidth, 0);
        unableStrokeWidth = attributes.getDimensionPixelSize(R.styleable.ButtonStyle_unableStrokeWidth, 0);

        normalStrokeColor = attributes.getColor(R.styleable.ButtonStyle_normalStrokeColor, 0);
        pressedStrokeColor = attributes.getColor(R.styleable.ButtonStyle_pressedStrokeColor, 0);
        unableStrokeColor = attributes.getColor(R.styleable.ButtonStyle_unableStrokeColor, 0);

        // Must come after the dash, width and colour fields above are read, because
        // setDrawableStroke takes the dash values from the fields.
        applyStrokes();

        // Order matters: a pressed or focused enabled button also matches the plain enabled set,
        // so that set is added last. Added earlier, normalDrawable would win in every enabled
        // state.
        stateListDrawable.addState(stateSets[0], pressedDrawable);
        stateListDrawable.addState(stateSets[1], pressedDrawable);
        stateListDrawable.addState(stateSets[3], unableDrawable);
        stateListDrawable.addState(stateSets[2], normalDrawable);

        setBackgroundDrawable(stateListDrawable);

        // Stays last because a TypedArray must not be read after it is recycled.
        attributes.recycle();
    }

    /**
     * Reapplies all three strokes from the fields; needed after assigning strokeDashWidth or
     * strokeDashGap directly, since no setter pushes those into the drawables.
     */
    public final void applyStrokes()
    {
        setDrawableStroke(normalDrawable, normalStrokeColor, normalStrokeWidth);
        setDrawableStroke(pressedDrawable, pressedStrokeColor, pressedStrokeWidth);
        setDrawableStroke(unableDrawable, unableStrokeColor, unableStrokeWidth);
    }

    public final void setDrawableStroke(GradientDrawable drawable, int color, int width)
    {
        // The width is in pixels; the dash length and gap come from the shared fields, not from
        // the arguments.
        drawable.setStroke(width, color, strokeDashWidth, strokeDashGap);
    }

    /**
     * Pairs colours with stateSets by index: pressed and focused both get pressedTextColor, plain
     * enabled gets normalTextColor, disabled gets unableTextColor. The first matching set wins, so
     * a pressed button takes colors[0] before the enabled entry can match.
     */
    public final void updateTextColors()
    {
        int[] colors = new int[4];
        colors[0] = colors[1] = pressedTextColor;
        colors[2] = normalTextColor;
        colors[3] = unableTextColor;

        textColorStateList = new ColorStateList(stateSets, colors);
        setTextColor(textColorStateList);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Runs after super.onMeasure so getMeasuredHeight holds the new height; a measured height
        // of 120 gives a corner radius of 60.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        setRound(round);
    }

    public void setAnimationDuration(int duration)
    {
        this.animationDuration = duration;
        this.stateListDrawable.setEnterFadeDuration(this.animationDuration);
    }

    public void setNormalBackgroundColor(int color)
    {
        this.normalBackgroundColor = color;
        this.normalDrawable.setColor(this.normalBackgroundColor);
    }

    public void setNormalStrokeColor(int color)
    {
        this.normalStrokeColor = color;
        setDrawableStroke(this.normalDrawable, this.normalStrokeColor, this.normalStrokeWidth);
    }

    public void setNormalStrokeWidth(int width)
    {
        this.normalStrokeWidth = width;
        setDrawableStroke(this.normalDrawable, this.normalStrokeColor, this.normalStrokeWidth);
    }

    public void setNormalTextColor(int color)
    {
        this.normalTextColor = color;
        updateTextColors();
    }

    public void setPressedBackgroundColor(int color)
    {
        this.pressedBackgroundColor = color;
        this.pressedDrawable.setColor(this.pressedBackgroundColor);
    }

    public void setPressedStrokeColor(int color)
    {
        this.pressedStrokeColor = color;
        setDrawableStroke(this.pressedDrawable, this.pressedStrokeColor, this.pressedStrokeWidth);
    }

    public void setPressedStrokeWidth(int width)
    {
        this.pressedStrokeWidth = width;
        setDrawableStroke(this.pressedDrawable, this.pressedStrokeColor, this.pressedStrokeWidth);
    }

    public void setPressedTextColor(int color)
    {
        this.pressedTextColor = color;
        updateTextColors();
    }

    public void setRadius(float radius)
    {
        this.radius = radius;
        this.normalDrawable.setCornerRadius(this.radius);
        this.pressedDrawable.setCornerRadius(this.radius);
        this.unableDrawable.setCornerRadius(this.radius);
    }

    /**
     * Expects GradientDrawable's eight-value array, an x and y radius per corner from top-left
     * clockwise; the radius field is left unchanged.
     */
    public void setRadius(float[] radii)
    {
        this.normalDrawable.setCornerRadii(radii);
        this.pressedDrawable.setCornerRadii(radii);
        this.unableDrawable.setCornerRadii(radii);
    }

    /**
     * Uses the last measured height, which is 0 before the first measure, giving radius 0 until
     * onMeasure calls this again. When round is false, the radii already set are kept.
     */
    public void setRound(boolean round)
    {
        this.round = round;

        int height = getMeasuredHeight();

        if (this.round)
        {
            setRadius(height / 2f);
        }
    }

    public void setUnableBackgroundColor(int color)
    {
        this.unableBackgroundColor = color;
        this.unableDrawable.setColor(this.unableBackgroundColor);
    }

    public void setUnableStrokeColor(int color)
    {
        this.unableStrokeColor = color;
        setDrawableStroke(this.unableDrawable, this.unableStrokeColor, this.unableStrokeWidth);
    }

    public void setUnableStrokeWidth(int width)
    {
        this.unableStrokeWidth = width;
        setDrawableStroke(this.unableDrawable, this.unableStrokeColor, this.unableStrokeWidth);
    }

    public void setUnableTextColor(int color)
    {
        this.unableTextColor = color;
        updateTextColors();
    }
}
