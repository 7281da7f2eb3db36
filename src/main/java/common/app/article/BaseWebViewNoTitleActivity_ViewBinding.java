/*
 * Wires an article page's views into its activity. The constructor looks up nineteen fields by id
 * and attaches one shared debouncing click listener to thirteen views; unbind reverses both. The
 * constructor must finish before any field is read, and unbind may run only once.
 */
package common.app.article;

import app.core.ViewIds;
import com.calberel.app.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import common.app.my.view.CircularImage;
import common.app.ui.view.HorizontalScrollScrollView;
import common.app.ui.view.NoScrollListView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;

/**
 * Binds the article page's views and sends clicks on the like bar and the share buttons (the
 * big and the small row) to onViewClicked.
 */
public class BaseWebViewNoTitleActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how unbind refuses a second call.
     */
    public BaseWebViewNoTitleActivity target;

    /** The clicked views, kept so unbind can remove their listeners, which hold the activity. */
    public View[] clickViews;

    public BaseWebViewNoTitleActivity_ViewBinding(final BaseWebViewNoTitleActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent from source or the view has another type; the
        // quoted text names the field in that error.
        target.allpinglun = Utils.findRequiredViewAsType(source, ViewIds.allpinglun, "field 'allpinglun'", TextView.class);
        target.avatar = Utils.findRequiredViewAsType(source, ViewIds.avatar, "field 'avatar'", CircularImage.class);
        target.bigLabel = Utils.findRequiredViewAsType(source, R.id.big_label, "field 'bigLabel'", LinearLayout.class);
        target.bottomLin = Utils.findRequiredViewAsType(source, ViewIds.bottom_lin, "field 'bottomLin'", HorizontalScrollScrollView.class);
        target.command = Utils.findRequiredViewAsType(source, ViewIds.command, "field 'command'", ImageView.class);
        target.commandSum = Utils.findRequiredViewAsType(source, ViewIds.command_sum, "field 'commandSum'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", PullableScrollView.class);
        target.creatTime = Utils.findRequiredViewAsType(source, ViewIds.creat_time, "field 'creatTime'", TextView.class);
        target.dianzan = Utils.findRequiredViewAsType(source, ViewIds.dianzan, "field 'dianzan'", ImageView.class);
        // This view is both a field and a click target, so its id also appears in clickIds below,
        // and both lookups return the same view.
        target.dianzanLin = Utils.findRequiredViewAsType(source, ViewIds.dianzan_lin, "field 'dianzanLin' and method 'onViewClicked'", LinearLayout.class);
        target.findCommandList = Utils.findRequiredViewAsType(source, R.id.findCommandList, "field 'findCommandList'", NoScrollListView.class);
        target.findShareWxPyq = Utils.findRequiredViewAsType(source, ViewIds.find_share_wx_pyq, "field 'findShareWxPyq' and method 'onViewClicked'", ImageView.class);
        target.nodata = Utils.findRequiredViewAsType(source, ViewIds.nodata, "field 'nodata'", TextView.class);
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refreshView, "field 'refreshView'", PullToRefreshLayout.class);
        target.sendCommand = Utils.findRequiredViewAsType(source, R.id.sendCommand, "field 'sendCommand'", TextView.class);
        target.smallLabel = Utils.findRequiredViewAsType(source, R.id.small_label, "field 'smallLabel'", LinearLayout.class);
        target.topLin = Utils.findRequiredViewAsType(source, ViewIds.top_lin, "field 'topLin'", LinearLayout.class);
        target.username = Utils.findRequiredViewAsType(source, ViewIds.username, "field 'username'", TextView.class);
        target.zanNum = Utils.findRequiredViewAsType(source, ViewIds.zan_num, "field 'zanNum'", TextView.class);

        // The like bar comes first, then six share buttons of the big row and the same six of the
        // small row; clickViews keeps this order, so each index maps to one id.
        int[] clickIds = {ViewIds.dianzan_lin, ViewIds.bigfind_share_wx_pyq,
                ViewIds.bigfind_share_wx, ViewIds.bigfind_share_qzone,
                ViewIds.bigfind_share_qq, ViewIds.bigfind_share_squ, ViewIds.bigfind_share_lxr,
                ViewIds.find_share_wx_pyq, ViewIds.find_share_wx, ViewIds.find_share_qzone,
                ViewIds.find_share_qq, ViewIds.find_share_squ, ViewIds.find_share_lxr};
        clickViews = new View[clickIds.length];
        // One listener instance serves all thirteen views and forwards the clicked view, so
        // onViewClicked tells them apart by id.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        for (int i = 0; i < clickIds.length; i++) {
            // A missing id throws before its listener is set, and the entries of clickViews after
            // it stay null.
            clickViews[i] = Utils.findRequiredView(source, clickIds[i], "method 'onViewClicked'");
            clickViews[i].setOnClickListener(click);
        }
    }

    @Override
    public void unbind() {
        BaseWebViewNoTitleActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity stops holding these views once it is unbound.
        target.allpinglun = null;
        target.avatar = null;
        target.bigLabel = null;
        target.bottomLin = null;
        target.command = null;
        target.commandSum = null;
        target.contentView = null;
        target.creatTime = null;
        target.dianzan = null;
        target.dianzanLin = null;
        target.findCommandList = null;
        target.findShareWxPyq = null;
        target.nodata = null;
        target.refreshView = null;
        target.sendCommand = null;
        target.smallLabel = null;
        target.topLin = null;
        target.username = null;
        target.zanNum = null;

        // Each view's listener is removed before the array is dropped; the loop relies on the
        // constructor having filled every entry.
        for (View view : clickViews) view.setOnClickListener(null);
        clickViews = null;
    }
}
