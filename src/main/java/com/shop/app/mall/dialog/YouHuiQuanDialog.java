/*
 * Shows a list of coupon beans in a dialog that is anchored to the bottom edge and stretched to
 * the full screen width. When the finish button is tapped, it passes each checked bean to a
 * listener and then closes. Callers chain newInstance, setQuanList and setQuanSelectListener, then
 * call showDialog. The list and listener live only in fields, so both must be set before the
 * dialog shows. initData hands the list to the adapter, and the click handler later reads isCheck
 * on that same list, so it reports each bean's check state at the moment of the click.
 */
package com.shop.app.mall.dialog;

import app.base.dialog.BaseDialogFragment;
import app.base.dialog.DialogUtils;
import com.calberel.app.R;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.shop.app.mall.adapter.QuanAdapter;
import com.shop.app.mall.bean.QuanBean;

import java.util.Collections;
import java.util.List;

public class YouHuiQuanDialog extends BaseDialogFragment {
    @BindView(R.id.btWanCheng)
    public Button btWanCheng;
    @BindView(R.id.listView)
    public ListView listView;
    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    public QuanAdapter adapter;
    public QuanSelectListener listener;
    public List<QuanBean> quanList;

    public static YouHuiQuanDialog newInstance() {
        Bundle bundle = new Bundle();
        YouHuiQuanDialog fragment = new YouHuiQuanDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {

        // Window setup happens here as a side effect, so getDialog must already return the dialog
        // when the base class asks for the layout id. requestFeature has to run before the window
        // content is set, or the platform throws.
        WindowManager.LayoutParams wl = getDialog().getWindow()
                .getAttributes();

        wl.gravity = Gravity.BOTTOM;

        getDialog().getWindow().setAttributes(wl);

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        // Tapping outside cancels the dialog without running onViewClicked, so the listener gets
        // no callback.
        getDialog().setCanceledOnTouchOutside(true);

        // Adjust-pan moves the window over the soft keyboard instead of resizing it.
        getDialog().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // With a transparent window the layout's own background shows without the default dialog
        // frame.
        getDialog().getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));

        return R.layout.dialog_bottom_quanlist;
    }

    @Override
    public void initData() {
        // Hands quanList to the adapter as it is at this moment. setQuanList must therefore be
        // called before the dialog shows; a dialog the system recreated has none and shows an
        // empty list.
        adapter = new QuanAdapter(getActivity());
        adapter.setQuans(quanList != null ? quanList : Collections.<QuanBean>emptyList());
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initViews(View customView) {
        DialogUtils.setupView(customView);
    }

    public YouHuiQuanDialog setQuanSelectListener(QuanSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * The isAdded check stops a repeated call on an already added instance from calling show
     * again, which the fragment manager would reject. Either way the same instance is returned for
     * chaining.
     */
    public YouHuiQuanDialog showDialog(FragmentManager fm, String tag) {
        if (!this.isAdded()) {
            show(fm, tag);
        }
        return this;
    }


    @Override
    public void onStart() {
        super.onStart();
        // Width is set after super.onStart, once the dialog window exists, and the height is kept
        // from the current attributes. For example, on a display 1080 pixels wide the dialog
        // becomes 1080 pixels wide.
        getDialog().getWindow()
                .setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int screenWidth = dm.widthPixels;
        getDialog().getWindow().setLayout(screenWidth,
                getDialog().getWindow().getAttributes().height);
    }

    /**
     * Reports every checked coupon, one callback per item, in list order, then always dismisses.
     * With no checked item or no quanList the listener is not called at all.
     */
    @OnClick(R.id.btWanCheng)
    public void onViewClicked() {
        // The null test sits in the loop condition, so a null list skips the loop and goes
        // straight to dismiss.
        for (int i = 0; quanList != null && i < quanList.size(); i++) {
            if (quanList.get(i).isCheck()) {
                if (null != listener)
                    listener.onQuanSelected(quanList.get(i));
            }
        }
        dismiss();
    }

    public interface QuanSelectListener {
        void onQuanSelected(QuanBean qun);
    }

    /**
     * The caller's list is stored as is, with no copy.
     */
    public YouHuiQuanDialog setQuanList(List<QuanBean> quanList) {
        this.quanList = quanList;
        return this;
    }
}
