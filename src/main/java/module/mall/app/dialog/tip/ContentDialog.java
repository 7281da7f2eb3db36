/*
 * Builds a dimmed dialog from the dialog_content layout in the constructor, with the OK handler
 * dismissing it before the listener runs; showDialog only displays it, so the constructor must run
 * first.
 */
package module.mall.app.dialog.tip;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calberel.app.R;

/**
 * Shows a long text (rules, an agreement; HTML allowed) under a title, with one button that closes
 * the dialog and then calls the optional listener.
 */
public class ContentDialog {

    public Dialog dialog;

    public ContentDialog(Context context, String title, String content, final View.OnClickListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content, null);
        ((TextView) view.findViewById(R.id.content_dialog_title)).setText(title);
        ((TextView) view.findViewById(R.id.content_dialog_text)).setText(content == null ? "" : Html.fromHtml(content));
        dialog = new Dialog(context, R.style.dialogDim);
        dialog.setContentView(view);
        // A touch outside closes the dialog without calling the listener; only the OK button
        // reaches it.
        dialog.setCanceledOnTouchOutside(true);
        view.findViewById(R.id.content_dialog_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    // The listener receives the OK button as its view.
                    listener.onClick(v);
                }
            }
        });
    }

    public void showDialog() {
        dialog.show();
    }
}
