/*
 * Connects AllMainFragment to its inflated layout. The constructor looks up each required view in
 * source, stores two TextViews in the fragment's fields and attaches click listeners that call the
 * fragment's handler methods. It keeps each clicked view so that unbind can detach it later.
 * unbind reverses all of this once, and the target reference serves as the flag that the bindings
 * are still live.
 */
package common.app.qq_file.fragment;

import app.core.ViewIds;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllMainFragment_ViewBinding implements Unbinder {
    public AllMainFragment target;

    public View sendView;
    public View mobileMemoryView;
    public View extendedMemoryView;
    public View sdCardView;

    public AllMainFragment_ViewBinding(final AllMainFragment target, View source) {
        this.target = target;

        View view;
        target.tv_all_size = Utils.findRequiredViewAsType(source, ViewIds.tv_all_size, "field 'tv_all_size'", TextView.class);
        // tv_send is both stored in a field and wired to onClick, so it is looked up once as a
        // plain View and then cast. The description string is what findRequiredView reports if the
        // id is missing from source.
        view = Utils.findRequiredView(source, ViewIds.tv_send, "field 'tv_send' and method 'onClick'");
        target.tv_send = Utils.castView(view, ViewIds.tv_send, "field 'tv_send'", TextView.class);
        sendView = view;
        // DebouncingOnClickListener collapses rapid repeated taps, so a double tap reaches
        // target.onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        // The three storage rows get only click handlers and no fields, so no cast is needed for
        // them.
        view = Utils.findRequiredView(source, ViewIds.rl_mobile_memory, "method 'rl_mobile_memory'");
        mobileMemoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_mobile_memory();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.rl_extended_memory, "method 'rl_extended_memory'");
        extendedMemoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_extended_memory();
            }
        });
        view = Utils.findRequiredView(source, ViewIds.rl_sd_card, "method 'rl_sd_card'");
        sdCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.rl_sd_card();
            }
        });
    }

    @Override
    public void unbind() {
        AllMainFragment target = this.target;
        // Because target is cleared before anything else, a second unbind call fails here instead
        // of dereferencing the view fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_all_size = null;
        target.tv_send = null;

        sendView.setOnClickListener(null);
        sendView = null;
        mobileMemoryView.setOnClickListener(null);
        mobileMemoryView = null;
        extendedMemoryView.setOnClickListener(null);
        extendedMemoryView = null;
        sdCardView.setOnClickListener(null);
        sdCardView = null;
    }
}
