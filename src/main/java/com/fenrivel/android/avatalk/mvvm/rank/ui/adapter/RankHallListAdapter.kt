package com.fenrivel.android.avatalk.mvvm.rank.ui.adapter

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ItemRankHallLayoutBinding
import com.fenrivel.android.avatalk.mvvm.rank.model.RankRoomBoardModel

/**
 * 房间排行榜列表: the rooms from the 4th place on (the first three are shown by the top views),
 * each with its rank, cover, name and diamonds received. A tap on a row goes to the listener.
 */
class RankHallListAdapter :
    BaseQuickAdapter<RankRoomBoardModel, BaseViewHolder>(R.layout.item_rank_hall_layout) {

    private var onRankItemClickListener: ((RankRoomBoardModel) -> Unit)? = null

    init {
        setDiffCallback(object : DiffUtil.ItemCallback<RankRoomBoardModel>() {
            override fun areItemsTheSame(oldItem: RankRoomBoardModel, newItem: RankRoomBoardModel): Boolean =
                oldItem.ranking == newItem.ranking

            override fun areContentsTheSame(oldItem: RankRoomBoardModel, newItem: RankRoomBoardModel): Boolean =
                oldItem == newItem
        })
    }

    fun setOnRankItemClickListener(listener: (RankRoomBoardModel) -> Unit) {
        onRankItemClickListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: RankRoomBoardModel) {
        val binding = ItemRankHallLayoutBinding.bind(holder.itemView)
        binding.tvRankingNum.text = item.ranking
        binding.itemTitle.text = item.name
        item.setNickNameColor(binding.itemTitle)
        binding.tvPriceTotal.text = item.received_diamond
        GlideUtil.loadSmallImage(
            context,
            item.cover,
            placeIcon = R.drawable.rank_room_default_icon,
            imageView = binding.hallConverImage
        )
        // Only the last row hides its divider; recycled rows get it back.
        binding.bottomLine.visibility = if (getItemPosition(item) == itemCount - 1) View.GONE else View.VISIBLE
        binding.itemContent.setOnClickListener { onRankItemClickListener?.invoke(item) }
    }
}
