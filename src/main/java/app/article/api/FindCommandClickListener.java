/*
 * Dialog click handler that sends action code 3 for its stored position to the adapter's listener,
 * ignoring which button was clicked.
 */
package app.article.api;

import android.content.DialogInterface;

import common.app.article.FindCommandAdapter;

public class FindCommandClickListener implements DialogInterface.OnClickListener {

    public final FindCommandAdapter adapter;
    public final int position;

    public FindCommandClickListener(FindCommandAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        adapter.listener.onCommandAction(position, 3);
    }
}
