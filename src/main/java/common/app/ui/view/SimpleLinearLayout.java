/*
 * A LinearLayout base that stores its context and calls the overridable init hook from both
 * constructors.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.concurrent.atomic.AtomicBoolean;

public class SimpleLinearLayout extends LinearLayout {
    public Context context;
    public View contentView;

    public SimpleLinearLayout(Context context) {
        super(context);
        this.context = context;
        new AtomicBoolean(false);
        init();
    }

    public SimpleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        new AtomicBoolean(false);
        init();
    }

    /**
     * Runs while the superclass is still being constructed; context is set just before this call,
     * but subclass field initializers have not yet run.
     */
    public void init() {
    }

}
