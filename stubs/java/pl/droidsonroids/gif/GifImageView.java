// Stand-in for android-gif-drawable's GifImageView: the served library decodes GIFs in a native
// library that no plain JVM has (it is loaded as soon as a GIF resource is shown). A plain ImageView
// here, which shows a GIF's first frame.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {

    public GifImageView(Context context) {
        super(context);
    }

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
