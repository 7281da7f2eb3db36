/*
 * Wraps an Android Dialog built from an inflated layout that holds a title, an editable text field
 * and two clickable text views for confirm and cancel. The constructor looks up and stores every
 * view, so the setters, show and getText work on a ready dialog. Callers attach the click
 * listeners and call show, then read the text and call dismiss from their own listeners.
 */
package app.dialog;

import com.calberel.app.R;
import app.core.ViewIds;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class InputDialog {
    public TextView titleView;
    public TextView yesButton;
    public TextView noButton;
    public EditText inputText;

    public Dialog dialog;

    public InputDialog(Context context, String title) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.settingdialogs_layout, null);
        dialog = new Dialog(context, R.style.dialogDim);
        dialog.setContentView(rootView);
        // Tapping outside closes the dialog without running either click listener.
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setWindowAnimations(R.style.dialogAnim);
        titleView = (TextView) rootView.findViewById(ViewIds.dialog_title);
        titleView.setText(title);
        yesButton = (TextView) rootView.findViewById(ViewIds.yes);
        noButton = (TextView) rootView.findViewById(ViewIds.no);
        inputText = (EditText) rootView.findViewById(ViewIds.input_text);
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public String getText() {
        return inputText.getText().toString();
    }

    public void setText(String text) {
        // Null or empty text is ignored, so the field keeps what it already holds instead of being
        // cleared.
        if (!TextUtils.isEmpty(text)) {
            inputText.setText(text);
        }
    }

    public void show() {
        dialog.show();
    }

    public void setOnNegativeClick(View.OnClickListener listener) {
        noButton.setOnClickListener(listener);
    }

    public void setOnPositiveClick(View.OnClickListener listener) {
        yesButton.setOnClickListener(listener);
    }
}
