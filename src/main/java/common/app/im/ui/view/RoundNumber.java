/*
 * Draws a filled red circle with white text centered on it. The constructor creates both paints.
 * The first onSizeChanged call then fixes the radius, center, text size and baseline offset from
 * the width, and every onDraw uses those stored values. setMessage replaces the text and asks for
 * a redraw.
 */
package common.app.im.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

public class RoundNumber extends View {
	public Paint circlePaint;
	public TextPaint textPaint;
	/**
	 * Added to centerY in onDraw so that the middle of the glyphs, not their baseline, sits on the
	 * circle's center.
	 */
	public float baselineOffset;
	public Paint.FontMetrics fontMetrics;
	public String message = "1";
	public Context context;
	public int textSize;
	public int radius;
	public float centerX;
	public float centerY;
	/**
	 * Cleared on the first size change, so the geometry is worked out once and later resizes keep
	 * the first radius.
	 */
	public boolean needsInit = true;

	public RoundNumber(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		this.context = context;
		initPaints();
	}

	public final void initPaints() {
		circlePaint = new Paint();
		circlePaint.setColor(Color.RED);
		circlePaint.setAntiAlias(true);
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setColor(Color.WHITE);
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawCircle(centerX, centerY, radius, circlePaint);
		canvas.drawText(message, centerX, centerY + baselineOffset, textPaint);
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (needsInit) {
			needsInit = false;
			// For a width of 100 px: radius 50, center (50, 50), text size 25.
			radius = w / 2;
			int[] position = new int[2];
			getLocationOnScreen(position);
			centerX = centerY = radius;
			textSize = radius / 2;
			textPaint.setTextAlign(Paint.Align.CENTER);
			// The size passed to the paint is the quarter-width value in pixels, so the drawn
			// text size follows the view's width.
			textPaint.setTextSize(textSize);
			fontMetrics = textPaint.getFontMetrics();
			// vertical offset that centers the text on the circle's center
			baselineOffset = -fontMetrics.ascent
					- (-fontMetrics.ascent + fontMetrics.descent) / 2;
		}
	}

	public void setMessage(String message) {
		this.message = message;
		invalidate();
	}
}
