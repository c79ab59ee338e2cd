/*
 * An EditText that appends one shared emoji-stripping InputFilter to whatever filters are set, so
 * it runs after the others on every insertion.
 */
package com.ixleno.rulh.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 不允许输入表情符号的输入框：输入里的表情字符被滤掉。
 */
public class ContainsEmojiEditText extends EditText {

    private static final InputFilter EMOJI_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // The builder is created only at the first emoji; returning null keeps the input
            // unchanged. For example, "a", a surrogate pair, then "b" skips both halves and
            // returns "ab".
            StringBuilder sb = null;
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (isEmojiCharacter(c)) {
                    if (sb == null) {
                        sb = new StringBuilder(source.subSequence(start, i));
                    }
                } else if (sb != null) {
                    sb.append(c);
                }
            }
            return sb == null ? null : sb.toString();
        }
    };

    public ContainsEmojiEditText(Context context) {
        super(context);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 调用方（以及 TextView 构造时按 maxLength）设置的过滤器之外始终加上表情过滤 */
    @Override
    public void setFilters(InputFilter[] filters) {
        InputFilter[] all = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, all, 0, filters.length);
        all[filters.length] = EMOJI_FILTER;
        super.setFilters(all);
    }

    /** 表情（代理对的两半以及杂项符号区）判为 true */
    private static boolean isEmojiCharacter(char c) {
        // Either half of a surrogate pair is rejected, so any character stored as a surrogate pair
        // is removed, along with the listed BMP ranges and the two single code points.
        return Character.isSurrogate(c)
                || (c >= 0x2600 && c <= 0x27BF)
                || (c >= 0x2B00 && c <= 0x2BFF)
                || c == 0xFE0F || c == 0x200D;
    }
}
