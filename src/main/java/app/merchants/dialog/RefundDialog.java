/*
 * Centered confirmation dialog with a transparent window and a pop-up animation. The submit button
 * closes the dialog and then notifies an optional ConfirmListener; the close button only
 * dismisses.
 */
package app.merchants.dialog;

import com.calberel.app.R;
import app.res.ResourceIds;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public class RefundDialog extends Dialog {


    public RefundDialog(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        Activity activity = ((Activity) context);
        View contentView = getLayoutInflater().inflate(R.layout.tuihuo_dialog, null);
        // Full width, height sized to the content.
        setContentView(contentView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT));
        Window mWindow = getWindow();
        mWindow.setWindowAnimations(R.style.dialogAnim);// 设置窗口弹出动画
        mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);// 设置窗口背景为透明
        // The later setCanceledOnTouchOutside(true) turns cancelling back on, so outside taps and
        // the back key still close the dialog.
        setCancelable(false);
        getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = 1;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(true);

        contentView.findViewById(ResourceIds.submit).setOnClickListener(v -> {
            // The dialog is closed before the listener runs; with no listener set, submit just
            // closes it.
            dismiss();
            if(listener!=null){
                listener.onClick();
            }
        });
        contentView.findViewById(ResourceIds.dialog_close).setOnClickListener(v -> this.dismiss());
    }
    public interface ConfirmListener {
        public void onClick();
    }
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
    /**
     * Null until setListener is called.
     */
    public ConfirmListener listener;
}
