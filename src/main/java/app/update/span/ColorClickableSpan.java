/*
 * Clickable span whose colors follow a pressed flag: normalColor on a transparent background, or
 * pressedColor on pressedBgColor while pressed, and never underlined. Subclasses supply onClick,
 * and SpanMovementMethod sets the flag on touch.
 */
package app.update.span;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 可点击的span，需同时指定正常时的前景色、按下时的前景色与按下时的背景色
 */
public abstract class ColorClickableSpan extends ClickableSpan {

	/**
	 * Read at each redraw by updateDrawState, so changing it alone does not repaint the text.
	 */
	public boolean pressed;
	public int normalColor;
	public int pressedColor;
	public int pressedBgColor;


	public ColorClickableSpan(int normalColor,int pressedColor,int pressedBgColor) {
		super();
		this.normalColor=normalColor;
		this.pressedColor = pressedColor;
		this.pressedBgColor = pressedBgColor;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(pressed ? pressedColor : normalColor);
		// The background is transparent when the span is not pressed.
		ds.bgColor = pressed ? pressedBgColor : Color.TRANSPARENT;
		ds.setUnderlineText(false);
	}

}
