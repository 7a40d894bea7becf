/*
 * Resizes views to a fixed aspect ratio by rewriting their layout params, and builds text with
 * case-insensitive highlights on every match of a keyword.
 */
package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.TextAppearanceSpan
import android.view.View

import com.fenrivel.android.avatalk.R

import java.util.regex.Pattern

object ViewAdapterUtils {

    /**
     *  指定view的尺寸 按比例适配
     * @param destWidth
     * @param destHeight
     * @param originW
     * @param originH
     */
    fun setSizeWithScale(
        view: View? = null,
        destWidth: Int? = null,
        destHeight: Int? = null,
        originW: Float,
        originH: Float
    ) {
        // For example, originW 16 and originH 9 give a ratio of about 1.78, so destWidth 320 sets
        // the height to 180. When both destWidth and destHeight are passed, the height block runs
        // last and its recomputed width wins.
        val whScale = originW / originH
        view?.layoutParams?.run {
            destWidth?.run {
                width = this
                height = (width / whScale).toInt()
            }
            destHeight?.run {
                height = this
                width = (height * whScale).toInt()
            }
            // Reassigning layoutParams makes the view request a new layout with the changed size.
            view.layoutParams = this
        }
    }

    /**
     * Works the same as the overload above but takes the width-to-height ratio directly.
     */
    fun setSizeWithScale(
        view: View? = null,
        destWidth: Int? = null,
        destHeight: Int? = null,
        whScale: Float
    ) {
        view?.layoutParams?.run {
            destWidth?.run {
                width = this
                height = (width / whScale).toInt()
            }
            destHeight?.run {
                height = this
                width = (height * whScale).toInt()
            }
            view.layoutParams = this
        }
    }



    fun matcherSearchText(
        mContext: Context,
        text: String?,
        keyword: String?
    ): SpannableString {
        val sp = SpannableString(text ?: "")
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(keyword)) {
            return sp
        }
        // 忽略大小写匹配关键字文本
        val pattern = Pattern.compile("(?i)" + Pattern.quote(keyword))
        val matcher = pattern.matcher(sp)
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            // A new span is created for each match, because setting one span object again would
            // move it rather than add a second highlight.
            val span = TextAppearanceSpan(
                mContext,
                R.style.style_color_FA9A3A
            )
            sp.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return sp
    }
}
