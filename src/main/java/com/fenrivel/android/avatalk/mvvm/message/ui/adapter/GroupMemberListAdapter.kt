/*
 * Shows group members one per row, each with an avatar, a name card and an owner label. Positions
 * map straight to list indices, with no header. setData replaces the rows only when it is given a
 * non-null list, then redraws all of them. Tapping an avatar passes that row's member to
 * onAvatarClick.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.MemberListItemBinding
import com.fenrivel.android.im.uikit.model.GroupMemberInfo

class GroupMemberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var onAvatarClick : ((GroupMemberInfo?) -> Unit) ?= null
    val mData = arrayListOf<GroupMemberInfo>()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.member_list_item, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ViewHolder) {
            holder.bindData(mData[position])
        }
    }

    override fun getItemCount() = mData.size

    /**
     * A null list is ignored and the current rows stay, unlike the clearing behavior in
     * ForwardSelectSearchAdapter.
     */
    fun setData(list: MutableList<GroupMemberInfo>?) {
        if(list != null) {
            mData.clear()
            mData.addAll(list)
            notifyDataSetChanged()
        }
    }

    inner class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView) {
        var binding : MemberListItemBinding? = null

        init {
            binding = MemberListItemBinding.bind(itemView)
        }

        fun bindData(groupMemberInfo: GroupMemberInfo?) {
            // The listener is set on each bind, so it captures the member this row currently
            // shows.
            binding?.avatar?.clickWithTrigger {
                onAvatarClick?.invoke(groupMemberInfo)
            }

            binding?.avatar?.setHeadImage(groupMemberInfo?.iconUrl, true)
            binding?.tvName?.text = groupMemberInfo?.nameCard
            // Non-owners get an explicit empty string, so a recycled row never keeps an earlier
            // owner's label.
            binding?.tvDesc?.text = if(groupMemberInfo?.isOwner() == true) {
                ResourcesUtils.getString(R.string.group_owner)
            } else {
                ""
            }
        }
    }


}
