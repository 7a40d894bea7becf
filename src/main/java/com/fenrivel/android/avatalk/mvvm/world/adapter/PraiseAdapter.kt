/*
 * Binds each user row in a praise list through data binding: it sets the user, fills the
 * identity-flags view with the fixed label, and opens the user's profile when the avatar is
 * tapped. When a row is recycled, its identity-flags view is told to recycle too.
 */
package com.fenrivel.android.avatalk.mvvm.world.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.databinding.ItemPraiseLayoutBinding
import com.fenrivel.android.avatalk.model.UserInfo
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.view.UserIdentifyFlagsItemView
import com.fenrivel.android.avatalk.R

class PraiseAdapter :
    BaseQuickAdapter<UserInfo, BaseViewHolder>(R.layout.item_praise_layout) {
    /**
     * Overwritten on every convert, so it refers to the most recently bound row.
     */
    var binding: ItemPraiseLayoutBinding? = null
    override fun convert(holder: BaseViewHolder, item: UserInfo) {
        binding = ItemPraiseLayoutBinding.bind(holder.itemView)
        binding?.setPraiseUser(item)
        binding?.userIdentifyFlagsItemView?.apply {
            bindDataToView(item, false, "点赞列表")
            avatarClick {
                UserInfoNav.navToUserInfoPage(this@PraiseAdapter.context, item.uid)
            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        // Uses the binding of the holder passed in.
        ItemPraiseLayoutBinding.bind(holder.itemView).userIdentifyFlagsItemView?.onViewRecycled()
    }
}
