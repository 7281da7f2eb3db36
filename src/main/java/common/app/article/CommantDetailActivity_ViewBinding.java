/*
 * Wires the comment-detail screen's views into fields of the activity and routes clicks on six
 * views into the activity's single onViewClicked handler, which receives the clicked view and can
 * tell the views apart by its id. The constructor looks up each view by id in the source hierarchy
 * and casts it where the field has a specific type. It also keeps its own reference to every
 * clickable view so that unbind can detach those listeners later. unbind then nulls the activity's
 * fields and these references, and it can run only once because a second call finds target null
 * and throws.
 */
package common.app.article;

import com.calberel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.app.my.view.CircularImage;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;

public class CommantDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value marks the bindings as already
     * released.
     */
    public CommantDetailActivity target;

    /**
     * These references exist only so unbind can remove the click listeners; img_back and
     * fabiaohuifu are held here but have no field on the activity.
     */
    public View dianzanView;
    public View zanNumView;
    public View commandReplyView;
    public View commandDelView;
    public View imgBackView;
    public View fabiaohuifuView;

    public CommantDetailActivity_ViewBinding(final CommantDetailActivity target, View source) {
        this.target = target;

        // Scratch variable reused for each clickable view, because the raw view is needed both for
        // the cast and for attaching the listener.
        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircularImage.class);
        target.nickname = Utils.findRequiredViewAsType(source, R.id.nickname, "field 'nickname'", TextView.class);
        // A required lookup fails with an exception if the id is missing from source, and the
        // description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.dianzan, "field 'dianzan' and method 'onViewClicked'");
        target.dianzan = Utils.castView(view, R.id.dianzan, "field 'dianzan'", ImageView.class);
        dianzanView = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier
        // debounced click is still pending, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The like count shares the handler with the like icon, so tapping either one goes through
        // the same onViewClicked path.
        view = Utils.findRequiredView(source, R.id.zan_num, "field 'zanNum' and method 'onViewClicked'");
        target.zanNum = Utils.castView(view, R.id.zan_num, "field 'zanNum'", TextView.class);
        zanNumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        target.wTime = Utils.findRequiredViewAsType(source, R.id.w_time, "field 'wTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.command_reply, "field 'commandReply' and method 'onViewClicked'");
        target.commandReply = Utils.castView(view, R.id.command_reply, "field 'commandReply'", TextView.class);
        commandReplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.command_del, "field 'commandDel' and method 'onViewClicked'");
        target.commandDel = Utils.castView(view, R.id.command_del, "field 'commandDel'", TextView.class);
        commandDelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.findCommandList = Utils.findRequiredViewAsType(source, R.id.find_command_list, "field 'findCommandList'", NoScrollListView.class);
        target.nodata = Utils.findRequiredViewAsType(source, R.id.nodatatxt, "field 'nodata'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshLayout.class);
        // The back view is bound only for its click and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabiaohuifu, "method 'onViewClicked'");
        fabiaohuifuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CommantDetailActivity target = this.target;
        // Guards against a double unbind, since this method clears target and the listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.avatar = null;
        target.nickname = null;
        target.dianzan = null;
        target.zanNum = null;
        target.content = null;
        target.wTime = null;
        target.commandReply = null;
        target.commandDel = null;
        target.findCommandList = null;
        target.nodata = null;
        target.refreshView = null;

        // Removing each listener drops the anonymous listener that still references the activity,
        // so a view that outlives the screen does not keep the activity alive.
        dianzanView.setOnClickListener(null);
        dianzanView = null;
        zanNumView.setOnClickListener(null);
        zanNumView = null;
        commandReplyView.setOnClickListener(null);
        commandReplyView = null;
        commandDelView.setOnClickListener(null);
        commandDelView = null;
        imgBackView.setOnClickListener(null);
        imgBackView = null;
        fabiaohuifuView.setOnClickListener(null);
        fabiaohuifuView = null;
    }
}
