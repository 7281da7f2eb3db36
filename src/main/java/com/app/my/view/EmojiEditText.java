/*
 * Edit text that turns emoji codes in its content into images sized by emojiconSize. That size
 * comes from the first Emoji styleable attribute or the text size, and every text change reruns
 * the replacement on the live editable.
 */
package com.app.my.view;

import emojikit.core.util.EmojiUtil;
import com.calberel.app.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;

public class EmojiEditText extends EditText {
    public int emojiconSize;

    public EmojiEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttrs(attrs);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(attrs);
    }

    public EmojiEditText(Context context) {
        super(context);
        // Without attributes the size falls back to the current text size in pixels, truncated to
        // int.
        emojiconSize = (int) getTextSize();
    }

    public final void initAttrs(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.Emoji);
        emojiconSize = (int) typedArray.getDimension(0, getTextSize());
        typedArray.recycle();
        // Setting the text again once the size is known runs the replacement with that size.
        setText(getText());
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        // It works on the whole editable, not just the changed range, so every change rescans all
        // the text.
        EmojiUtil.addEmojisToEditable(getContext(), getText(), emojiconSize);
    }

    /**
     * 设置表情的大小
     */
    public void setEmojiconSize(int emojiconSize) {
        // Takes effect on the next text change, because nothing is redrawn here.
        this.emojiconSize = emojiconSize;
    }
}
