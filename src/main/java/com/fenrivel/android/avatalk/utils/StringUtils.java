package com.fenrivel.android.avatalk.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fenrivel.android.avatalk.base.utils.BaseStringUtils;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * String helpers of the app: weighted lengths for name limits, number parsing with defaults, random
 * strings, clipboard copy and the two-part coloured texts of the login and account screens.
 */
public class StringUtils {

    private static final String RANDOM_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final Random RANDOM = new SecureRandom();

    public static boolean isEmpty(CharSequence str) {
        return TextUtils.isEmpty(str);
    }

    /** True for a non-empty string of ASCII digits only ("123"), false for null, "", "-1" or "1.5". */
    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /** Replaces every occurrence of target; a null text stays null. */
    public static String replace(String text, String target, String replacement) {
        if (text == null || TextUtils.isEmpty(target)) {
            return text;
        }
        return text.replace(target, replacement == null ? "" : replacement);
    }

    /** The number in str, or 0 when it is empty or not a number. */
    public static int toInt(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(str.trim());
            } catch (NumberFormatException e2) {
                return 0;
            }
        }
    }

    /** The number in str, or 0 when it is empty or not a number. */
    public static double toDouble(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The length of str as the name limits count it: a character whose UTF-8 form takes at least
     * wideBytes bytes (with 3: CJK ideographs, symbols, emoji) counts 2, any other character 1.
     * A surrogate pair is one character.
     */
    public static int getWordsRealCount(String str, int wideBytes) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        int count = 0;
        int i = 0;
        while (i < str.length()) {
            int cp = str.codePointAt(i);
            int bytes = new String(Character.toChars(cp)).getBytes(StandardCharsets.UTF_8).length;
            count += bytes >= wideBytes ? 2 : 1;
            i += Character.charCount(cp);
        }
        return count;
    }

    /** The weighted length of a room name, counted as {@link #getWordsRealCount(String, int)} with 3. */
    public static int getTextLength(String str) {
        return getWordsRealCount(str, 3);
    }

    /**
     * Cuts str to at most subLength characters, fewer while its UTF-8 size exceeds length bytes
     * (see BaseStringUtils.subString).
     */
    public static String subString(String str, int length, int subLength) {
        return BaseStringUtils.INSTANCE.subString(str, length, subLength);
    }

    /** A random string of letters and digits. */
    public static String getRandomString(int length) {
        StringBuilder sb = new StringBuilder(Math.max(length, 0));
        for (int i = 0; i < length; i++) {
            sb.append(RANDOM_CHARS.charAt(RANDOM.nextInt(RANDOM_CHARS.length())));
        }
        return sb.toString();
    }

    /**
     * count distinct indices picked at random from 0 until size (all of them, shuffled, when count
     * is not below size).
     */
    public static List<Integer> getRandomNumber(int count, int size) {
        List<Integer> all = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            all.add(i);
        }
        Collections.shuffle(all, RANDOM);
        if (count < 0) {
            count = 0;
        }
        return new ArrayList<>(all.subList(0, Math.min(count, all.size())));
    }

    /** Puts text on the system clipboard as plain text. */
    public static void copyToClip(Context context, String text) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("text", text == null ? "" : text));
        }
    }

    /** Shows first followed by last, last in the given colour. */
    public static void setTextNormalSpannable(Context context, TextView textView, String first, String last, int colorRes) {
        if (context == null || textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(first == null ? "" : first);
        appendColored(builder, last, ContextCompat.getColor(context, colorRes), null);
        textView.setText(builder);
    }

    /**
     * Shows first followed by last, last in the given colour; tapping it copies last (an e-mail
     * address, a phone number) to the clipboard.
     */
    public static void setTextTwoLast(Context context, TextView textView, String first, String last, int colorRes) {
        if (context == null || textView == null) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(first == null ? "" : first);
        appendColored(builder, last, ContextCompat.getColor(context, colorRes), () -> copyToClip(context, last));
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Shows start, link1, middle, link2 in a row; both links are in the given colour and run their
     * action when tapped (e.g. the privacy policy and the terms of service).
     */
    public static void setTextTwoLast(Context context, TextView textView, String start, String link1, String middle,
                                      String link2, int colorRes, Runnable onLink1, Runnable onLink2) {
        if (context == null || textView == null) {
            return;
        }
        int color = ContextCompat.getColor(context, colorRes);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(start == null ? "" : start);
        appendColored(builder, link1, color, onLink1);
        builder.append(middle == null ? "" : middle);
        appendColored(builder, link2, color, onLink2);
        textView.setText(builder);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setHighlightColor(android.graphics.Color.TRANSPARENT);
    }

    /** Sets a survey description with its text size (sp) and extra line spacing (dp). */
    public static void setSurveyDescribe(Context context, TextView textView, String text, int textSizeSp, int lineSpacingDp) {
        if (context == null || textView == null) {
            return;
        }
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
        float extra = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, lineSpacingDp,
                context.getResources().getDisplayMetrics());
        textView.setLineSpacing(extra, 1f);
        textView.setText(text == null ? "" : text);
    }

    private static void appendColored(SpannableStringBuilder builder, String part, int color, Runnable onClick) {
        if (part == null) {
            return;
        }
        int start = builder.length();
        builder.append(part);
        int end = builder.length();
        if (onClick != null) {
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    onClick.run();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
