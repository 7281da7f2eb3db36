/*
 * Wraps a dim-styled Dialog built from the info layout, filling its title and message at
 * construction. The ok view calls the registered ConfirmListener without closing the dialog, while
 * the cancel view dismisses it; setListener has to be called before the ok view is tapped.
 */
package app.ui.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calberel.app.R;

public class InfoDialog2 {
    // ui
    public Dialog dialog;
    public TextView messageView;
    public TextView titleView;
    public TextView okView;
    public TextView cancelView;
    // data
    public ConfirmListener listener;

    public interface ConfirmListener {
        void onConfirm();
    }

    public InfoDialog2(Context context, String title, String message) {
        // Inflating with a null root yields a detached view that setContentView then adopts.
        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_info, null);
        titleView = (TextView) view.findViewById(R.id.info_title);
        messageView = (TextView) view.findViewById(R.id.info_message);
        okView = (TextView) view.findViewById(R.id.info_ok);
        cancelView = (TextView) view.findViewById(R.id.info_cancel);
        titleView.setText(title);
        messageView.setText(message);

        dialog = new Dialog(context, R.style.dialogDim);
        dialog.setContentView(view);
        // Touching outside the dialog cancels it, in addition to the cancel view.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.dialogAnim);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // listener is read at click time, so a listener set after construction still takes
                // effect.
                listener.onConfirm();
            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    public void showDialog() {
        if (null != dialog) {
            dialog.show();
        }
    }

    public void dismissDialog() {
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
}
