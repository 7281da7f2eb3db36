/*
 * Binds the dialog's text field and submit view from the inflated layout and sends submit clicks
 * through a debounced listener to onViewClicked. unbind clears both fields and the listener, and
 * it throws if it is called twice.
 */
package common.app.article;

import com.calberel.app.R;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FindCommandDialog_ViewBinding implements Unbinder {
    public FindCommandDialog target;

    /**
     * Held only so that unbind can detach the click listener from the submit view.
     */
    public View btnSubView;

    public FindCommandDialog_ViewBinding(FindCommandDialog target, View source) {
        this.target = target;

        View view;
        target.commandDetail = Utils.findRequiredViewAsType(source, R.id.command_detail, "field 'commandDetail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_sub, "field 'btnSub' and method 'onViewClicked'");
        target.btnSub = Utils.castView(view, R.id.btn_sub, "field 'btnSub'", TextView.class);
        btnSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindCommandDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commandDetail = null;
        target.btnSub = null;

        // Detaching the listener releases the anonymous listener that still references the dialog
        // object.
        btnSubView.setOnClickListener(null);
        btnSubView = null;
    }
}
