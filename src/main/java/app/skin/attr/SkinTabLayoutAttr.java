/*
 * Re-themes a TabLayout according to attrName: tabIndicatorColor sets the selected-tab indicator
 * color, tabSelectedTextColor changes only the selected text color, and tabTextColor changes only
 * the normal text color. The text branches read the current tab text ColorStateList and pass it
 * back through setTabTextColors, so the half not being changed is kept. Only color-typed values
 * are applied, and views that are not a TabLayout are ignored.
 */
package app.skin.attr;

import android.content.res.ColorStateList;
import android.util.Log;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.core.skin.loader.manager.ThemeProvider;

public class SkinTabLayoutAttr extends SkinAttr {

    @Override
    public void apply(View view) {
        if (view instanceof TabLayout){
            Log.i("TabLayoutAttr","apply");
            TabLayout tabLayout = (TabLayout)view;

            if ("tabIndicatorColor".equals(attrName)) {
                if ("color".equals(attrValueTypeName)) {
                    Log.i("TabLayoutAttr","apply color");
                    tabLayout.setSelectedTabIndicatorColor(ThemeProvider.getInstance().getColor(attrValueRefId));
                }
            }else if ("tabSelectedTextColor".equals(attrName)){
                if ("color".equals(attrValueTypeName)) {
                    int tabSelectedTextColor = ThemeProvider.getInstance().getColor(attrValueRefId);
                    ColorStateList colorStateList = tabLayout.getTabTextColors();
                    // getDefaultColor supplies the current unselected color, so only the selected
                    // color changes.
                    tabLayout.setTabTextColors(colorStateList.getDefaultColor(),tabSelectedTextColor);
                }
            }

            // Though this is a separate if, attrName holds a single name, so at most one of the
            // three branches runs per call.
            if ("tabTextColor".equals(attrName)){
                if ("color".equals(attrValueTypeName)) {
                    int colorNormal = ThemeProvider.getInstance().getColor(attrValueRefId);
                    ColorStateList colorStateList = tabLayout.getTabTextColors();
                    // The selected colour is whatever the current list gives for the selected
                    // state. colorNormal is used when the list has no match.
                    int selectedColor = colorStateList.getColorForState(new int[]{android.R.attr.state_selected}, colorNormal);
                    tabLayout.setTabTextColors(colorNormal,selectedColor);
                }
            }
        }
    }

}
