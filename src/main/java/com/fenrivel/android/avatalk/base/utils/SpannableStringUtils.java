/*
 * Adds bold, normal-style, size, colour and clickable spans to a SpannableString the caller owns,
 * changing it in place and returning nothing. The range methods take explicit start and end
 * offsets. The keyword methods work out the range themselves with indexOf or lastIndexOf, so they
 * style only the first or last match. Every method does nothing on a null string or when end is
 * not greater than start, and the colour methods also skip when the resource id is not positive.
 * Each span is added with SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted later at either edge of the
 * range is not styled.
 */
package com.fenrivel.android.avatalk.base.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

/**
 * The helpers are static and hold no state; only end > start is checked, so offsets beyond the
 * string's length reach setSpan unchecked and it throws IndexOutOfBoundsException.
 */
public class SpannableStringUtils {


    /**
     * 重置字体为加粗
     *
     * @param spannableString 需要重置字体的spannableString 如果是取的str.toSpannable 返回的是这个类型
     * @param start           起始位置
     * @param end             结束位置
     */
    public static void setTextBold(SpannableString spannableString, int start, int end) {
        //如果开始位置和结束位置正常
        if (spannableString != null && end > start)
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * 重置字体普通
     *
     * @param spannableString 需要重置字体的spannableString 如果是取的str.toSpannable 返回的是这个类型
     * @param start           起始位置
     * @param end             结束位置
     */
    public static void setTextNormal(SpannableString spannableString, int start, int end) {
        //如果开始位置和结束位置正常
        if (spannableString != null && end > start)
            spannableString.setSpan(new StyleSpan(Typeface.NORMAL), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * @param spannableString 需要改变的文案
     * @param size            文字大小,单位dp
     * @param start           起始位置
     * @param end             结束位置
     */
    public static void setTextSize(SpannableString spannableString, int size, int start, int end) {
        // size is given in dp and converted with DisplayUtils.dp2px, because the int constructor
        // of AbsoluteSizeSpan takes pixels.
        if (spannableString != null && end > start)
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dp2px(size)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * @param spannableString 需要改变的文案
     * @param color           颜色资源id，如R.color.colorAccent
     * @param start           起始位置
     * @param end             结束位置
     */
    public static void setTextColor(SpannableString spannableString, int color, int start, int end) {
        // color must be a resource id such as R.color.colorAccent, not an ARGB value, because it
        // goes to ResourcesUtils.getColor; an opaque ARGB int is negative and would fail the color
        // > 0 check, so nothing would be applied.
        if (spannableString != null && color > 0 && end > start)
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * @param spannableString 需要改变的文案
     * @param color           颜色资源id，如R.color.colorAccent
     * @param keywords        关键词，这里的keyword可能不存在，不存在则不处理
     */
    public static void setTextColorByKeywords(SpannableString spannableString, int color, String keywords) {
        // The text is checked as a String because the keyword search below runs on toString().
        if (spannableString == null || TextUtils.isEmpty(spannableString.toString()) || TextUtils.isEmpty(keywords))
            return;
        //开始位置
        int start = spannableString.toString().indexOf(keywords);
        //结束位置
        int end = start != -1 ? start + keywords.length() : -1;
        // For "Hello World" and keyword "World", start is 6 and end is 11. A missing keyword
        // leaves start and end both at -1, so end > start fails and nothing is coloured.
        if (color > 0 && end > start)
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * @param spannableString 需要改变的文案
     * @param color           颜色资源id，如R.color.colorAccent
     * @param keywords        关键词，这里的keyword可能不存在，不存在则不处理,从最后一位上寻找关键词
     */
    public static void setTextColorByKeywordsByLastIndex(SpannableString spannableString, int color, String keywords) {
        if (spannableString == null || TextUtils.isEmpty(spannableString.toString()) || TextUtils.isEmpty(keywords))
            return;
        //开始位置
        int start = spannableString.toString().lastIndexOf(keywords);
        //结束位置
        int end = start != -1 ? start + keywords.length() : -1;
        // For "ab ab" and keyword "ab", lastIndexOf gives 3 and end is 5, so only the final
        // occurrence is coloured.
        if (spannableString != null && color > 0 && end > start)
            spannableString.setSpan(new ForegroundColorSpan(ResourcesUtils.getColor(color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * 关键词加粗
     *
     * @param spannableString 需要改变的文案
     * @param keywords        关键词，这里的keyword可能不存在，不存在则不处理
     */
    public static void setTextBoldByKeywords(SpannableString spannableString, String keywords) {
        if (spannableString == null || TextUtils.isEmpty(spannableString.toString()) || TextUtils.isEmpty(keywords))
            return;
        //开始位置
        int start = spannableString.toString().indexOf(keywords);
        //结束位置
        int end = start != -1 ? start + keywords.length() : -1;
        // Uses the same first-match rule as setTextColorByKeywords: only the first occurrence
        // becomes bold, and a missing keyword leaves both offsets at -1.
        if (spannableString != null && end > start)
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), start, end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    /**
     * @param spannableString 需要改变的文案
     * @param color           颜色资源id，如R.color.colorAccent
     * @param start           起始位置
     * @param end             结束位置
     * @param callback        点击事件
     */
    public static void setTextColorWithClickEvent(SpannableString spannableString, int color, int start, int end, @NotNull Function0 callback) {
        // The span only reacts to taps when the TextView showing it has a movement method such as
        // LinkMovementMethod set.
        if (spannableString != null && color > 0 && end > start)
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    // Calls the Kotlin no-argument function and ignores its return value; the
                    // tapped widget is not passed on.
                    callback.invoke();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    // super sets the link colour and underline first, so the two overrides below
                    // must come after it or they would be overwritten.
                    super.updateDrawState(ds);
                    ds.setColor(ResourcesUtils.getColor(color));      //设置颜色
                    ds.setUnderlineText(false);   //去掉下划线
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
