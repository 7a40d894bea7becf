/*
 * Binds leaderboard entries (RankBoardModel) into list rows, and its DiffUtil callback lets new
 * lists rebind only the rows that changed. On each bind, the adapter writes the current hallName
 * onto the model and hides the bottom divider on the last row. It then passes the model to the
 * medal layout, which forwards avatar taps to onUserItemClickListener. itemData and binding are
 * shared fields that only ever hold the row bound most recently.
 */
package com.fenrivel.android.avatalk.mvvm.rank.ui.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.databinding.ItemRankUserLayoutBinding
import com.fenrivel.android.avatalk.mvvm.rank.model.RankBoardModel

/**
 * 排行榜列表
 */
class RankUserListAdapter :
    BaseQuickAdapter<RankBoardModel, BaseViewHolder>(R.layout.item_rank_user_layout) {
    // 厅名
    var hallName: String? = null
    /**
     * Overwritten on every convert call, so it refers to the last row bound, not to any particular
     * visible row.
     */
    var itemData: RankBoardModel? = null
    var binding: ItemRankUserLayoutBinding? = null

    /**
     * Set by the owner before rows bind; while it is null, avatar taps do nothing.
     */
    var onUserItemClickListener: ((RankBoardModel) -> Unit)? = null

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<RankBoardModel>() {
            override fun areItemsTheSame(
                oldItem: RankBoardModel,
                newItem: RankBoardModel
            ): Boolean {
                // Rows are matched by ranking string, so an entry that moves from rank 2 to rank 3
                // counts as a different item, and two entries with the same ranking count as one.
                return oldItem.ranking == newItem.ranking
            }

            override fun areContentsTheSame(
                oldItem: RankBoardModel,
                newItem: RankBoardModel
            ): Boolean {
                // A change in any of these seven fields makes DiffUtil rebind the row; changes in
                // other fields are ignored.
                return oldItem.name == newItem.name &&
                        oldItem.id == newItem.id &&
                        oldItem.ranking == newItem.ranking &&
                        oldItem.received_diamond == newItem.received_diamond &&
                        oldItem.headImgUrl == newItem.headImgUrl &&
                        oldItem.avatar_frame == newItem.avatar_frame &&
                        oldItem.nickname == newItem.nickname
            }
        })
    }

    override fun convert(holder: BaseViewHolder, rankingModel: RankBoardModel) {
        itemData = rankingModel
        binding = ItemRankUserLayoutBinding.bind(holder.itemView)
        binding?.let {
            rankingModel.updateName()
            // Only rows bound after hallName changes get the new value, so it should be set before
            // the list is submitted.
            rankingModel.fansNameplate = hallName
            // Example: with 10 items, only the item at position 9 hides its divider, and positions
            // 0 to 8 show it.
            if (getItemPosition(rankingModel) == itemCount - 1) {
                it.bottomLine.visibility = View.GONE
            } else {
                it.bottomLine.visibility = View.VISIBLE
            }
            it.itemHallUserMedalLayout.bindDataToView(rankingModel, false, "排行榜", null)
            it.itemHallUserMedalLayout.avatarClick { onUserItemClickListener?.invoke(rankingModel) }
            it.tvRankingNum.text = rankingModel.ranking
            it.tvPriceTotal.text = rankingModel.received_diamond
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // clean up the view of the holder being recycled, not the last bound one
        ItemRankUserLayoutBinding.bind(holder.itemView).itemHallUserMedalLayout.onViewRecycled()
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
    }
}
