/*
 * The builder collects option rows in a vertical LinearLayout. On first use, show wraps them in
 * one dialog pinned to the bottom at full width, and later calls reuse that dialog. Tapping a row
 * dismisses the sheet and passes the row's own id to the listener.
 */
package module.dialog.sheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet of options: each option has an id, and a tap closes the sheet and hands that id to
 * the listener.
 */
public class SheetDialog extends Dialog {

    public SheetDialog(Context context, int theme) {
        super(context, theme);
    }

    public static class SheetDialogBuilder {
        private final Context context;
        private final int theme;
        private final LinearLayout items;
        private DialogInterface.OnClickListener listener;
        private SheetDialog dialog;

        public SheetDialogBuilder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
            items = new LinearLayout(context);
            items.setOrientation(LinearLayout.VERTICAL);
            items.setBackgroundColor(0xffffffff);
        }

        /**
         * The listener gets the caller's id, not the row position, so rows that share an id cannot
         * be told apart.
         */
        public SheetDialogBuilder addItem(final int id, CharSequence title) {
            TextView item = new TextView(context);
            item.setText(title);
            item.setTextSize(16);
            item.setTextColor(0xff333333);
            item.setGravity(Gravity.CENTER);
            // 50 dp converted to pixels; at density 3 this gives 150 px.
            int height = (int) (50 * context.getResources().getDisplayMetrics().density);
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // dialog is assigned only in show, and rows are visible only inside that
                    // dialog, so it is set by the time a row is tapped.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClick(dialog, id);
                    }
                }
            });
            items.addView(item);
            return this;
        }

        /**
         * The listener is read at tap time, so it can be set before or after rows are added or the
         * sheet is shown.
         */
        public SheetDialogBuilder setOnItemClickListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
            return this;
        }

        public SheetDialog show() {
            // items is the dialog's content view, so the dialog is built only once. Rows added
            // after the first show appear in the same sheet the next time it opens.
            if (dialog == null) {
                dialog = new SheetDialog(context, theme);
                dialog.setContentView(items);
                // A tap outside closes the sheet without calling the listener.
                dialog.setCanceledOnTouchOutside(true);
                Window window = dialog.getWindow();
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }
    }
}
