/*
 * An input filter that rejects a whole insertion if any inserted char is a surrogate (half of a
 * supplementary character) or an other-symbol; returning null keeps the input as typed.
 */
package com.fenrivel.android.avatalk.base.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Function：输入表情过滤器
 */
public class EmojiFilter implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        for (int index = start; index < end; index++) {
            int type = Character.getType(source.charAt(index));
            if (type == Character.SURROGATE || type == Character.OTHER_SYMBOL) {
                return "";
            }
        }
        return null;
    }
}
