/*
 * Looks up views in the activity's inflated layout by resource id, stores them in fields of
 * NewWalletActivity and attaches click handlers, all in the constructor, so it has to run after
 * that layout is in place for the ids to resolve. Seven views forward their clicks to the single
 * target.onClick(View), so that method has to branch on the clicked view's id. The binding keeps
 * its own references to those seven clickable views so that unbind() can detach their listeners.
 * unbind() then clears every field the constructor filled and may be called only once per binding.
 */
package com.app.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.calberel.app.R;


import common.app.ui.view.CountView;
import common.app.ui.view.NoScrollGridView;
import common.app.ui.view.PullToRefreshLayout;
import common.app.ui.view.PullableScrollView;

public class NewWalletActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and set to null by unbind(), which uses that null to detect a second
     * call.
     */
    public NewWalletActivity target;
    /**
     * These seven views are kept only so unbind() can remove their click listeners; six of them
     * are never stored on the activity, so these fields are the binding's only handle on them.
     */
    public View dianzitihuoquanView;
    public View zhanghuchongzhiView;
    public View zhanghuzhuanzhangView;
    public View huikuanguanliView;
    public View bangdingyinhangkaView;
    public View chongzhimimaView;
    public View gerenshoukuanView;

    /**
     * Each lookup throws IllegalStateException, with the description string in its message, when
     * the id is missing from source or the view is not of the requested class. A layout change
     * that drops or retypes any of these ids therefore fails here at construction. target is final
     * so the anonymous listeners can capture it.
     */
    public NewWalletActivity_ViewBinding(final NewWalletActivity target, View source) {
        this.target = target;
        // One lookup serves both the field and the click listener, which is why the description
        // names both uses.
        View view = Utils.findRequiredView(source, R.id.dianzitihuoquan, "field 'dianzitihuoquan' and method 'onClick'");
        // castView checks that the found view is a RelativeLayout and throws IllegalStateException
        // otherwise, instead of leaving a ClassCastException for later.
        target.dianzitihuoquan = Utils.castView(view, R.id.dianzitihuoquan, "field 'dianzitihuoquan'", RelativeLayout.class);
        this.dianzitihuoquanView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
        // still waiting for its re-enable on the main thread, so a quick double tap reaches
        // onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here each field is found and type-checked in one call, so a view of the wrong class
        // in the layout fails now rather than at first use.
        target.yue = Utils.findRequiredViewAsType(source, R.id.yue, "field 'yue'", CountView.class);
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.wallet_conf, "field 'mGridView'", NoScrollGridView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'topView'", LinearLayout.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'back'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
        target.walletItemOneTitle = Utils.findRequiredViewAsType(source, R.id.wallet_item_one_title, "field 'walletItemOneTitle'", TextView.class);
        target.walletItemOne = Utils.findRequiredViewAsType(source, R.id.wallet_item_one, "field 'walletItemOne'", CountView.class);
        target.walletNum3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_3, "field 'walletNum3'", NoScrollGridView.class);
        target.walletNum4Walletlogo1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletlogo1, "field 'walletNum4Walletlogo1'", ImageView.class);
        target.walletNum4Walletname1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletname1, "field 'walletNum4Walletname1'", TextView.class);
        target.walletNum4Yue1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue1, "field 'walletNum4Yue1'", TextView.class);
        target.walletNum4YueXiaoshu1 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue_xiaoshu1, "field 'walletNum4YueXiaoshu1'", TextView.class);
        target.walletNum4Walletlogo2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletlogo2, "field 'walletNum4Walletlogo2'", ImageView.class);
        target.walletNum4Walletname2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletname2, "field 'walletNum4Walletname2'", TextView.class);
        target.walletNum4Yue2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue2, "field 'walletNum4Yue2'", TextView.class);
        target.walletNum4YueXiaoshu2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue_xiaoshu2, "field 'walletNum4YueXiaoshu2'", TextView.class);
        target.walletNum4Walletlogo3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletlogo3, "field 'walletNum4Walletlogo3'", ImageView.class);
        target.walletNum4Walletname3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_walletname3, "field 'walletNum4Walletname3'", TextView.class);
        target.walletNum4Yue3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue3, "field 'walletNum4Yue3'", TextView.class);
        target.walletNum4YueXiaoshu3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_yue_xiaoshu3, "field 'walletNum4YueXiaoshu3'", TextView.class);
        target.walletNum4 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4, "field 'walletNum4'", LinearLayout.class);
        target.yueName = Utils.findRequiredViewAsType(source, R.id.yue_name, "field 'yueName'", TextView.class);
        target.walletNum4WalletLin = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_wallet_lin, "field 'walletNum4WalletLin'", LinearLayout.class);
        target.walletNum4WalletLin2 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_wallet_lin2, "field 'walletNum4WalletLin2'", LinearLayout.class);
        target.walletNum4WalletLin3 = Utils.findRequiredViewAsType(source, R.id.wallet_num_4_wallet_lin3, "field 'walletNum4WalletLin3'", LinearLayout.class);
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", RelativeLayout.class);
        target.refreshViews = Utils.findRequiredViewAsType(source, R.id.refresh_views, "field 'refreshViews'", PullToRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", PullableScrollView.class);
        // The remaining six views are bound only for clicks: they are not assigned to activity
        // fields, and their description strings mention only the method.
        View zhanghuchongzhi = Utils.findRequiredView(source, R.id.zhanghuchongzhi, "method 'onClick'");
        this.zhanghuchongzhiView = zhanghuchongzhi;
        // Each listener captures target, so these views keep the activity reachable until unbind()
        // replaces the listener with null.
        zhanghuchongzhi.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View zhanghuzhuanzhang = Utils.findRequiredView(source, R.id.zhanghuzhuanzhang, "method 'onClick'");
        this.zhanghuzhuanzhangView = zhanghuzhuanzhang;
        zhanghuzhuanzhang.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View huikuanguanli = Utils.findRequiredView(source, R.id.huikuanguanli, "method 'onClick'");
        this.huikuanguanliView = huikuanguanli;
        huikuanguanli.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View bangdingyinhangka = Utils.findRequiredView(source, R.id.bangdingyinhangka, "method 'onClick'");
        this.bangdingyinhangkaView = bangdingyinhangka;
        bangdingyinhangka.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View chongzhimima = Utils.findRequiredView(source, R.id.chongzhimima, "method 'onClick'");
        this.chongzhimimaView = chongzhimima;
        chongzhimima.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View gerenshoukuan = Utils.findRequiredView(source, R.id.gerenshoukuan, "method 'onClick'");
        this.gerenshoukuanView = gerenshoukuan;
        gerenshoukuan.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Must be called at most once per binding; a second call finds target already null and throws.
     */
    @Override
    public void unbind() {
        NewWalletActivity newWalletActivity = this.target;
        if (newWalletActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so this null is what the check above sees on any later
        // call.
        this.target = null;
        // Nulls every activity field the constructor assigned, so the activity stops holding the
        // inflated views after unbinding.
        newWalletActivity.dianzitihuoquan = null;
        newWalletActivity.yue = null;
        newWalletActivity.mGridView = null;
        newWalletActivity.topView = null;
        newWalletActivity.back = null;
        newWalletActivity.title = null;
        newWalletActivity.walletItemOneTitle = null;
        newWalletActivity.walletItemOne = null;
        newWalletActivity.walletNum3 = null;
        newWalletActivity.walletNum4Walletlogo1 = null;
        newWalletActivity.walletNum4Walletname1 = null;
        newWalletActivity.walletNum4Yue1 = null;
        newWalletActivity.walletNum4YueXiaoshu1 = null;
        newWalletActivity.walletNum4Walletlogo2 = null;
        newWalletActivity.walletNum4Walletname2 = null;
        newWalletActivity.walletNum4Yue2 = null;
        newWalletActivity.walletNum4YueXiaoshu2 = null;
        newWalletActivity.walletNum4Walletlogo3 = null;
        newWalletActivity.walletNum4Walletname3 = null;
        newWalletActivity.walletNum4Yue3 = null;
        newWalletActivity.walletNum4YueXiaoshu3 = null;
        newWalletActivity.walletNum4 = null;
        newWalletActivity.yueName = null;
        newWalletActivity.walletNum4WalletLin = null;
        newWalletActivity.walletNum4WalletLin2 = null;
        newWalletActivity.walletNum4WalletLin3 = null;
        newWalletActivity.titleBar = null;
        newWalletActivity.refreshViews = null;
        newWalletActivity.scrollView = null;
        // Removing each listener drops the captured reference to the activity before the view
        // reference itself is dropped. These fields are used without a null check, which holds
        // because the constructor either sets all seven or throws.
        this.dianzitihuoquanView.setOnClickListener(null);
        this.dianzitihuoquanView = null;
        this.zhanghuchongzhiView.setOnClickListener(null);
        this.zhanghuchongzhiView = null;
        this.zhanghuzhuanzhangView.setOnClickListener(null);
        this.zhanghuzhuanzhangView = null;
        this.huikuanguanliView.setOnClickListener(null);
        this.huikuanguanliView = null;
        this.bangdingyinhangkaView.setOnClickListener(null);
        this.bangdingyinhangkaView = null;
        this.chongzhimimaView.setOnClickListener(null);
        this.chongzhimimaView = null;
        this.gerenshoukuanView.setOnClickListener(null);
        this.gerenshoukuanView = null;
    }
}
