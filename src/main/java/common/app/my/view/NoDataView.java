/*
 * An empty-state panel inflated from its layout, with an image, a title and up to two buttons
 * whose texts, icons and count come from XML attributes. initAttributes reads those attributes,
 * inflates the layout, finds the child views, applies the button mode and then hides the whole
 * panel. Callers make the panel visible and set a NoDataClickListener to receive button taps. Mode
 * 0 hides both buttons, 1 wires the left button and hides the right one, and 2 wires and shows
 * both.
 */
package common.app.my.view;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class NoDataView extends RelativeLayout {

    public Drawable leftButtonImage;
    public Drawable rightButtonImage;
    public String leftButtonText;
    public String rightButtonText;
    public String title;
    /**
     * Read from the nv_setbutton attribute, default 0; setBtnVisable acts only on 0, 1 and 2.
     */
    public int buttonMode;

    /**
     * May stay null; every button handler checks it first, so taps without a listener do nothing.
     */
    public NoDataClickListener clickListener;

    public ImageView imageView;
    public ImageView leftImageView;
    public ImageView rightImageView;
    public TextView titleView;
    public TextView leftTextView;
    public TextView rightTextView;

    public LinearLayout leftButtonLayout;
    public LinearLayout rightButtonLayout;

    public NoDataView(Context context) {
        super(context);
    }

    public NoDataView(Context context, AttributeSet attr) {
        super(context, attr);

        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.NodataView);

        initAttributes(context, a);
    }

    /**
     * Being final, it cannot be overridden, so the constructor's call never runs a subclass
     * version on a half-built object. It recycles the TypedArray it is given, so the caller must
     * not use that array afterwards.
     */
    public final void initAttributes(Context context, TypedArray a) {
        title = a.getString(R.styleable.NodataView_nv_title);

        leftButtonText = a.getString(R.styleable.NodataView_nv_setleftbttext);
        rightButtonText = a.getString(R.styleable.NodataView_nv_setrightbttext);

        a.getDrawable(R.styleable.NodataView_nv_img);
        leftButtonImage = a.getDrawable(R.styleable.NodataView_nv_setleftbtimg);
        rightButtonImage = a.getDrawable(R.styleable.NodataView_nv_setrightbtimg);

        buttonMode = a.getInt(R.styleable.NodataView_nv_setbutton, 0);

        // Every value needed later has already been copied into fields at this point.
        a.recycle();

        LayoutInflater.from(context).inflate(R.layout.nodataview, this);

        imageView = (ImageView) findViewById(ViewIds.img);
        leftImageView = (ImageView) findViewById(ViewIds.leftimg);
        rightImageView = (ImageView) findViewById(ViewIds.rightimg);

        titleView = (TextView) findViewById(ViewIds.title);
        leftTextView = (TextView) findViewById(ViewIds.lefttext);
        rightTextView = (TextView) findViewById(ViewIds.righttext);

        leftButtonLayout = findViewById(ViewIds.guangguang);
        rightButtonLayout = findViewById(ViewIds.shoucang);

        titleView.setText(title);
        // Needs both the views found above and the attribute fields, so it has to come after both.
        setBtnVisable(buttonMode);
        // The panel starts hidden whatever the button mode.
        setVisibility(GONE);
    }

    /**
     * Can be called again with another mode; each call replaces the click listeners rather than
     * adding to them. Any value other than 0, 1 and 2 leaves the buttons as they are.
     */
    public void setBtnVisable(int index) {
        switch (index) {
            case 0:
                leftButtonLayout.setVisibility(GONE);
                rightButtonLayout.setVisibility(GONE);
                break;
            case 1:
            {
                leftButtonLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onLeftButtonClick();
                    }
                });

                if (leftButtonImage != null) {
                    leftImageView.setImageDrawable(leftButtonImage);
                } else {
                    // A missing icon hides only the image view and leaves the button's text in
                    // place.
                    leftImageView.setVisibility(GONE);
                }
                // Without a text attribute, the text from the layout stays.
                if (leftButtonText != null) {
                    leftTextView.setText(leftButtonText);
                }
                rightButtonLayout.setVisibility(GONE);
            }
            break;
            case 2:
            {
                leftButtonLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onLeftButtonClick();
                    }
                });

                rightButtonLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clickListener != null)
                            clickListener.onRightButtonClick();
                    }
                });

                if (leftButtonImage != null) {
                    leftImageView.setImageDrawable(leftButtonImage);
                } else {
                    leftImageView.setVisibility(GONE);
                }
                if (leftButtonText != null) {
                    leftTextView.setText(leftButtonText);
                }

                if (rightButtonImage != null) {
                    rightImageView.setImageDrawable(rightButtonImage);
                } else {
                    rightImageView.setVisibility(GONE);
                }
                if (rightButtonText != null) {
                    rightTextView.setText(rightButtonText);
                }
                leftButtonLayout.setVisibility(VISIBLE);
                rightButtonLayout.setVisibility(VISIBLE);
            }
            break;
        }
    }

    /**
     * Replaces any earlier listener; passing null turns both buttons into no-ops.
     */
    public void setOnNodataViewClickListener(NoDataClickListener listener) {
        this.clickListener = listener;
    }

    public void setText(String text) {
        // Changes only the text shown; the title field keeps the value read from nv_title.
        this.titleView.setText(text);
    }

    /**
     * Both methods must be implemented, even when only the left button is in use.
     */
    public interface NoDataClickListener {
        void onLeftButtonClick();

        void onRightButtonClick();
    }
}
