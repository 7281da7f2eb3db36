/*
 * Re-applies a view's background from ThemeProvider: a color resource becomes a solid background
 * color, while drawable and mipmap resources are set as the background drawable. Any other type
 * name leaves the view unchanged.
 */
package app.skin.attr;

import android.view.View;

import app.core.skin.loader.manager.ThemeProvider;

public class SkinBackgroundAttr extends SkinAttr {

    @Override
    public void apply(View view) {

        if ("color".equals(attrValueTypeName)) {
            view.setBackgroundColor(ThemeProvider.getInstance().getColor(attrValueRefId));
        }else if ("drawable".equals(attrValueTypeName)){
            view.setBackgroundDrawable(ThemeProvider.getInstance().getDrawable(attrValueRefId));
        }else if ("mipmap".equals(attrValueTypeName)){
            view.setBackgroundDrawable(ThemeProvider.getInstance().getMipmap(attrValueRefId));
        }
    }

}
