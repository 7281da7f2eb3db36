// Stand-in for the Geetest GT3 SDK's GT3GeetestButton: the captcha button, a plain view here (the
// login screen keeps it hidden).
package com.geetest.sdk.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class GT3GeetestButton extends LinearLayout {

    public GT3GeetestButton(Context context) {
        super(context);
    }

    public GT3GeetestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
