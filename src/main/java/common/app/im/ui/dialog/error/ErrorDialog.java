/*
 * Shows an alert whose title, message, cancelable flag and error code are kept in the fragment
 * arguments, so they survive the fragment being recreated. createArguments packs them, and
 * createBuilder reads them back, sets cancelability and wires the positive button to the listener.
 * onCreateDialog builds the dialog from createBuilder, which lets subclasses add buttons before
 * create.
 */
package common.app.im.ui.dialog.error;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * Account error notice (title, message). A dialog that may not be dismissed stays until its
 * button is pressed; the listener gets the error code.
 */
public class ErrorDialog extends DialogFragment {
    /**
     * The listener is not in the arguments, so after the fragment is recreated it is null until
     * set again, and the button then only closes the dialog.
     */
    public OnClickListener listener;

    /**
     * These keys must match the ones createBuilder reads.
     */
    public static Bundle createArguments(String title, String message, boolean canDismiss, int errorCode) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("message", message);
        bundle.putBoolean("canDismiss", canDismiss);
        bundle.putInt("errorCode", errorCode);
        return bundle;
    }

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public AlertDialog.Builder createBuilder() {
        // requireArguments throws IllegalStateException if the fragment was shown without
        // arguments from createArguments.
        Bundle args = requireArguments();
        setCancelable(args.getBoolean("canDismiss"));
        return new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        // The error code is read from the arguments at click time.
                        listener.onClick(args.getInt("errorCode"));
                    }
                });
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return createBuilder().create();
    }

    public interface OnClickListener {
        void onClick(int errorCode);
    }
}
