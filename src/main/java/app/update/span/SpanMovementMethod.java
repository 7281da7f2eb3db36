/*
 * Movement method that tracks which ColorClickableSpan a finger is on and keeps that span's
 * pressed flag and the text selection in step. A down event marks the span under the touch as
 * pressed and selects its range. A move off that span clears both. Any other action also clears
 * them and, if a span was pressed, passes the event to LinkMovementMethod to handle the click. The
 * pressed span is kept between events in pressedSpan.
 */
package app.update.span;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanMovementMethod extends LinkMovementMethod {

	public ColorClickableSpan pressedSpan;

	public final ColorClickableSpan findSpan(TextView widget, Spannable buffer,
                                        MotionEvent event) {
		// Turns the touch point into a text offset by removing the padding, adding the scroll, and
		// then asking the layout for the line and the offset on that line.
		int x = (int) event.getX();
		int y = (int) event.getY();

		x -= widget.getTotalPaddingLeft();
		y -= widget.getTotalPaddingTop();

		x += widget.getScrollX();
		y += widget.getScrollY();

		Layout layout = widget.getLayout();
		int line = layout.getLineForVertical(y);
		int off = layout.getOffsetForHorizontal(line, x);

		ColorClickableSpan[] link = buffer.getSpans(off, off,
				ColorClickableSpan.class);
		ColorClickableSpan sp = null;

		if (link.length > 0) {
			sp = link[0];
		}
		return sp;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
                                MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			pressedSpan = findSpan(widget, buffer, event);
			if (pressedSpan != null) {
				pressedSpan.setPressed(true);
				Selection.setSelection(buffer,
						buffer.getSpanStart(pressedSpan),
						buffer.getSpanEnd(pressedSpan));
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			ColorClickableSpan tmpSpan = findSpan(widget, buffer, event);
			if (pressedSpan != null && tmpSpan != pressedSpan) {
				pressedSpan.setPressed(false);
				pressedSpan = null;
				Selection.removeSelection(buffer);
			}
		} else {
			if (pressedSpan != null) {
				pressedSpan.setPressed(false);
				super.onTouchEvent(widget, buffer, event);
			}
			pressedSpan = null;
			Selection.removeSelection(buffer);
		}
		// Every event is consumed, even one that hits no span.
		return true;
	}

}
