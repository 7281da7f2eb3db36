/*
 * Tints a FloatingActionButton's background with a theme color, wrapping the single color from
 * ThemeProvider in a ColorStateList so every state shows it. Views of other classes and type names
 * other than color are left unchanged.
 */
package app.skin.attr;

import android.content.res.ColorStateList;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.skin.loader.manager.ThemeProvider;

public class SkinFabTintAttr extends SkinAttr {


    @Override
    public void apply(View view) {
        if (view instanceof FloatingActionButton){
            FloatingActionButton fab = (FloatingActionButton)view;
            if ("color".equals(attrValueTypeName)) {
                fab.setBackgroundTintList(ColorStateList.valueOf(ThemeProvider.getInstance().getColor(attrValueRefId)));
            }else if ("drawable".equals(attrValueTypeName)){
            }
        }
    }

}
