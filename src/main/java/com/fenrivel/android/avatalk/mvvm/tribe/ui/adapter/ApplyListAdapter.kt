/*
 * Binds rows of applicants with refuse and accept buttons, showing nickname, avatar, frame and
 * user tags. Each button hands the row's TribeMemberInfoModel to its own listener stored in this
 * adapter, while the row listener is passed on to the base adapter. Tags are drawn from a
 * BaseUserModel built on the fly from the applicant's noble info and three levels.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.ui.adapter

import androidx.databinding.ObservableArrayList

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseAdapter
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.BaseUserModel
import com.fenrivel.android.avatalk.base.model.MarkInfo
import com.fenrivel.android.avatalk.databinding.ItemApplyMemberLayoutBinding
import com.fenrivel.android.avatalk.mvvm.tribe.model.TribeMemberInfoModel
import com.fenrivel.android.avatalk.user.UserInfoManager

/**
 * 申请人成员列表
 */
class ApplyListAdapter(
    items: ObservableArrayList<TribeMemberInfoModel>,
    itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>?,
    refuseListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>?,
    agreeListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>?
) : AvatalkBaseAdapter<TribeMemberInfoModel,
        ItemApplyMemberLayoutBinding>(items, itemClickListener) {

    /**
     * Public and mutable, so a caller can swap the refuse or accept handler after construction;
     * the init block only fills them from the constructor arguments.
     */
    var mRefuseListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>? = null
    var mAgreeListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>? = null

    init {
        mRefuseListener = refuseListener
        mAgreeListener = agreeListener
    }

    override fun getLayoutResId(): Int {
        return R.layout.item_apply_member_layout
    }

    override fun onBindItem(
        binding: ItemApplyMemberLayoutBinding?,
        bean: TribeMemberInfoModel,
        position: Int,
        itemClickListener: AvatalkBaseAdapter.OnItemClickListener<TribeMemberInfoModel>?
    ) {
        // The buttons are wired through safe calls before the null check below, so with a null
        // binding nothing is set up at all.
        binding?.refuse?.clickWithTrigger {
            mRefuseListener?.onItemClick(bean)
        }
        binding?.accept?.clickWithTrigger {
            mAgreeListener?.onItemClick(bean)
        }
        if (binding != null) {
            with(binding) {
                memberName.text = bean.nickname
                // The second argument is fixed to false here, whereas the other two adapters
                // derive it from gender.
                memberIcon.setHeadImage(bean.avatarUrl, false)
                memberIcon.setHeadFrame(bean.avatarFrame)
                // Called after the text is set, with the name view passed in, so the model can
                // apply its own colour to that view.
                bean.setNickNameColor(binding.memberName)
                // MarkInfo takes activity, wealth and charm levels in that order; the third
                // argument tells the tag view whether guid belongs to the current user, and a
                // fixed label string is passed last.
                binding.userTagsVIew.bindDataToViewLength3(
                    BaseUserModel(
                        noble_info = bean.noble_info,
                        mark = MarkInfo(bean.activityLevel, bean.wealthLevel, bean.charmLevel)
                    ),
                    null,
                    UserInfoManager.getInstance().isMySelf(bean.guid),
                    "申请工会成员"
                )
            }
        }
    }
}
