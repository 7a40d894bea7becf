/*
 * Lists default topics for the search screen, each row showing the topic name after a leading #
 * and its view count, and passing taps to onClickListener. Data enters through setData or addData,
 * and each of them rebinds every row.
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
import com.fenrivel.android.avatalk.view.topic.IconFontLayoutView

class TopicSearchDefaultListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set from the parent whenever a holder is created, so it always holds the latest parent's
     * context.
     */
    private lateinit var mContext: Context
    private val mData:ArrayList<TopicInfoModel> = ArrayList()

    var onClickListener:((TopicInfoModel)->Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        mContext = parent.context
        val inflater: LayoutInflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_topic_search_default_list, parent, false)
        return object : RecyclerView.ViewHolder(view){}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemModel = mData[position]

        val itemLayout: LinearLayout = holder.itemView.findViewById(R.id.item_view)
        // Set again on every bind so that a recycled row reports its current model.
        itemLayout.clickWithTrigger {
            onClickListener?.invoke(itemModel)
        }

        val itemTopicName = holder.itemView.findViewById<TextView>(R.id.item_topic_name)
        itemTopicName.text = "#${itemModel.topic_name}"

        val itemViewBrowse = holder.itemView.findViewById<IconFontLayoutView>(R.id.item_view_browse)
        // Always passes false here, whereas the hot list passes true for ranks 1 to 3.
        itemViewBrowse.setIconFontValue(false,itemModel.views)

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Appends and rebinds all rows. Unlike the other adapters' addData, it accepts only an
     * ArrayList.
     */
    fun addData(dataList: ArrayList<TopicInfoModel>) {
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    fun setData(dataList: ArrayList<TopicInfoModel>){
        mData.clear()
        mData.addAll(dataList)
        notifyDataSetChanged()
    }

    /**
     * Hands out the live backing list, not a copy.
     */
    fun getDataList(): ArrayList<TopicInfoModel>{
        return mData
    }
}
