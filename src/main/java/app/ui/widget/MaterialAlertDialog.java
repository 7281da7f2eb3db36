/*
 * Wraps an Android Dialog that shows a title, a message and up to three buttons from the
 * material_alert_dialog layout. Texts, visibility flags and the listener are stored in fields and
 * applied when show() inflates the layout. Once show() has run, setPositiveText and
 * setNegativeVisible also update the buttons directly. Button clicks are forwarded to a single
 * ButtonListener, which is read at click time.
 */
package app.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.calberel.app.R;

public class MaterialAlertDialog {

    public LayoutInflater inflater;
    public Dialog dialog;
    public View rootView;
    public TextView titleView;
    public TextView contentView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;

    public String titleText;
    public String contentText;
    public String positiveText;
    public String negativeText;
    public String neutralText;
    /**
     * When both are non-empty, show() applies the spannable after contentText, so the spannable
     * replaces it.
     */
    public SpannableString contentSpannable;

    public boolean positiveVisible = true;
    public boolean negativeVisible = true;
    /**
     * By default the positive and negative buttons show and the neutral one is hidden.
     */
    public boolean neutralVisible = false;

    public ButtonListener listener;

    public MaterialAlertDialog(Context context, String titleText, SpannableString contentSpannable) {
        this.titleText = titleText;
        this.contentSpannable = contentSpannable;
        dialog = new Dialog(context, R.style.dialogDim);
        // The no-title feature is requested before any content view is set, as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        inflater = LayoutInflater.from(context);
    }

    public void dismiss() {
        if (dialog != null) {
           dialog.dismiss();
        }
    }

    public void setPositiveText(String text) {
        positiveText = text;
        // Before show() the text is only stored; an empty text is stored too but leaves the
        // button's current label.
        if (positiveButton != null && !TextUtils.isEmpty(text)) {
            positiveButton.setText(text);
        }
    }

    public void setNegativeVisible(boolean visible) {
        this.negativeVisible = visible;
        if (negativeButton != null) {
            this.negativeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void show(){
        // The layout is inflated once and reused on later show() calls; the views are looked up
        // again each time.
        if (rootView == null)
            rootView = inflater.inflate(R.layout.material_alert_dialog, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        contentView = (TextView) rootView.findViewById(R.id.content);
        positiveButton = (Button) rootView.findViewById(R.id.positive_btn);
        negativeButton = (Button) rootView.findViewById(R.id.negative_btn);
        neutralButton = (Button) rootView.findViewById(R.id.neutral_btn);

        // Empty texts are skipped, so the layout's own text stays in those cases.
        if (titleView != null && !TextUtils.isEmpty(titleText)) {
            titleView.setText(titleText);
        }

        if (contentView != null) {
            if (!TextUtils.isEmpty(contentText))
                contentView.setText(contentText);
            if (!TextUtils.isEmpty(contentSpannable)){
                contentView.setText(contentSpannable);
            }
        }

        if (positiveButton != null) {
            // The listener is read when a button is clicked, so it may be set before or after
            // show().
            positiveButton.setOnClickListener(v -> {
                if (listener != null)
                    listener.onPositive();
            });
            if (!TextUtils.isEmpty(positiveText))
                positiveButton.setText(positiveText);
        }

        if (negativeButton != null) {
            negativeButton.setOnClickListener(v -> {
                if (listener != null)
                    listener.onNegative();
            });
            if (!TextUtils.isEmpty(negativeText))
                negativeButton.setText(negativeText);
        }

        if (neutralButton != null) {
            neutralButton.setOnClickListener(v -> {
                if (listener != null)
                    listener.onNeutral();
            });
            if (!TextUtils.isEmpty(neutralText))
                neutralButton.setText(neutralText);
        }

        // These calls have no null checks, so the layout must contain all three buttons.
        positiveButton.setVisibility(positiveVisible ? View.VISIBLE : View.GONE);

        negativeButton.setVisibility(negativeVisible ? View.VISIBLE : View.GONE);

        neutralButton.setVisibility(neutralVisible ? View.VISIBLE : View.GONE);

        dialog.setContentView(rootView);
        dialog.show();

    }

    public void setOnBtnClickListener(ButtonListener listener) {
        this.listener = listener;
    }

    public interface ButtonListener {
        void onNegative();
        void onPositive();
        void onNeutral();
    }
}
