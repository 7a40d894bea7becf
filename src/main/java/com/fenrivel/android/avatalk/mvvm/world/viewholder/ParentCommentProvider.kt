/*
 * Binds the parent-comment rows of the comment list. onViewHolderCreated attaches a data binding
 * to each new row, and convert fills it from a ParentCommentItemModel, wires the avatar, praise,
 * row and menu clicks, and may play a one-time background fade. Praise, row and menu taps all
 * reach the same OnChildViewClickListener with the tapped view's id, so the listener tells them
 * apart by that id. The binding field keeps the binding from the latest convert call, and
 * onViewRecycled works on that binding.
 */
package com.fenrivel.android.avatalk.mvvm.world.viewholder

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemCommentParentLayoutBinding
import com.fenrivel.android.avatalk.mvvm.mine.UserInfoNav
import com.fenrivel.android.avatalk.mvvm.world.listener.OnChildViewClickListener
import com.fenrivel.android.avatalk.mvvm.world.model.CommentBaseModel
import com.fenrivel.android.avatalk.mvvm.world.model.CommentEntity
import com.fenrivel.android.avatalk.mvvm.world.model.ParentCommentItemModel

class ParentCommentProvider(var mChildViewClickListener: OnChildViewClickListener?) :
    BaseItemProvider<CommentEntity>() {

    /**
     * Shared by every row this provider serves, and overwritten on each convert of a parent
     * comment.
     */
    var binding: ItemCommentParentLayoutBinding ?= null
    override val itemViewType: Int = 0
    override val layoutId: Int
        get() = R.layout.item_comment_parent_layout

    /**
     * Binding here, once per holder, is what lets getBinding in convert return this row's binding.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    override fun convert(helper: BaseViewHolder, item: CommentEntity) {
        // Entities of any other type leave the row untouched.
        if (item is ParentCommentItemModel) {
            binding = helper.getBinding<ItemCommentParentLayoutBinding>()
            binding?.parentCommentModel = item
            val model = item
            model.updateThumb()  //更新点赞的显示状态
            model.initComment()

            binding?.userIdentifyFlagsItemView?.run { //头像模块
                bindDataToView(
                    model.comment_owner_info,
                    source = "评论列表"
                )
            }

            // The page is opened with the comment owner's uid, which may be null when
            // comment_owner_info is missing.
            binding?.userIdentifyFlagsItemView?.avatarClick {
                UserInfoNav.navToUserInfoPage(context, item.comment_owner_info?.uid)
            }
            binding?.praise?.run {  //点赞/取消点赞
                clickWithTrigger {
                    mChildViewClickListener?.onChildViewClick(it.id, item as CommentBaseModel)
                }
            }
            binding?.itemView?.run {
                clickWithTrigger {
                    mChildViewClickListener?.onChildViewClick(it.id, item as CommentBaseModel)
                }
            }
            binding?.commentMenu?.run {
                clickWithTrigger {
                    mChildViewClickListener?.onChildViewClick(it.id, item as CommentBaseModel)
                }
            }

            //需要显示背景色渐变动画
            if (model.needShowBackgroundChangeAnim){
                val startColor = ResourcesUtils.getColor(R.color.comm_bg_color_gray)
                val endColor = ResourcesUtils.getColor(R.color.white)
                binding?.itemView?.run {
                    ObjectAnimator.ofInt(this, "backgroundColor", startColor, endColor).apply {
                        duration = 2000L
                        // ArgbEvaluator blends each colour channel separately. The default integer
                        // evaluator would step through the packed int values and show unrelated
                        // colours during the 2000 ms fade from gray to white.
                        setEvaluator(ArgbEvaluator())
                        start()
                        model.needShowBackgroundChangeAnim = false
                    }
                }
            }
        }
    }

    /**
     * Not a library override, so the owner must call it. It reaches only the binding kept from the
     * latest convert call.
     */
    fun onViewRecycled(){
        binding?.userIdentifyFlagsItemView?.onViewRecycled()
    }

}
