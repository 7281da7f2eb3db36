/*
 * A two-tab switch. init inflates the layout and holds the two tab TextViews, and the attribute
 * constructor reads the tab labels and calls setupTabs. A click on either tab restyles both tabs,
 * then tells the listener which index was chosen: 0 for the first tab and 1 for the second.
 */
package common.app.ui.view;

import com.calberel.app.R;
import app.core.ViewIds;
import androidx.core.content.ContextCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 两个选项卡切换.
 */
public class SimpleTabView extends SimpleLinearLayout {
    public String tab1Str;
    public String tab2Str;
    public OnTabSelectedListener tabSelectedListener;

    public interface OnTabSelectedListener {
        void onTabSelected(int tabIndex);
    }

    public void setOnTabSelectedListener(OnTabSelectedListener tabSelectedListener) {
        this.tabSelectedListener = tabSelectedListener;
    }

    public SimpleTabView(Context context) {
        super(context);
    }

    public SimpleTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleTabView);
        tab1Str = a.getString(R.styleable.SimpleTabView_tab1Str);
        tab2Str = a.getString(R.styleable.SimpleTabView_tab2Str);
        a.recycle();
        setupTabs();
    }

    @Override
    public void init() {
        // Called from the SimpleLinearLayout constructor, before this class's constructor body
        // runs, which is why setupTabs can rely on tabHolder already existing.
        contentView = LinearLayout.inflate(context, R.layout.simple_tab_view, this);
        tabHolder = new TabViewHolder(contentView);
    }

    /**
     * Declared without an initializer, so the value assigned in init during superclass
     * construction is not overwritten afterwards.
     */
    public TabViewHolder tabHolder;

    public static class TabViewHolder {
        public TextView tab1View;
        public TextView tab2View;


        public TabViewHolder(View contentView) {
            tab1View = (TextView) contentView.findViewById(ViewIds.tab1);
            tab2View = (TextView) contentView.findViewById(ViewIds.tab2);

        }
    }

    public final void setupTabs() {
        if (null == tabHolder) return;
        // Labels from attributes replace the layout text only when non-empty, so a missing
        // attribute leaves the inflated text in place.
        if (!TextUtils.isEmpty(tab1Str)) {
            tabHolder.tab1View.setText(tab1Str);
        }
        if (!TextUtils.isEmpty(tab2Str)) {
            tabHolder.tab2View.setText(tab2Str);
        }
        // The tab is restyled before the listener runs, so the listener sees the new selection
        // already drawn.
        tabHolder.tab1View.setOnClickListener(v -> {
            selectFirstTab();
            if (null != tabSelectedListener) {
                tabSelectedListener.onTabSelected(0);
            }
        });

        tabHolder.tab2View.setOnClickListener(v -> {
            selectSecondTab();
            if (null != tabSelectedListener) {
                tabSelectedListener.onTabSelected(1);
            }
        });
    }

    /**
     * Styles the second tab as selected, with white text and the filled right background, and the
     * first tab as unselected, with theme-coloured text and the empty left background;
     * selectFirstTab mirrors this.
     */
    public void selectSecondTab() {
        if (null == tabHolder || null == tabHolder.tab1View || null == tabHolder.tab2View)
            return;
        tabHolder.tab1View.setTextColor(ContextCompat.getColor(context, R.color.default_theme_color));
        tabHolder.tab1View.setBackgroundResource(R.drawable.common_theme_c5_emtpty_left);
        tabHolder.tab2View.setTextColor(ContextCompat.getColor(context, R.color.white));
        tabHolder.tab2View.setBackgroundResource(R.drawable.common_theme_c5_right);
    }

    public void selectFirstTab() {
        if (null == tabHolder || null == tabHolder.tab1View || null == tabHolder.tab2View)
            return;
        tabHolder.tab1View.setTextColor(ContextCompat.getColor(context, R.color.white));
        tabHolder.tab1View.setBackgroundResource(R.drawable.common_theme_c5_left);
        tabHolder.tab2View.setTextColor(ContextCompat.getColor(context, R.color.default_theme_color));
        tabHolder.tab2View.setBackgroundResource(R.drawable.common_theme_c5_emtpty_right);
    }


}
