/*
 * Sets a TextView's hint color through ThemeProvider.getTextColor when the type name is color;
 * other views and type names are left unchanged.
 */
package app.skin.attr;

import android.view.View;
import android.widget.TextView;

import app.core.skin.loader.manager.ThemeProvider;

public class SkinHintColorAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        if (view instanceof TextView){
            TextView tv = (TextView)view;
            if ("color".equals(attrValueTypeName)) {
                tv.setHintTextColor(ThemeProvider.getInstance().getTextColor(attrValueRefId));
            }
        }
    }
}
