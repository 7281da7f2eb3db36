/*
 * Text view whose every setText call copies the text into a SpannableStringBuilder and replaces
 * emoji codes with images at emojiconSize. The size is read once in initAttrs, from the first
 * Emoji styleable attribute or else the text size. initAttrs then sets the current text again so
 * the replacement uses that size.
 */
package com.app.my.view;

import emojikit.core.util.EmojiUtil;
import com.calberel.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 简单文本仅支持表情显示
 */
public class EmojiTextView extends TextView {
    public int emojiconSize;

    public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public EmojiTextView(Context context) {
        super(context);
        initAttrs(null);
    }

    public final void initAttrs(AttributeSet attrs) {
        // The one-argument constructor passes null, so the size comes straight from the text size.
        if (attrs == null) {
            emojiconSize = (int) getTextSize();
        } else {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Emoji);
            emojiconSize = (int) typedArray.getDimension(0, getTextSize());
            typedArray.recycle();
        }
        // The TextView constructor calls setText while emojiconSize is still 0, and setting the
        // text again here applies the real size.
        setText(getText());
    }

    /**
     * 设置表情的大小
     */
    public void setEmojiconSize(int emojiconSize) {
        // The new size applies only from the next setText call.
        this.emojiconSize = emojiconSize;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes an empty string, so the builder and the stored text are never null.
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        EmojiUtil.addEmojis(getContext(), builder, emojiconSize);
        super.setText(builder, type);
    }
}
