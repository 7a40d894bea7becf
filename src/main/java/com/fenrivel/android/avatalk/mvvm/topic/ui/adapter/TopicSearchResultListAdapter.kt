/*
 * Shows topic search results. Each row passes its topic name and the current keyword to
 * ViewAdapterUtils.matcherSearchText and fills four counters. The keyword is held in adapter
 * state, so setKeywordStr must be called before rows are bound, or the names are built with the
 * previous keyword. Rows are filled through setData or addData, and taps go to onClickListener.
 */
package com.fenrivel.android.avatalk.mvvm.topic.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.utils.ViewAdapterUtils
import com.fenrivel.android.avatalk.view.topic.IconFontLayoutView

class TopicSearchResultListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private lateinit var mContext: Context
    private val mData: ArrayList<TopicInfoModel> = ArrayList()
    /**
     * Null until setKeywordStr is called, and passed to matcherSearchText as it is.
     */
    private var keywordStr:String? = null

    var onClickListener: ((TopicInfoModel) -> Unit)? = null

    /**
     * Only stores the value. Rows already on screen keep their text until setData, addData or
     * another rebind.
     */
    fun setKeywordStr(keyword: String?) {
        keywordStr = keyword
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_topic_search_list, parent, false)
        return object : RecyclerView.ViewHolder(view) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemModel = mData[position]

        val itemLayout: LinearLayout = holder.itemView.findViewById(R.id.item_view)
        // Re-registered on each bind so that a recycled row reports the model now at its position.
        itemLayout.clickWithTrigger {
            onClickListener?.invoke(itemModel)
        }

        val itemTopicName = holder.itemView.findViewById<TextView>(R.id.item_topic_name)
        itemTopicName.text = ViewAdapterUtils.matcherSearchText(mContext,"#${itemModel.topic_name}",keywordStr)

        val itemViewBrowse = holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_browse)
        val itemViewUser= holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_user)
        val itemViewComments = holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_comments)
        val itemViewFav = holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_fav)

        // All four counters get false, the flag the hot list uses for rows outside ranks 1 to 3.
        itemViewBrowse.setIconFontValue(false, itemModel.views)
        itemViewUser.setIconFontValue(false, itemModel.participator_count)
        itemViewComments.setIconFontValue(false, itemModel.feed_count)
        itemViewFav.setIconFontValue(false, itemModel.thumbs)

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun addData(dataList: List<TopicInfoModel>) {
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Clears and then copies the given items, so a new search replaces the old results instead of
     * adding to them.
     */
    fun setData(dataList: List<TopicInfoModel>) {
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun getDataList(): List<TopicInfoModel> {
        return mData
    }
}
