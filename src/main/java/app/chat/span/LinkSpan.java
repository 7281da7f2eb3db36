/*
 * Replaces the URL spans in formatted text with clickable spans that pass each clicked link to a
 * listener, tagged by its scheme. applyLinks builds the new text. onClick maps tel, sms and smsto
 * to "tel", mailto to "mailto", http and https to "http", and anything else to null.
 */
package app.chat.span;

import app.common.util.DebugLog;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {
    public String url;
    /**
     * The listener of the applyLinks call that made this span.
     */
    public LinkListener listener;

    public LinkSpan(String url, LinkListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public static CharSequence applyLinks(final CharSequence html, LinkListener linkListener) {
        // Non-spannable input is returned unchanged.
        if (html instanceof Spannable) {

            int length = html.length();
            // extract URLSpans before removing them:
            Spannable spannable = (Spannable) html;
            URLSpan[] spans = spannable.getSpans(0, length, URLSpan.class);
            // The copy keeps the text, but clearSpans below also drops non-link styling such as
            // bold or colour, so only the links survive.
            SpannableStringBuilder ssb = new SpannableStringBuilder(html);
            // remove all existing spans so we don't get duplicates
            ssb.clearSpans();

            // re-add our own spans:
            for (URLSpan span : spans) {
                // Positions come from the original spannable, whose text the copy matches.
                // EXCLUSIVE_INCLUSIVE makes text inserted right after a link join it.
                ssb.setSpan(new LinkSpan(span.getURL(), linkListener), spannable.getSpanStart(span), spannable.getSpanEnd(span),
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            return ssb;
        }

        // not spannable, return as is:
        return html;
    }

    @Override
    public void onClick(View widget) {
        // A non-null tag suppresses exactly one click: the tag is cleared and nothing is reported.
        if (widget.getTag() != null) {
            widget.setTag(null);
            return;
        }

        DebugLog.logError("ChatSpan", url);

        if (!url.contains(":")) {
            return;
        }

        String[] arr = url.split(":");

        DebugLog.logError("ChatSpan", arr[0] + "\t" + listener);

        switch (arr[0]) {
            case "tel":
            case "sms":
            case "smsto":
                listener.onLinkClick("tel", url);
                break;

            case "mailto":
                listener.onLinkClick("mailto", url);
                break;

            case "http":
            case "https":
                listener.onLinkClick("http", url);
                break;
            default:
                listener.onLinkClick(null, url);
                break;
        }

    }

    //链接点击回调
    public interface LinkListener {

        public void onLinkClick(String type, String uri);
    }

}
