/*
 * Handles the two buttons of a withdrawal confirmation dialog: yes passes the history record to
 * the owning adapter's cancel listener if one is set, and both buttons dismiss the dialog.
 */
package app.ui.adapter2;

import app.dialog.MessageDialog;

import com.app.pojo.WithdrawalsInfo;

public class WithdrawalCallback implements MessageDialog.MessageListener {

    public final WithdrawalsHistoryAdapter owner;
    public final WithdrawalsInfo.History history;
    public final MessageDialog dialog;

    public WithdrawalCallback(WithdrawalsHistoryAdapter adapter, WithdrawalsInfo.History history, MessageDialog dialog) {
        owner = adapter;
        this.history = history;
        this.dialog = dialog;
    }

    @Override
    public void onYes() {
        // Without a listener the dialog still closes, but nothing is cancelled.
        if (WithdrawalsHistoryAdapter.getListener(owner) != null) {
            WithdrawalsHistoryAdapter.getListener(owner).onCancel(history);
        }
        dialog.dismiss();
    }

    @Override
    public void onNo() {
        dialog.dismiss();
    }
}
