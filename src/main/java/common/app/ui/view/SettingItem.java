/*
 * A settings row that inflates its own layout and shows a title, an optional icon and a secondary
 * text. The attribute constructor reads the title and icon from the SettingItem styleable and
 * builds the views through init. setTitle and setLanguage then update both the stored field and
 * the matching TextView.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.ViewIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SettingItem extends RelativeLayout {
    public String title;
    public String language;
    public Integer icon;
    public ImageView logoView;
    public TextView titleView;
    public TextView languageView;

    public SettingItem(Context context) {
        super(context);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);
        init(context, a);
    }

    public final void init(Context context, TypedArray a) {
        title = a.getString(R.styleable.SettingItem_item_title);
        // -1 marks a missing icon attribute, and later hides the logo instead of showing an image.
        icon = a.getResourceId(R.styleable.SettingItem_item_icon, -1);
        // The TypedArray is recycled right after reading, so it cannot be used again once init
        // returns.
        a.recycle();
        LayoutInflater.from(context).inflate(R.layout.item_setting, this);
        logoView = (ImageView) findViewById(ViewIds.logo);
        titleView = (TextView) findViewById(ViewIds.title);
        languageView = (TextView) findViewById(ViewIds.language);
        titleView.setText(title);
        languageView.setText(language);
        if (icon != -1) {
            logoView.setImageResource(icon);
            logoView.setVisibility(VISIBLE);
        } else {
            logoView.setVisibility(GONE);
        }
    }

    public void setLanguage(String text) {
        this.language = text;
        languageView.setText(language);
    }

    public void setTitle(String text) {
        this.title = text;
        titleView.setText(title);
    }

}
