/*
 * Applies a themed image: drawable and mipmap resources become an ImageView's image content,
 * looked up through getDrawable or getMipmap.
 */
package app.skin.attr;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.core.skin.loader.manager.ThemeProvider;

public class SkinImageAttr extends SkinAttr {

    @Override
    public void apply(View view) {

        // The color case does not check the view class and sets the background color rather than
        // the image, so it works on any view.
        if ("color".equals(attrValueTypeName)) {
            view.setBackgroundColor(ThemeProvider.getInstance().getColor(attrValueRefId));
        }else if ("drawable".equals(attrValueTypeName)){
            Drawable d = ThemeProvider.getInstance().getDrawable(attrValueRefId);
            if (view instanceof ImageView){
                ((ImageView)view).setImageDrawable(d);
            }
        }else if ("mipmap".equals(attrValueTypeName)){
            Drawable d = ThemeProvider.getInstance().getMipmap(attrValueRefId);
            if (view instanceof ImageView){
                ((ImageView)view).setImageDrawable(d);
            }
        }
    }
}
