/*
 * Binds the header row of a topic detail list: a cover image sized from the window width, a card
 * with the topic name and four counters, an empty-state block for when the list below has no data,
 * and a description shown through a MoreView. bindTopicDetailData stores the model and the empty
 * flag, and only for a non-null model fills the views and then hands the description to the
 * MoreView. The MoreView reports a Boolean through its onMoreShowListener. The holder hides its
 * second TextView when that value is true and shows it when false, then forwards the value to its
 * own onMoreShowListener. Tapping that TextView hides it and calls packUp on the MoreView.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.EmptyView
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.utils.ResourcesUtils
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import com.fenrivel.android.avatalk.view.topic.IconFontLayoutView
import com.fenrivel.android.avatalk.view.world.MoreView

class TopicDetailHeadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var detailInfo: TopicInfoModel? = null
    var topicContentText: MoreView? = null
    var topicContentUp: TextView? = null
    var isExpandDescripe = false

    var listDataIsEmpyt = false

    /**
     * Receives the same Boolean the MoreView reported, after this holder has already changed the
     * TextView's visibility.
     */
    var onMoreShowListener: ((isExpandDescripe: Boolean) -> Unit)? = null

    init {
        topicContentText = itemView.findViewById(R.id.topic_content_text)
        topicContentUp = itemView.findViewById(R.id.item_topic_up)
        topicContentText?.onMoreShowListener = {
            if (it) {
                topicContentUp?.visibility = View.GONE
            } else {
                topicContentUp?.visibility = View.VISIBLE
            }
            onMoreShowListener?.invoke(it)
        }
        // Hides the TextView itself before calling packUp, so it is already gone even if packUp
        // does not report back.
        topicContentUp?.clickWithTrigger {
            topicContentUp?.visibility = View.GONE
            topicContentText?.packUp()
        }
    }

    fun bindTopicDetailData(
        isEmpty: Boolean,
        topicInfo: TopicInfoModel?
    ) {
        this.detailInfo = topicInfo
        this.listDataIsEmpyt = isEmpty
        // With a null model, both fields are still overwritten, but no view is touched, so the row
        // keeps whatever the previous binding showed.
        if (detailInfo != null) {
            updateData()
            updateContextStrEllipsize()
        }
    }

    private fun updateData() {
        val topImg = itemView.findViewById<ImageView>(R.id.top_bg)
        // The cover is resized on every bind, because the window width can change between binds.
        ViewAdapterUtils.setSizeWithScale(
            topImg, DisplayUtils.getWindowWidth(), null, 4 / 3f
        )

        val itemCardview = itemView.findViewById<CardView>(R.id.item_cardview)
        // The card keeps 15dp side and bottom margins and sits 220dp from the top.
        val itemLp = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
        itemLp.marginStart = DisplayUtils.dp2px(15f)
        itemLp.marginEnd = DisplayUtils.dp2px(15f)
        itemLp.bottomMargin = DisplayUtils.dp2px(15f)
        itemLp.topMargin = DisplayUtils.dp2px(220f)
        // New params are assigned on every bind and replace whatever the layout declared for the
        // card.
        itemCardview.layoutParams = itemLp

        val topicName = itemView.findViewById<TextView>(R.id.item_topic_name)
        val viewBrowse = itemView.findViewById<IconFontLayoutView>(R.id.item_view_browse)
        val viewUer = itemView.findViewById<IconFontLayoutView>(R.id.item_view_user)
        val viewComment = itemView.findViewById<IconFontLayoutView>(R.id.item_view_comments)
        val viewPraise = itemView.findViewById<IconFontLayoutView>(R.id.item_view_fav)
        val emptyViewLayout = itemView.findViewById<LinearLayout>(R.id.empty_view_layout)
        val emptyView = itemView.findViewById<EmptyView>(R.id.empty_view)
        // The empty-state text and image are set on every bind, whether or not the block is shown.
        emptyView.setEmptyText(ResourcesUtils.getString(R.string.world_topic_list_empty))
        emptyView.setEmptyView(R.drawable.blacklist_ic_empty_tips)
        if (listDataIsEmpyt) {
            emptyViewLayout.visibility = View.VISIBLE
        } else {
            emptyViewLayout.visibility = View.GONE
        }

        detailInfo?.apply {
            background?.let {
                // The cover is loaded only for a non-empty url. Otherwise the ImageView keeps its
                // previous image.
                if (!TextUtils.isEmpty(it.url)) {
                    GlideUtil.loadBigImage(itemView.context, it.url, null, null, null, null, topImg)
                }
            }
            topicName.text = topic_name
            // Each counter is written straight from the model field next to it, so browse uses
            // views and the favourite view uses thumbs.
            viewBrowse.setIconFontValue(false, views)
            viewPraise.setIconFontValue(false, thumbs)
            viewComment.setIconFontValue(false, feed_count)
            viewUer.setIconFontValue(false, participator_count)
        }
    }

    /**
     * 内容过长展示以及更多按钮
     */
    private fun updateContextStrEllipsize() {
        // A null desc becomes an empty string, so the MoreView is cleared rather than left with
        // old text.
        val contextStr = detailInfo?.desc ?: ""
        topicContentText?.setText(contextStr)
    }
}
