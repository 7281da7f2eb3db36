/*
 * Keeps text plus its spans in two parallel arrays that the overridden Spanned and Spannable
 * methods read and write instead of the parent's storage. The constructor gives the parent only
 * the plain text, then copySpans fills the arrays through setSpan. Span i owns spans[i] and
 * spanData slots 3i to 3i+2, and spanCount marks how many are live.
 */
package app.ui.spans;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;
import android.text.style.ParagraphStyle;

import java.lang.reflect.Array;

public class FlatSpannableString extends SpannableString {
    // spannable string that keeps its spans in flat arrays
    public Object[] spans;

    // three ints per span: start, end, flags
    public int[] spanData;
    /**
     * Number of live entries; every reader ignores slots at or past this index in either array.
     */
    public int spanCount;



    public FlatSpannableString(CharSequence source) {
        super (source.toString());
        copySpans (source, 0, source.length());
    }
    /**
     * Keeps only CharacterStyle and ParagraphStyle spans, clamps each to start..end and shifts it
     * so start becomes 0; with start 5 and end 10, a span over 3..8 is stored as 0..3.
     */
    public final void copySpans (CharSequence source, int start, int end) {
        final int initSize = 20;
        spans = new Object[initSize];
        spanData = new int[initSize*3];

        if (source instanceof Spanned) {
            Spanned sp = (Spanned) source;
            Object[] spans = sp.getSpans (start, end, Object.class);

            for (Object span : spans) {
                if ((span instanceof CharacterStyle) || (span instanceof ParagraphStyle)) {

                    int spanStart = sp.getSpanStart (span);
                    int spanEnd = sp.getSpanEnd (span);
                    int spanFlags = sp.getSpanFlags (span);

                    if (spanStart < start) spanStart = start;
                    if (spanEnd > end) spanEnd = end;

                    setSpan (span, spanStart - start, spanEnd - start, spanFlags);
                }
            }
        }
    }
    /**
     * Scans from the newest entry and compares by identity, so if one object was set twice the
     * later entry wins; -1 means it is not held.
     */
    @Override
    public int getSpanEnd(Object tag) {
        final int count = spanCount;
        final Object[] spans = this.spans;
        final int[] data = spanData;

        for (int i = count - 1; i >= 0; i--) {
            if (spans[i] == tag) {
                return data[i * 3 + 1];
            }
        }

        return -1;
    }

