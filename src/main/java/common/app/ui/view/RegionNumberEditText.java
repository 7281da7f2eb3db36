/*
 * An EditText subclass that adds no behaviour of its own; its three constructors only pass the
 * context, attributes and default style through to EditText.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 输入框
 */
public class RegionNumberEditText extends EditText {

    // Constructor




    public RegionNumberEditText(Context context) {
        super(context);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RegionNumberEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


}
