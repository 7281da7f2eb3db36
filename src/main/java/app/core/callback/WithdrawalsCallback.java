/*
 * Handles the two buttons of a withdrawals message dialog. Yes closes the dialog and finishes the
 * withdrawals screen, and no only closes the dialog.
 */
package app.core.callback;

import app.dialog.MessageDialog;

import com.app.my.Withdrawals;

public class WithdrawalsCallback implements MessageDialog.MessageListener {
    public final Withdrawals withdrawals;
    public final MessageDialog dialog;

    public WithdrawalsCallback(Withdrawals withdrawals, MessageDialog dialog) {
        this.withdrawals = withdrawals;
        this.dialog = dialog;
    }

    @Override
    public void onYes() {
        // The dialog is dismissed first, and then the screen is finished.
        dialog.dismiss();
        withdrawals.finish();
    }

    @Override
    public void onNo() {
        dialog.dismiss();
    }
}
