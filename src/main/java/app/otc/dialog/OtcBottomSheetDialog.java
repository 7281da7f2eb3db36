/*
 * Bottom-sheet dialog that keeps the view passed to either setContentView overload. On every start
 * it restyles the sheet container around that view: transparent background, peek height of five
 * sevenths of the screen, and top, horizontally centred gravity within its CoordinatorLayout.
 * Because both overloads store the view, the restyling applies whichever one the caller uses.
 */
package app.otc.dialog;

import app.common.util.DensityUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class OtcBottomSheetDialog extends BottomSheetDialog {
    public View contentView;
    public Context context;

    public OtcBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        contentView = view;
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        contentView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        initBottomSheetDialog();
    }

    public final void initBottomSheetDialog() {
        View contentView = this.contentView;
        // If neither overload has stored a view, the dialog starts unchanged.
        if (null == contentView) {
            return;
        }
        // The sheet frame is the content view's parent. BottomSheetBehavior.from throws if that
        // frame is not a CoordinatorLayout child with a bottom-sheet behavior.
        View bottomSheet = (View) contentView.getParent();
        bottomSheet.setBackgroundColor(Color.parseColor("#00000000"));
        BottomSheetBehavior<?> mBehavior = BottomSheetBehavior.from(bottomSheet);
        // 5/7 of the screen height
        mBehavior.setPeekHeight(DensityUtils.getScreenHeight(context) * 5 / 7);

        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // The cast requires the sheet to sit directly in a CoordinatorLayout.
        layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        bottomSheet.setLayoutParams(layoutParams);
    }
}
