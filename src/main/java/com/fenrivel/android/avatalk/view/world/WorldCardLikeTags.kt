/*
 * Fills the tag line above a feed card. For a "richtext" item that is not shown in the detail
 * page, it shows only the author's nickname. In every other case it builds a recommendation
 * sentence from a template, filling each "%@" with params in order. It then colours the text from
 * the end of the first inserted value to the end of the sentence. The whole view is hidden when an
 * item outside the nickname case has no recommend_info.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.db.data.FeedData
import kotlin.text.clear
import kotlin.text.replaceRange

class WorldCardLikeTags @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    var tvFriendsLikeTips: TextView? = null
    var tvAppLogo: TextView? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.widget_world_card_like_tags, this, true)
        tvFriendsLikeTips = findViewById(R.id.tvFriendsLikeTips);
        tvAppLogo = findViewById(R.id.tvAppLogo)
    }

    fun bindData(item: FeedData?) {
        item ?: return
        // isFeedDetail is compared with false, so a null value also goes to the else branch.
        if (item.category == "richtext" && item.isFeedDetail == false) {
            setVisibility(View.VISIBLE)
            tvFriendsLikeTips?.visibility = View.GONE
            tvAppLogo?.visibility = View.VISIBLE
            // 设置 botNickName
            tvAppLogo?.text = item.userinfo?.nickname
        } else {
            tvAppLogo?.visibility = View.GONE
            tvFriendsLikeTips?.visibility = View.VISIBLE

            var visible = false
            item.recommend_info?.let {
                visible = true
                val value = it.template?.getValue() ?: "";

                val str : StringBuilder = StringBuilder(value);

                var offset = 0;
                var start = 0;
                var index = 0;
                // Each pass finds the first "%@" still left. Filling placeholders in order makes
                // params[offset] match the offset-th placeholder.
                while ((str.indexOf("%@").also { index = it }) != -1) {
                    val end = index + 2
                    val params = it.params
                    // When params run out, any remaining "%@" stay in the text as written.
                    if (params == null || params!!.isEmpty() || params!!.size <= offset) {
                        break;
                    }
                    val param = params!![offset];
                    // Records only the first substitution. For example, the template "%@ and 2
                    // friends liked" with params ["Ann"] gives "Ann and 2 friends liked" and start
                    // 3, so " and 2 friends liked" is coloured.
                    if (start == 0) {
                        start = index + param.length;
                    }
                    val replace = str.replaceRange(index, end, param);
                    str.clear();
                    str.append(replace);
                    offset++;
                }
                // If the template has no placeholder, start stays 0 and the whole sentence is
                // coloured.
                tvFriendsLikeTips?.text = setStringColor(str.toString(), start, str.length)
            }
            setVisibility(if (visible) {
                View.VISIBLE
            } else {
                View.GONE
            })

        }
    }

    /**
     * Applies color_normal_text to characters from start up to end. INCLUSIVE_INCLUSIVE makes text
     * later inserted at either edge take the colour as well.
     */
    fun setStringColor(str: String, start: Int, end: Int): Spannable {
        val style = SpannableStringBuilder(str)
        style.setSpan(
            ForegroundColorSpan(
                ResourcesUtils.getColor(
                    R.color.color_normal_text
                )
            ), start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        return style
    }
}
