/*
 * Binds the fragment's view fields by resource id and clears them again. The constructor looks up
 * each id in the given root view, checks that it exists and, for typed fields, that it has the
 * expected class, then stores it in the fragment's public field. ButterKnife.bind returns this
 * object, and the fragment keeps it as viewUnbinder. unbind sets those fields to null and drops
 * the target, so it can run only once per binding.
 */
package com.cyrevel.zhaipai;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;

public class JdZhaipaiFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup throws if the id is missing from source and names the quoted field in the
     * message, so a layout missing one of these ids fails at bind time rather than later.
     */
    public JdZhaipaiFragment_ViewBinding(JdZhaipaiFragment target, View source) {
        this.target = target;

        // bg is declared as a plain View, so it needs no type check.
        target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
        target.pullIcon = Utils.findRequiredViewAsType(source, R.id.pull_icon, "field 'pullIcon'", ImageView.class);
        target.refreshingIcon = Utils.findRequiredViewAsType(source, R.id.refreshing_icon, "field 'refreshingIcon'", ImageView.class);
        target.stateIv = Utils.findRequiredViewAsType(source, R.id.state_iv, "field 'stateIv'", ImageView.class);
        target.stateTv = Utils.findRequiredViewAsType(source, R.id.state_tv, "field 'stateTv'", TextView.class);
        target.tvKeshu = Utils.findRequiredViewAsType(source, R.id.tv_keshu, "field 'tvKeshu'", TextView.class);
        target.tvRengling = Utils.findRequiredViewAsType(source, R.id.tv_rengling, "field 'tvRengling'", TextView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
        target.pullGridview = Utils.findRequiredViewAsType(source, R.id.pull_gridview, "field 'pullGridview'", NoScrollGridView.class);
        target.pullupIcon = Utils.findRequiredViewAsType(source, R.id.pullup_icon, "field 'pullupIcon'", ImageView.class);
        target.loadingIcon = Utils.findRequiredViewAsType(source, R.id.loading_icon, "field 'loadingIcon'", ImageView.class);
        target.loadstateIv = Utils.findRequiredViewAsType(source, R.id.loadstate_iv, "field 'loadstateIv'", ImageView.class);
        target.loadstateTv = Utils.findRequiredViewAsType(source, R.id.loadstate_tv, "field 'loadstateTv'", TextView.class);
        target.loadmoreView = Utils.findRequiredViewAsType(source, R.id.loadmore_view, "field 'loadmoreView'", RelativeLayout.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second call throws instead of running again.
        JdZhaipaiFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here until the next bind, the fragment's bound fields are null, so code running
        // after onDestroyView must not touch them.
        target.bg = null;
        target.pullIcon = null;
        target.refreshingIcon = null;
        target.stateIv = null;
        target.stateTv = null;
        target.tvKeshu = null;
        target.tvRengling = null;
        target.headView = null;
        target.pullGridview = null;
        target.pullupIcon = null;
        target.loadingIcon = null;
        target.loadstateIv = null;
        target.loadstateTv = null;
        target.loadmoreView = null;
        target.refreshView = null;
    }

    /**
     * Null once unbind has run, which marks the binding as spent.
     */
    public JdZhaipaiFragment target;
}
