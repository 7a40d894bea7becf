/*
 * Shows the home screen's notice strip in a RecyclerView row. bindData copies the model's
 * activity_notice_lists into a new list and hands it to the inner MarqueeViewAdapter with a page
 * size of one or two, which matches the item count set on the MarqueeView. The adapter trims the
 * list to a whole number of pages before showing it. Each bound row sends taps to
 * onNoticeClickListener, and taps on layoutMore go to onMoreGoClickListener; the holder's owner
 * sets both callbacks.
 */
package com.fenrivel.android.avatalk.mvvm.home.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.isRtl
import com.fenrivel.android.avatalk.model.home.HomeBannerNoticeModel
import com.fenrivel.android.avatalk.model.notice.NoticeListMember
import com.fenrivel.android.avatalk.view.marqueeview.MarqueeView

class HomeNoticeViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Created once per holder and reused on every bind; setData replaces its list each time.
     */
    val mAdapter by lazy { MarqueeViewAdapter() }

    var tvGo = itemView.findViewById<View>(R.id.tvGo)
    var marqueeView = itemView.findViewById<MarqueeView>(R.id.marqueeView)
    var layoutMore = itemView.findViewById<View>(R.id.layoutMore)
    var onNoticeClickListener: ((NoticeListMember) -> Unit)? = null

    var onMoreGoClickListener: (() -> Unit)? = null

    init {
        this.layoutMore?.setOnClickListener {
            onMoreGoClickListener?.invoke()
        }
    }

    fun bindData(mHomeBannerNoticeModel: HomeBannerNoticeModel?, position: Int) {
        // A null or empty list returns before any view is touched, so the marquee keeps whatever
        // an earlier bind gave it.
        if (mHomeBannerNoticeModel?.activity_notice_lists == null || mHomeBannerNoticeModel.activity_notice_lists?.isEmpty() == true) return
        // The arrow is turned 180 degrees for right-to-left layouts and set back to 0 otherwise,
        // because recycled holders keep the old rotation.
        tvGo?.rotation = if (tvGo?.isRtl() == true) 180f else 0f
        val activity_notice_lists = mHomeBannerNoticeModel.activity_notice_lists!!
        // One notice gives a page size of 1, two or more give 2. For example, three notices with
        // size 2 are trimmed to two, which is a single page, so nothing is appended.
        if (activity_notice_lists.size == 1) {
            marqueeView!!.setmShowItemCount(1)
            // A fresh list is passed because setData removes and adds entries in the list it
            // receives, and the model's list must stay unchanged.
            mAdapter.setData(arrayListOf<NoticeListMember>().apply {
                activity_notice_lists.forEach {
                    add(it)
                }
            }, 1)
        }else{
            marqueeView!!.setmShowItemCount(2)
            mAdapter.setData(arrayListOf<NoticeListMember>().apply {
                activity_notice_lists.forEach {
                    add(it)
                }
            }, 2)
        }
        // The adapter is set again after its data is replaced, since setData sends no change
        // notification itself.
        marqueeView?.adapter = mAdapter
    }

    inner class MarqueeViewAdapterViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        var tvTime: TextView? = itemView?.findViewById(R.id.tvTime)
        var tvTitle: TextView? = itemView?.findViewById(R.id.tvTitle)


        fun bind(bean: NoticeListMember) {
            tvTime?.text = bean.start_time_tips
            tvTitle?.text = bean.content
        }
    }

    inner class MarqueeViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var mData = arrayListOf<NoticeListMember>()

        /**
         * itemCount must not be zero, because the modulo would throw; here it is only ever 1 or 2.
         * The given list is kept and changed in place.
         */
        fun setData(marqueeEntities: ArrayList<NoticeListMember>, itemCount: Int) {
            mData = marqueeEntities
            if ((mData.size % itemCount) > 0) {
                // Entries are dropped from the end until the size divides evenly by itemCount.
                while (mData.size % itemCount > 0) {
                    mData.removeAt(mData.size - 1)
                }
            }
            // Append the first page again so the marquee can scroll back to the start
            if (mData.size > itemCount) {
                for (i in 0 until itemCount)
                    // Example: five notices with itemCount 2 are trimmed to four and get entries
                    // 0 and 1 appended, giving six.
                    mData.add(mData.size, mData[i])
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return MarqueeViewAdapterViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.adapter_home_notice_subitem,
                    parent,
                    false
                )
            )
        }

        override fun getItemCount(): Int {
            return mData.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is MarqueeViewAdapterViewHolder){
                val bean = mData[position]
                // Each bind sets a new listener that captures this position's notice, so a
                // recycled row reports its current item.
                holder.itemView.setOnClickListener {
                    onNoticeClickListener?.invoke(bean)
                }
                holder.bind(bean)
            }
        }
    }
}
