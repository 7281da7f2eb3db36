/*
 * Shows emoji-aware text that collapses to six lines, with a toggle button below it.
 * setCollapsibleText loads the text, makes web URLs clickable and sets the starting expanded
 * state. A click on the button flips that state and tells the listener. Each layout pass then
 * posts a line-count check that hides the button, or sets the max lines and button label to match
 * expanded, so expanded is the state these three paths share.
 */
package com.app.my.view;

import app.qr.QrCodeHandler;
import app.listener.OnResultListener;
import app.chat.span.LinkSpan;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.calberel.app.R;


public
class CollapsibleTextView extends LinearLayout implements View.OnClickListener
{

    /**
     * Receives the string "true" or "false" after each toggle, with both int codes set to 0.
     */
    public OnResultListener noticeListener;
    public Context   context;
    public EmojiTextView   contentText;
    public TextView  spreadButton;

    public boolean   expanded;

    public CollapsibleTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        // Passing this as the root attaches the inflated layout to this view, and the ids read
        // below must exist in that layout with the cast types.
        View inflate = inflate(context, R.layout.collapsible_textview, this);
        contentText = (EmojiTextView) inflate.findViewById(R.id.tv_context);
        spreadButton = (TextView) inflate.findViewById(R.id.bt_spread);
        spreadButton.setOnClickListener(this);
    }

    public CollapsibleTextView(Context context)
    {
        this(context, null);
    }

    public final void setCollapsibleText(CharSequence text, boolean notice)
    {
        // Empty text hides the whole view, but the rest still runs, so the state and text are set
        // either way.
        if (TextUtils.isEmpty(text.toString()))
        {
            setVisibility(View.GONE);
        } else
        {
            setVisibility(View.VISIBLE);
        }
        // notice seeds the expanded state, and true shows every line once the next layout pass
        // runs.
        expanded = notice;
        contentText.setAutoLinkMask(Linkify.WEB_URLS);
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        contentText.setText(text, TextView.BufferType.NORMAL);
        // The text is set first so the auto-link spans exist, then it is read back and passed
        // through LinkSpan.applyLinks, whose callback sends links matching the scheme check to the
        // QR code handler.
        contentText.setText(LinkSpan.applyLinks(contentText.getText(), (scheme, url) -> {
            if ("http" == scheme)
            {
                QrCodeHandler.getInstance(context).handleScanResult(url);
            }
        }));
        requestLayout();
    }

    @Override
    public void onClick(View v)
    {
        // Only the state changes here; the max lines and label follow in the layout pass that
        // requestLayout triggers.
        expanded = !expanded;
        requestLayout();
        if (noticeListener != null)
        {
            noticeListener.onResult(0, 0, "" + expanded);
        }
    }

    @Override
    public void onLayout(boolean notice, int left, int top, int right, int bottom)
    {
        super.onLayout(notice, left, top, right, bottom);
        // Posted so the line count is read after the text view has laid out its text. With 9
        // lines, collapsed sets max 6 and string 436, expanded sets unlimited lines and string
        // 435, and 6 lines or fewer hides the button.
        contentText.post(new Runnable() {
            @Override
            public void run()
            {
                if (contentText.getLineCount() <= 6)
                {
                    spreadButton.setVisibility(View.GONE);
                } else
                {
                    if (expanded)
                    {
                        contentText.setMaxLines(Integer.MAX_VALUE);
                        spreadButton.setText(context.getString(R.string.app_string_435));
                    } else
                    {
                        contentText.setMaxLines(6);
                        spreadButton.setText(context.getString(R.string.app_string_436));
                    }
                    spreadButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public void setOnNoticeListener(OnResultListener noticeListener)
    {
        this.noticeListener = noticeListener;
    }
}
