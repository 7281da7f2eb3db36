/*
 * Supplies MaskedImage with a mask: an anti-aliased black oval filling the view's bounds, which is
 * a circle when width and height are equal.
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

public class CircularImage extends MaskedImage {
	
	public CircularImage(Context context) {
		super(context);
	}
	public CircularImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public CircularImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public Bitmap createMaskBitmap(){
		// Uses the current width and height, so it needs a laid-out view; Bitmap.createBitmap
		// throws when either size is zero.
		Bitmap mask = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(mask);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(Color.BLACK);
		canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), p);
		
		return mask;
	}
	
}
