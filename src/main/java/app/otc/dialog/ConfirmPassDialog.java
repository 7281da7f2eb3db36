/*
 * Modal confirmation dialog with a preselected checkbox image and cancel and confirm buttons.
 * Confirm passes the dialog to the PassConfirmListener given at construction and then dismisses
 * it; cancel only dismisses it. Outside touches do nothing, so one of the buttons must close the
 * dialog.
 */
package app.otc.dialog;

import androidx.appcompat.app.AppCompatDialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.calberel.app.R;

public class ConfirmPassDialog extends AppCompatDialog {

    public interface PassConfirmListener {
        void onConfirm(AppCompatDialog dialog);
    }

    public PassConfirmListener listener;

    public ConfirmPassDialog(Context context, PassConfirmListener listener) {
        super(context, R.style.dialog_1);
        this.listener = listener;
    }

    public String password = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm_pass);
        setCanceledOnTouchOutside(false);

        ImageView checkbox = findViewById(R.id.checkboxImg);
        TextView cancel = findViewById(R.id.cancel);
        TextView confirm = findViewById(R.id.confirm);
        // The image has no click handler here, so it stays selected.
        checkbox.setSelected(true);

        confirm.setOnClickListener(v -> {
            if (listener != null) {
                // The listener runs before dismiss, so it can still use the dialog it receives.
                listener.onConfirm(this);
                this.dismiss();
            } else {
                this.dismiss();
            }
        });

        cancel.setOnClickListener(v -> {
            this.dismiss();
        });

    }
}
