/*
 * Holds the views of a world-list header row (a recharge banner, a lucky-win banner, a topic grid
 * and a noble entry view), looked up once at construction. Bind methods copy the current banner
 * callbacks onto the banners, so those callbacks should be assigned before binding. Topic clicks
 * read onTopicItemClickListener only when a click happens, so it can be set at any time. Views
 * absent from the layout stay null, and their steps are skipped.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BannerModel
import com.fenrivel.android.avatalk.mvvm.topic.model.LuckyModel
import com.fenrivel.android.avatalk.mvvm.topic.model.TopicInfoModel
import com.fenrivel.android.avatalk.mvvm.topic.ui.adapter.WorldTopicGrideAdapter
import com.fenrivel.android.avatalk.view.NobleEntrySmallView
import com.fenrivel.android.avatalk.view.recharge.RechargeHomeBanner
import com.fenrivel.android.avatalk.view.recharge.WorldLuckyBanner

class WorldHeadTopicViewHolder(itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    var worldTopBanner: RechargeHomeBanner? = null
    var onBannerItemClick: ((BannerModel) -> Unit)? = null
    var winBanner: WorldLuckyBanner? = null
    var onLuckyBannerItemClick: ((LuckyModel) -> Unit)? = null
    var topicListLayout: RelativeLayout? = null

    var topicRecyclerView: RecyclerView? = null
    var topicGridAdapter: WorldTopicGrideAdapter? = null
    var onTopicItemClickListener: ((TopicInfoModel) -> Unit)? = null

    var nobleEntrySmallView:NobleEntrySmallView?=null

    init {
        worldTopBanner = itemView.findViewById(R.id.banner)
        winBanner = itemView.findViewById(R.id.win_banner)
        topicListLayout = itemView.findViewById(R.id.topic_list_layout)
        nobleEntrySmallView = itemView.findViewById(R.id.nobleEntrySmallView)
        topicRecyclerView = itemView.findViewById(R.id.topic_recycler)
        // The topic grid adapter is only created when the layout contains the recycler
        if (topicRecyclerView != null) {
            // Two columns, so topics fill the grid in pairs.
            topicRecyclerView?.layoutManager = GridLayoutManager(itemView.context, 2)
            topicGridAdapter = WorldTopicGrideAdapter()
            topicGridAdapter?.setOnItemClickListener { adapter, view, position ->
                val bean = (adapter.getItem(position) as TopicInfoModel)
                onTopicItemClickListener?.invoke(bean)
            }
            topicGridAdapter?.let {
                topicRecyclerView?.layoutManager
                topicRecyclerView?.adapter = it
            }
        }
        // The noble entry click is wired only when the row was inflated with an activity context;
        // otherwise it gets no handler here.
        if (itemView.context is FragmentActivity){
            nobleEntrySmallView?.buttonClick(itemView.context as FragmentActivity,"世界页标签")
        }
    }

    /**
     * A null or empty list returns early and leaves the banner's visibility as it was; nothing
     * here hides it.
     */
    fun bindBannerListData(list: List<BannerModel>?) {
        list?.let {
            if (it.isEmpty()){
                return
            }
            worldTopBanner?.visibility = View.VISIBLE
            worldTopBanner?.setBannerList(it)
            // The callback is copied now, so a later reassignment reaches the banner only on the
            // next bind.
            worldTopBanner?.onBannerItemClick = onBannerItemClick

        }
    }

    fun bindLuckyBannerListData(list: List<LuckyModel>?) {
        list?.let {
            if (it.isEmpty()){
                return
            }
            winBanner?.visibility = View.VISIBLE
            winBanner?.setBannerList(it)
            winBanner?.onBannerItemClick = onLuckyBannerItemClick

        }
    }

    fun bindTopicListData(list: List<TopicInfoModel>?) {
        list?.let {
            if (it.isEmpty()) {
                return
            }
            // A list with exactly one topic is ignored: size 1 keeps the layout hidden, while size
            // 2 shows it and fills the grid.
            if (it.size >1){
                topicListLayout?.visibility = View.VISIBLE
                topicGridAdapter?.setList(it)
            }
        }
    }
}
