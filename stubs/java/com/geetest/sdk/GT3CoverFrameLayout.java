// Stand-in for the Geetest GT3 SDK's GT3CoverFrameLayout: the layer the SDK lays over a screen to
// record touches; a plain FrameLayout here that is not inserted anywhere.
package com.geetest.sdk;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class GT3CoverFrameLayout extends FrameLayout {

    public GT3CoverFrameLayout(Activity activity, ViewGroup parent) {
        super(activity);
    }
}
