/*
 * Handles yes and no the same way as the other withdrawals dialog listener, except that yes
 * finishes the withdrawals screen before it dismisses the dialog.
 */
package app.core.callback;

import app.dialog.MessageDialog;

import com.app.my.Withdrawals;

public class WithdrawalsCallbackAlt implements MessageDialog.MessageListener {
    public final Withdrawals withdrawals;
    public final MessageDialog dialog;

    public WithdrawalsCallbackAlt(Withdrawals withdrawals, MessageDialog dialog) {
        this.withdrawals = withdrawals;
        this.dialog = dialog;
    }

    @Override
    public void onYes() {
        withdrawals.finish();
        dialog.dismiss();
    }

    @Override
    public void onNo() {
        // No leaves the withdrawals screen open and only closes the dialog.
        dialog.dismiss();
    }
}
