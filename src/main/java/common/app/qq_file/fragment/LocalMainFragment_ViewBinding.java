/*
 * Applies the same binding scheme to LocalMainFragment. The constructor fills the tab layout, the
 * pager and three text fields from source, and wires tv_send and tv_preview to the fragment's
 * onClick and tv_preview methods. unbind may run only once; it nulls those fields and removes both
 * listeners.
 */
package common.app.qq_file.fragment;

import app.core.ViewIds;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;

public class LocalMainFragment_ViewBinding implements Unbinder {
    public LocalMainFragment target;

    public View sendView;
    public View previewView;

    public LocalMainFragment_ViewBinding(final LocalMainFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class,
        // so a layout mismatch fails here at bind time.
        target.mTabLayout = Utils.findRequiredViewAsType(source, ViewIds.tl_myfile, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, ViewIds.vp_myfile, "field 'mViewPager'", ViewPager.class);
        target.tv_all_size = Utils.findRequiredViewAsType(source, ViewIds.tv_all_size, "field 'tv_all_size'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, ViewIds.tv_send, "field 'tv_send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The preview button needs both a field and a handler, so it follows the same
        // lookup-then-cast pattern as tv_send.
        view = Utils.findRequiredView(source, ViewIds.tv_preview, "field 'tv_preview' and method 'tv_preview'");
        target.tv_preview = Utils.castView(view, ViewIds.tv_preview, "field 'tv_preview'", TextView.class);
        previewView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tv_preview();
            }
        });
    }

    @Override
    public void unbind() {
        LocalMainFragment target = this.target;
        // target acts as the still-bound flag, so a second unbind call throws here before touching
        // any view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.tv_all_size = null;
        target.tv_send = null;
        target.tv_preview = null;

        sendView.setOnClickListener(null);
        sendView = null;
        previewView.setOnClickListener(null);
        previewView = null;
    }
}
