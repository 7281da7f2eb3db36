/*
 * Shows a title and a message in a dialog-style fragment with cancel and OK buttons. The static
 * newInstance returns only an argument Bundle, which the caller attaches to the fragment with
 * setArguments. In onCreateView the layout is inflated, the arguments are read into title and
 * message, and the views are bound, all before the base class's onCreateView runs. initViews
 * copies the two strings into the views, and initEvents wires the buttons to the optional
 * okListener. onStart then resizes the dialog window.
 */
package com.app.lg4e.ui.dialog.info;

import app.ui.base.BaseFragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.calberel.app.R;


/**
 * 通用信息对话框，显示标题和消息，带确认/取消按钮
 */

public class InfoDialog extends BaseFragment {

    @BindView(R.id.info_title)
    public TextView mInfoTitle;
    @BindView(R.id.info_message)
    public TextView mInfoMessage;
    @BindView(R.id.info_cancel)
    public TextView mInfoCancel;
    @BindView(R.id.info_ok)
    public TextView mInfoOk;
    @BindView(R.id.info_layout_bottom)
    public LinearLayout mInfoLayoutBottom;

    public String title;
    public String message;

    public OnOkClickListener okListener;

    /**
     * Stores the strings under the same keys that loadArguments reads; a null title or msg is
     * stored as is and becomes an empty string on load.
     */
    public static Bundle newInstance(String title, String msg) {
        Bundle bundle = new Bundle();
        bundle.putString("PARAM_TITLE", title);
        bundle.putString("PARAM_MESSAGE", msg);
        return bundle;
    }


    /**
     * If there are no arguments or a key is absent, both fields fall back to "", so initViews
     * never passes null to setText.
     */
    public final void loadArguments() {
        Bundle args = getArguments();
        if (null != args) {
            title = args.getString("PARAM_TITLE");
            message = args.getString("PARAM_MESSAGE");
        }
        if (null == title) title = "";
        if (null == message) message = "";
    }


    public void setOkListener(OnOkClickListener okListener) {
        this.okListener = okListener;
    }

    @Override
    public void initEvents() {
        mInfoCancel.setOnClickListener(v -> dismiss());
        // The listener runs before dismiss; cancel dismisses without calling it, and OK still
        // dismisses when no listener is set.
        mInfoOk.setOnClickListener(v -> {
            if (okListener != null) okListener.onOkClick();
            dismiss();
        });
    }

    @Override
    public void initViews() {
        mInfoTitle.setText(title);
        mInfoMessage.setText(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        loadArguments();
        ButterKnife.bind(this, view);
        super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // When getDialog() returns null, no sizing is done.
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Width is 75% of the screen width, truncated to int, and height wraps the content;
            // for example 1080 px gives 810 px.
            dialog.getWindow().setLayout((int) (dm.widthPixels * 0.75), WindowManager.LayoutParams.WRAP_CONTENT);
        }

    }

    public interface OnOkClickListener {
        void onOkClick();
    }
}
