package com.fenrivel.android.avatalk.utils;

import android.text.TextUtils;
import android.util.Patterns;

/**
 * Input checks by pattern.
 */
public class RegexUtils {

    /** Whether text as a whole is a web address ("https://a.b/c", "a.b"). */
    public static boolean isURL(CharSequence text) {
        return !TextUtils.isEmpty(text) && Patterns.WEB_URL.matcher(text.toString().trim()).matches();
    }
}
