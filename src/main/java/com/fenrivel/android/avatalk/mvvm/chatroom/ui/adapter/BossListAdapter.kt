/*
 * Renders the rows of a ranking list with rank number, score, gift image and a user medal view,
 * using BaseQuickAdapter with load-more support. A tap on an avatar passes that row's user info to
 * userClickListener.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ItemHallBossListBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.model.BossRankBean
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView

class BossListAdapter : BaseQuickAdapter<BossRankBean, BaseViewHolder>(
    R.layout.item_hall_boss_list
), LoadMoreModule {

    /**
     * Overwritten by each convert call, so it refers only to the most recently bound row.
     */
    var binding: ItemHallBossListBinding? = null
    override fun convert(holder: BaseViewHolder, item: BossRankBean) {
        binding = ItemHallBossListBinding.bind(holder.itemView)
        binding?.itemHallUserMedalLayout?.apply {
            bindDataToView(
                item.user_info,
                false,
                "大哥列表"
            )
            this.avatarClick {
                userClickListener?.invoke(item.user_info)
            }
        }
        // When img_url is null, no gift image is loaded for this row.
        item.img_url?.let {
            GlideUtil.loadSmallImage(context, it, imageView = binding?.ivGift)
        }
        binding?.tvRankingNum?.text = item.rankingNum
        binding?.txtNumber?.text = item.scoreNum

    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Binds the recycled item view again to reach its medal layout and forward the recycle
        // call to it.
        ItemHallBossListBinding.bind(holder.itemView).itemHallUserMedalLayout?.onViewRecycled()
    }

    /**
     * Read at tap time, so it can be assigned after rows are already bound.
     */
    var userClickListener: ((BaseUserModel) -> Unit)? = null
}
