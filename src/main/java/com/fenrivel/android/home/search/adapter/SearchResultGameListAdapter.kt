/*
 * Extends the shared game list adapter so search hits highlight the keyword. Only view type 2 gets
 * its own holder, built on the left-image right-text item layout; every other type is created by
 * GameListAdapter. The holder overrides the title and intro hooks to route both through upText,
 * and its play button reports the row's item through onClickItem.
 */
package com.fenrivel.android.home.search.adapter

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.fenrivel.android.widget_library.R
import com.fenrivel.android.widget_library.adapter.BaseRecyclerAdapter
import com.fenrivel.android.widget_library.adapter.GameListAdapter
import com.fenrivel.android.widget_library.databinding.LayoutWidgetLeftImgRightTextGameItemBinding

class SearchResultGameListAdapter(context: Context, val keyword: String) :
    GameListAdapter(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Any> {
        return when (viewType) {
            2 -> {
                val viewBinding = LayoutWidgetLeftImgRightTextGameItemBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                SearchGameViewHolder(viewBinding)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class SearchGameViewHolder(private var viewBinding: LayoutWidgetLeftImgRightTextGameItemBinding) :
        MoreGameViewHolder(viewBinding) {
        init {
            // The tap reads bindingAdapterPosition when it happens, so a recycled holder reports
            // its current row.
            viewBinding.tvPlay.setOnClickListener {
                onClickItem?.invoke(getData(bindingAdapterPosition))
            }
        }

        override fun upIntro(intro: String) {
            upText(viewBinding.tvDetails, intro, keyword)
        }

        override fun upTitle(title: String) {
            upText(viewBinding.tvTitle, title, keyword)
        }

        // Highlights the first case-insensitive match of the keyword in the accent color
        private fun upText(textView: TextView, text: String, keyword: String) {
            // Example: with text "Star Racer" and keyword "racer", the index is 5, so the span
            // covers 5 until 10 and colors "Racer" in the text's own case.
            val index = text.indexOf(keyword, 0, true)
            if (index != -1) {
                val span = SpannableString(text).apply {
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at
                    // its edges, and the color is resolved from the current theme on each call.
                    setSpan(
                        ForegroundColorSpan(
                            ResourcesCompat.getColor(
                                context.resources,
                                R.color.theme_accent,
                                context.theme
                            )
                        ), index, index + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                textView.text = span
            } else {
                // With no match the plain string is set, which also clears any highlight left from
                // an earlier bind of this recycled holder.
                textView.text = text
            }
        }
    }
}
