/*
 * Builds SpannableStrings that style text by size, colour, font family and weight, or that make a
 * range of text clickable. Colours come from resource ids. Most methods resolve them through
 * ContextCompat with the context from AppHolder, but applyFontStyle asks ThemeProvider, so only
 * that method uses the theme provider's colour lookup. buildStyledText and applyTextStyle delegate
 * to applyAppearance over the whole text. Every span uses SPAN_EXCLUSIVE_EXCLUSIVE, so text
 * inserted at either end of a styled range is not covered.
 */
package app.common.util;

import app.core.AppHolder;
import com.calberel.app.R;
import app.update.span.ColorClickableSpan;
import androidx.core.content.ContextCompat;
import app.core.skin.loader.manager.ThemeProvider;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;


public class SpanUtils {
    // 工具方法：按尺寸资源设置整段文字的大小
    public static SpannableString makeSizedText(Context context, int textResId, int sizeResId) {
        // 将尺寸资源转换为像素（float 值）
        float pixels = context.getResources().getDimension(sizeResId) ;
        // Rounds to the nearest pixel: 14.6 px becomes 15 and 14.4 px becomes 14.
        int pixelSize = (int) (pixels + 0.5f);
        String text = context.getString(textResId);

        // 创建 SpannableString 对象
        SpannableString spannableString = new SpannableString(text);

        // 设置文字大小（Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 表示不包含结束位置）
        spannableString.setSpan(
                new AbsoluteSizeSpan(pixelSize, false), // false 表示单位是像素值
                0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannableString;
    }



    //设置文字：字号+颜色+字体（default、monospace、serif、sans-serif）
    public static SpannableString buildStyledText(Context context, int textId, int sizeId, int colorId, String... fontStyle) {
        String text = context.getString(textId);
        return applyAppearance(text, 0, text.length(), sizeId, colorId, fontStyle);
    }

    public static SpannableString applyAppearance(String text, int start, int end, int sizeId, int colorId, String... fontStyle) {
        // 通过 ContextCompat 获取颜色
        int color = ContextCompat.getColor(AppHolder.getContext(),colorId);
        ColorStateList colorStateList = ColorStateList.valueOf(color);

        // 构建字体样式
        String family = "blod";
        if (fontStyle != null && fontStyle.length > 0 && fontStyle[0] != null) {
            family = fontStyle[0];
        }

        SpannableString spannable = new SpannableString(text);
        // start and end must satisfy 0 <= start <= end <= text length, or setSpan throws
        // IndexOutOfBoundsException.
        spannable.setSpan(
                new TextAppearanceSpan(family, Typeface.NORMAL, sizeId, colorStateList, null),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    //设置文字：字号+颜色+字体，text 为 null 时按空串处理
    public static SpannableString applyTextStyle(String text, int sizeId, int colorId, String... fontStyle) {
        // Null becomes an empty string, which gives a span over an empty range instead of a
        // NullPointerException.
        String safe = text == null ? "" : text;
        return applyAppearance(safe, 0, safe.length(), sizeId, colorId, fontStyle);
    }

    //添加可点击的文字（使用 ColorClickableSpan）
    public static SpannableString applyClickableSpan(String text, int start, int end,
                                                     int normalColorId, int pressedColorId,
                                                     SpanClickListener listener) {
        SpannableString spannableString = new SpannableString(text);

        // 颜色资源 -> int 值
        int normalColor = ContextCompat.getColor(AppHolder.getContext(),normalColorId);
        int pressedColor = ContextCompat.getColor(AppHolder.getContext(),pressedColorId);
        int pressedBgColor = ContextCompat.getColor(AppHolder.getContext(),R.color.transparent);

        spannableString.setSpan(new ColorClickableSpan(normalColor, pressedColor, pressedBgColor) {
            @Override
            public void onClick(View widget) {
                // The listener is checked on every click, so passing null makes taps do nothing.
                if (listener != null) {
                    listener.onClick(widget);
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    //设置文字：字号+颜色+字体，字体为 bold 时加粗
    public static SpannableString applyFontStyle(
            String text,
            int start,
            int end,
            int sizeId,
            int fontColorId,
            String... fontStyle
    ) {
        //使用色彩控制器获取颜色
        ColorStateList colorStateList = ColorStateList.valueOf(
                ThemeProvider.getInstance().getColor(fontColorId));
        //构建
        String bold = "bold";
        String family = bold;
        if (fontStyle != null && fontStyle.length > 0 && fontStyle[0] != null) {
            family = fontStyle[0];
        }
        // Only the exact string bold selects Typeface.BOLD. With no fontStyle the result is bold,
        // while "serif" gives a normal serif span. The same string is also passed on as the family
        // name.
        int style = bold.equals(family) ? Typeface.BOLD : Typeface.NORMAL;
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(
                new TextAppearanceSpan(family, style, sizeId, colorStateList, null),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        return spannable;
    }

    /**
     * 可点击文字的回调接口
     */
    public interface SpanClickListener {
        /**
         * Called with the widget that holds the clicked span.
         */
        void onClick(View view);
    }
}
