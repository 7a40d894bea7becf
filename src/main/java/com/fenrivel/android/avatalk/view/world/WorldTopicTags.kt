/*
 * Renders a feed item's topic_list as clickable "#name" labels inside a FlowLayout. bindData
 * clears and rebuilds the labels on each call. A click reports the original tag object through
 * onTopicTagClickListener.
 */
package com.fenrivel.android.avatalk.view.world

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.db.data.FeedData
import com.fenrivel.android.avatalk.mvvm.world.model.FeedTopicTag
import com.fenrivel.android.avatalk.view.flowLayout.FlowLayout

class WorldTopicTags @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    var flowLayout: FlowLayout? = null

    var onTopicTagClickListener: ((FeedTopicTag) -> Unit)? = null

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_world_topic_tags, this, true)
        flowLayout = findViewById(R.id.flowLayout)
    }

    fun bindData(item: FeedData?) {
        // A null item returns before anything is cleared, so the tags and visibility from the
        // previous bind stay in place.
        if (item == null) return
        flowLayout?.removeAllViews()
        var count = 0
        // Visible whenever the topic list has entries, even if none has a name
        var hasTopics = false
        // count rises only for tags that have a name, so it is the index among the shown labels.
        // For topics [unnamed, "a", "b"], "#a" gets index 0 and "#b" gets index 1. A null or empty
        // list leaves hasTopics false and hides the view.
        item?.topic_list?.forEach { tag ->
            val key = tag.topic_name
            if (key != null) {
                val tv = createTextView("#"+key, count)
                tv.setOnClickListener { onTopicTagClickListener?.invoke(tag) }
                flowLayout?.addView(tv)
                count++
            }
            hasTopics = true
        }
        visibility = if (hasTopics) View.VISIBLE else View.GONE
    }

    private fun createTextView(tagStr: String?, count: Int): View {
        return TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // Only the first shown label gets a 15dp start margin and every later one gets
                // 12dp, each converted to pixels by DisplayUtils.dp2px.
                if (count == 0) {
                    marginStart = DisplayUtils.dp2px(15f)
                } else {
                    marginStart = DisplayUtils.dp2px(12f)
                }
            }
            // This value is in sp, because the textSize setter takes sp.
            textSize = 15f
            setTextColor(ResourcesUtils.getColor(R.color.world_tag_color))
            text = tagStr
        }
    }
}
