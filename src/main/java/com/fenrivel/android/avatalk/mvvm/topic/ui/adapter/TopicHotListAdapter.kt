/*
 * Shows a ranked list of hot topics, giving rows ranked 1 to 3 their own background and colours.
 * setData or addData fill the backing list and rebind every row. onBindViewHolder reads each
 * model, sets the name, rank, four counters and an optional event icon, and routes row taps to
 * onClickListener. All binds share the context captured when holders were created.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.view.topic.IconFontLayoutView

class TopicHotListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, and always set before onBindViewHolder uses it
     * for image loading, because binding needs a created holder.
     */
    private lateinit var mContext: Context
    private val mData: ArrayList<TopicInfoModel> = ArrayList()

    var onClickListener: ((TopicInfoModel) -> Unit)? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_topic_hot_list, parent, false)
        // Holders are anonymous and keep no view references, so every bind looks its views up
        // again.
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemModel = mData[position]

        val itemLayout: RelativeLayout = holder.itemView.findViewById(R.id.item_view)
        // Re-registered on each bind so that a recycled row reports the model now at its position,
        // not an earlier one.
        itemLayout.clickWithTrigger {
            onClickListener?.invoke(itemModel)
        }

        val hotNum = holder.itemView.findViewById<TextView>(R.id.hot_num)
        val hotNumBg = holder.itemView.findViewById<IconfontTextView>(R.id.hot_num_bg)
        val itemTopicName = holder.itemView.findViewById<TextView>(R.id.item_topic_name)
        itemTopicName.text = "#${itemModel.topic_name}"
        hotNum.text = itemModel.rank.toString()

        val itemViewBrowse = holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_browse)
        val itemViewUser = holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_user)
        val itemViewComments =
            holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_comments)
        val itemViewFav = holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_fav)

        val line = holder.itemView.findViewById<View>(R.id.line)

        val topicEventFlag = holder.itemView.findViewById<ImageView>(R.id.topic_event_flag)

        // Each of ranks 1 to 3 picks its own background and number colour, and any other value,
        // including null, gets the transparent style. For example, rank 7 gets trans_bg and
        // color_topic_num_other.
        when (itemModel.rank) {
            1 -> {
                itemLayout.setBackgroundResource(R.drawable.topic_hot_num_01)
                hotNum.setTextColor(ResourcesUtils.getColor(R.color.color_topic_num_01))
            }
            2 -> {
                itemLayout.setBackgroundResource(R.drawable.topic_hot_num_02)
                hotNum.setTextColor(ResourcesUtils.getColor(R.color.color_topic_num_02))
            }
            3 -> {
                itemLayout.setBackgroundResource(R.drawable.topic_hot_num_03)
                hotNum.setTextColor(ResourcesUtils.getColor(R.color.color_topic_num_03))
            }
            else -> {
                itemLayout.setBackgroundResource(R.drawable.trans_bg)
                hotNum.setTextColor(ResourcesUtils.getColor(R.color.color_topic_num_other))
            }
        }

        // A null rank counts as 0, which lies outside 1..3, so it is treated like a low rank.
        val isTopThree = (itemModel.rank ?: 0) in 1..3

        // Both branches set every property because rows are recycled. Dropping one would let a
        // top-three style stay on a lower row.
        if (isTopThree) {
            itemTopicName.setTextColor(ResourcesUtils.getColor(R.color.white))
            hotNumBg.visibility = View.VISIBLE
            line.visibility = View.GONE
        }else{
            itemTopicName.setTextColor(ResourcesUtils.getColor(R.color.color_202530))
            hotNumBg.visibility = View.GONE
            line.visibility = View.VISIBLE
        }

        // Each counter gets the row's top-three flag together with its own count field.
        itemViewBrowse.setIconFontValue(isTopThree, itemModel.views)
        itemViewUser.setIconFontValue(isTopThree, itemModel.participator_count)
        itemViewComments.setIconFontValue(isTopThree, itemModel.feed_count)
        itemViewFav.setIconFontValue(isTopThree, itemModel.thumbs)

        // A missing icon and a missing url both become an empty string, which hides the flag.
        // Hiding it keeps a recycled row from showing another topic's icon.
        val eventFlagUrl = itemModel.icon?.url ?: ""
        if (!TextUtils.isEmpty(eventFlagUrl)) {
            topicEventFlag.visibility = View.VISIBLE
            GlideUtil.loadSmallImage(mContext, eventFlagUrl, imageView = topicEventFlag)
        } else {
            topicEventFlag.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Appends after the existing rows and rebinds all of them.
     */
    fun addData(dataList: List<TopicInfoModel>) {
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list with the given items and rebinds every row.
     */
    fun setData(dataList: ArrayList<TopicInfoModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Returns the adapter's own list, not a copy, so edits made through it appear only after a
     * notify call.
     */
    fun getDataList(): List<TopicInfoModel> {
        return mData
    }
}
