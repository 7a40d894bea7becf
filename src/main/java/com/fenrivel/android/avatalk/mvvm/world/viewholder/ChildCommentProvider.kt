/*
 * Binds reply (child) comment rows in a multi-type comment list. convert checks that the item is a
 * ChildCommentItemModel, sets it on the data-bound layout, then sets reply visibility, nickname
 * width caps, click handlers and a one-time highlight. Avatar and name taps open user pages
 * directly. Praise, row and menu taps go by view id to the OnChildViewClickListener passed in.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemCommentChildLayoutBinding
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.world.listener.OnChildViewClickListener
import com.fenrivel.android.avatalk.mvvm.world.model.ChildCommentItemModel
import com.fenrivel.android.avatalk.mvvm.world.model.CommentEntity
import com.fenrivel.android.im.uikit.util.ScreenUtil

class ChildCommentProvider(var mChildViewClickListener: OnChildViewClickListener?) :
    BaseItemProvider<CommentEntity>() {

    override val itemViewType: Int = 1

    override val layoutId: Int = R.layout.item_comment_child_layout

    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        // Binding the view here lets getBinding in convert return ItemCommentChildLayoutBinding;
        // convert uses safe calls, so a missing binding skips its updates.
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    //0-都不需要加VIP,1-其中一个需要加VIP,2-两个都需要加VIP
    private fun getNickMaxWidth(item: ChildCommentItemModel): Int {
        // Splits the width left after fixed margins, the reply label and any VIP badges equally
        // between the two nicknames. Example: a 1080 px screen at 3 px per dp with one VIP gives
        // 1080 − 153 − 45 − 45 − 90 − 126 − 45 = 576, so each name gets 288 px.
        var vipLabelIconCount = 0
        val commentOwnerIsVip = item.comment_owner_info?.vip_info?.isVip() ?: false
        val replyOwnerIsVip = item.reply_owner_info?.vip_info?.isVip() ?: false
        when {
            commentOwnerIsVip && replyOwnerIsVip -> vipLabelIconCount = 2
            commentOwnerIsVip || replyOwnerIsVip -> vipLabelIconCount = 1
            else -> vipLabelIconCount = 0
        }
        var recyclerMargin = DisplayUtils.dip2px(context, 51f)
        var userIconRightMargin = DisplayUtils.dip2px(context, 15f)
        var userIconMaxWithAndHeight = DisplayUtils.dip2px(context, 15f)
        var reply = DisplayUtils.dip2px(context, 30f)
        var vipMaxWithAndHeight = DisplayUtils.dip2px(context, 42f)
        var vipRightMargin = DisplayUtils.dip2px(context, 15f)

        return (ScreenUtil.getScreenWidth(
            context
        ) - recyclerMargin - userIconRightMargin - userIconMaxWithAndHeight - reply - (vipMaxWithAndHeight * vipLabelIconCount) -
                vipRightMargin) / 2
    }

    override fun convert(helper: BaseViewHolder, item: CommentEntity) {
        if (item !is ChildCommentItemModel) {
            return
        }
        var mBinding = helper.getBinding<ItemCommentChildLayoutBinding>()
        mBinding?.childCommentModel = item
        item.updateThumb()
        item.initComment()

        //判断是否需要展示“回复”
        if (item.reply_owner_info != null && !item.reply_owner_info?.nickname.isNullOrEmpty()) {
            // The arrow, name and badge change together. Both branches set them, so a recycled row
            // never keeps the last item's state.
            mBinding?.replyIcon?.visibility = View.VISIBLE
            mBinding?.replyUserName?.visibility = View.VISIBLE
            mBinding?.replyUserVip?.visibility = View.VISIBLE
        } else {
            mBinding?.replyIcon?.visibility = View.GONE
            mBinding?.replyUserName?.visibility = View.GONE
            mBinding?.replyUserVip?.visibility = View.GONE
        }

        // The cap depends only on both owner objects being non-null. Otherwise MAX_VALUE clears
        // any limit left on a recycled row.
        if (item.comment_owner_info != null && item.reply_owner_info != null) {
            val maxWidth = getNickMaxWidth(item)
            mBinding?.commentUserName?.maxWidth = maxWidth
            mBinding?.replyUserName?.maxWidth = maxWidth
        } else {
            mBinding?.commentUserName?.maxWidth = Integer.MAX_VALUE
            mBinding?.replyUserName?.maxWidth = Integer.MAX_VALUE
        }
        // Listeners are set again on each bind so they capture this item, not one from a recycled
        // row.
        mBinding?.userIcon?.clickWithTrigger {
            UserInfoNav.navToUserInfoPage(context,item.comment_owner_info?.uid)
        }
        mBinding?.commentUserName?.clickWithTrigger {
            UserInfoNav.navToUserInfoPage(context,item.comment_owner_info?.uid)
        }
        mBinding?.replyUserName?.clickWithTrigger {
            UserInfoNav.navToUserInfoPage(context,item.reply_owner_info?.uid)
        }
        // Passing the view id lets one listener tell praise, row and menu apart.
        mBinding?.praise?.clickWithTrigger {
            mChildViewClickListener?.onChildViewClick(it.id, item)
        }
        mBinding?.itemView?.clickWithTrigger {
            mChildViewClickListener?.onChildViewClick(it.id, item)
        }
        mBinding?.commentMenu?.clickWithTrigger {
            mChildViewClickListener?.onChildViewClick(it.id, item)
        }
        // Fades the row from gray to white over 2000 ms, blending the colour channels through
        // ArgbEvaluator. Clearing the flag plays it once per item, not on rebinds.
        if (item.needShowBackgroundChangeAnim) {
            val startColor = ResourcesUtils.getColor(R.color.comm_bg_color_gray)
            val endColor = ResourcesUtils.getColor(R.color.white)
            mBinding?.itemView?.let { itemView ->
                val animator =
                    ObjectAnimator.ofInt(itemView, "backgroundColor", startColor, endColor)
                animator.duration = 2000//设置持续时间
                animator.setEvaluator(ArgbEvaluator())//设置变色渐变
                animator.start()
                item.needShowBackgroundChangeAnim = false
            }
        }
    }
}