    /**
     * Same newest-first identity search; an absent object gives 0.
     */
    @Override
    public int getSpanFlags (Object tag) {
        final int count = spanCount;
        final Object[] spans = this.spans;
        final int[] data = spanData;

        for(int i = count - 1; i >= 0; i--) {
            if(spans[i] == tag) {
                return data[i*3 + 2];
            }
        }

        return 0;
    }
    @Override
    public int getSpanStart(Object tag) {
        final int count = spanCount;
        final Object[] spans = this.spans;
        final int[] data = spanData;

        for (int i = count - 1; i >= 0; i--) {
            if (spans[i] == tag) {
                return data[i * 3 + 0];
            }
        }

        return -1;
    }
    /**
     * A span matches if it overlaps the query; touching at a boundary counts only when the span or
     * the query is empty, so span 2..5 is left out of query 5..8 but kept for query 5..5.
     */
    @Override
    public <T> T[] getSpans(int queryStart, int queryEnd, Class<T> kind) {
        int count = 0;

        final int spanCount = this.spanCount;
        final Object[] spans = this.spans;
        final int[] data = spanData;
        T[] ret = null;
        T ret1 = null;
        for (int i = 0; i < spanCount; i++) {
            if (kind != null && !(kind.isInstance(spans[i]))) {
                continue;
            }

            int spanStart = data[i * 3 + 0];
            int spanEnd = data[i * 3 + 1];

            if (spanStart > queryEnd) {
                continue;
            }
            if (spanEnd < queryStart) {
                continue;
            }

            if (spanStart != spanEnd && queryStart != queryEnd) {
                if (spanStart == queryEnd) {
                    continue;
                }
                if (spanEnd == queryStart) {
                    continue;
                }
            }

            // The first match waits in ret1, so an array is allocated only once a second match
            // appears.
            if (count == 0) {
                ret1 = (T) spans[i];
            } else {
                if (count == 1) {
                    // Room for the first match plus every entry from i on, the most that can still
                    // match; spanCount 6 with the second match at i 3 gives 4 slots.
                    ret = (T[]) Array.newInstance(kind, spanCount - i + count);
                    ret[0] = ret1;
                }

                int prio = data[i * 3 + 2] & Spanned.SPAN_PRIORITY;

                // A nonzero-priority span goes before the first collected span of lower priority;
                // zero-priority spans are appended in storage order.
                if (prio != 0) {
                    int j;

                    for (j = 0; j < count; j++) {
                        int p = getSpanFlags(ret[j]) & Spanned.SPAN_PRIORITY;

                        if (prio > p) {
                            break;
                        }
                    }

                    System.arraycopy(ret, j, ret, j + 1, count - j);
                    ret[j] = (T) spans[i];
                    count++;
                } else {
                    ret[count++] = (T) spans[i];
                }
            }
        }

        if (count == 0) {
            return (T[]) Array.newInstance(kind, 0);
        }
        if (count == 1) {
            ret = (T[]) Array.newInstance(kind, 1);
            ret[0] = ret1;
            return ret;
        }
        if (count == ret.length) {
            return ret;
        }

        T[] nret = (T[]) Array.newInstance(kind, count);
        System.arraycopy(ret, 0, nret, 0, count);
        return nret;
    }
    /**
     * Lowers limit to each start or end of a matching span lying strictly between start and limit;
     * with start 0, limit 10 and spans 2..7 and 4..12 it returns 2.
     */
    @Override
    public int nextSpanTransition(int start, int limit, Class kind) {
        final int count = spanCount;
        final Object[] spans = this.spans;
        final int[] data = spanData;

        if (kind == null) {
            kind = Object.class;
        }

        for (int i = 0; i < count; i++) {
            final int st = data[i * 3 + 0];
            final int en = data[i * 3 + 1];

            if (st > start && st < limit && (kind.isInstance(spans[i]))) {
                limit = st;
            }

            if (en > start && en < limit && (kind.isInstance(spans[i]))) {
                limit = en;
            }
        }

        return limit;
    }
    /**
     * Removes only the newest entry for the object, shifting later entries down in both arrays so
     * indexes stay aligned; an absent object changes nothing.
     */
    @Override
    public void removeSpan(Object what) {
        final int count = spanCount;
        final Object[] spans = this.spans;
        final int[] data = spanData;

        for (int i = count - 1; i >= 0; i--) {
            if (spans[i] == what) {
                int c = count - (i + 1);

                System.arraycopy(spans, i + 1, spans, i, c);
                System.arraycopy(data, (i + 1) * 3, data, i * 3, c * 3);

                spanCount--;
                return;
            }
        }
    }
    /**
     * Always appends, even when the object is already held.
     */
    @Override
    public void setSpan(Object what, int start, int end, int flags) {
        int count = spanCount;
        Object[] spans = this.spans;

        // grow the arrays by ten entries when full
        if (count + 1 >= spans.length) {
            // With 20 slots and 19 entries the arrays grow to 29 before slot 19 is written.
            int newlen = (count + 10);
            Object[] newtags = new Object[newlen];
            int[] newdata = new int[newlen*3];

            System.arraycopy(spans, 0, newtags, 0, count);
            System.arraycopy(spanData, 0, newdata, 0, spanCount * 3);

            this.spans = newtags;
            this.spanData = newdata;
            spans = newtags;
        }

        spans[count] = what;
        spanData[count * 3 + 0] = start;
        spanData[count * 3 + 1] = end;
        spanData[count * 3 + 2] = flags;
        spanCount++;
    }
}
