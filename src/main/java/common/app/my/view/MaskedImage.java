/*
 * Draws the drawable into an offscreen layer the size of the view, then draws the subclass's mask
 * over it with DST_IN, and restores the layer onto the canvas. The paint is built on the first
 * draw and reused. The mask is cached in its public field and asked for again only when it is
 * missing, recycled or a different size from the view.
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws its picture through a mask from createMaskBitmap: only where the mask is
 * opaque does the picture show.
 */
public abstract class MaskedImage extends AppCompatImageView {
    public Bitmap mask;
    public Paint paint;

    public MaskedImage(Context context) {
        super(context);
    }

    public MaskedImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public abstract Bitmap createMaskBitmap();

    @Override
    public void onDraw(Canvas canvas) {
        Drawable drawable = getDrawable();
        // With no drawable or before layout gives the view a size, nothing is drawn, and no mask
        // is asked for.
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (paint == null) {
            paint = new Paint();
            // DST_IN keeps the drawn picture scaled by the mask's alpha. Filtering is off because
            // the mask is drawn unscaled at the origin.
            paint.setFilterBitmap(false);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        }
        // The layer holds only the picture, so DST_IN cuts the picture and not what is already on
        // the canvas underneath. restoreToCount then blends the cut result back.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        // The drawable is stretched to the whole view; super.onDraw is not called, so the image
        // view's own scaling is not applied.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        // A new size needs a new mask.
        if (mask == null || mask.isRecycled() || mask.getWidth() != getWidth() || mask.getHeight() != getHeight()) {
            mask = createMaskBitmap();
        }
        // The mask is drawn at the origin with no scaling.
        canvas.drawBitmap(mask, 0, 0, paint);
        canvas.restoreToCount(layer);
    }
}
