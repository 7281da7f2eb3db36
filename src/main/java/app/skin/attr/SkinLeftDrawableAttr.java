/*
 * Puts a themed drawable or mipmap in the left slot of a TextView's compound drawables at its
 * intrinsic size. Top, right and bottom are set to null, so drawables there are removed; any other
 * type name leaves drawable null and clears the left slot too.
 */
package app.skin.attr;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import app.core.skin.loader.manager.ThemeProvider;

public class SkinLeftDrawableAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        Drawable drawable = null;
        if ("drawable".equals(attrValueTypeName)){
            drawable = ThemeProvider.getInstance().getDrawable(attrValueRefId);
        }else if ("mipmap".equals(attrValueTypeName)){
            drawable = ThemeProvider.getInstance().getMipmap(attrValueRefId);
        }
        if (view instanceof TextView){
            ((TextView)view).setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
        }
    }

}
