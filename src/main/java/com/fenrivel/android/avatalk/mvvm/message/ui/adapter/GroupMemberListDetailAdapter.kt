/*
 * Shows a group's members as a contact list grouped by first letter, with a sidebar of letters.
 * setData gives each member a first letter, sorts the list, sends the letters to the LetterView
 * and rebuilds letterPositionMap before refreshing. onBindViewHolder reads that map so a letter
 * heading appears only above the first row of each group, and getIndexByFirstLetter gives the row
 * a sidebar tap can scroll to. updateVipStatus changes each member's vip_info in place and redraws
 * the list.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.VipInfo
import com.fenrivel.android.avatalk.base.model.VipUserListResponse
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemAddGroupChatBinding
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.im.uikit.model.GroupMemberInfo

class GroupMemberListDetailAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The display order built by setData; letterPositionMap indexes into it, so the two must be
     * rebuilt together.
     */
    private val mData = ArrayList<GroupMemberInfo>()
    private val letterPositionMap = mutableMapOf<String, Int>() // 字母到位置的映射

    var onContactClick: ((GroupMemberInfo) -> Unit)? = null
    var onAvatarClick: ((GroupMemberInfo) -> Unit)? = null
    var onJoinGroupClick: (() -> Unit)? = null

    /**
     * Returns the backing list itself, so a later setData changes what callers hold.
     */
    fun getData(): List<GroupMemberInfo> = mData;

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contact_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.itemView.clickWithTrigger {
                onJoinGroupClick?.invoke()
            }
            holder.setData()
        }

        if (holder is ItemViewHolder) {
            val data = mData[position]
            // 判断当前index首字母是否在排序列表中是否存在，存在则说明是分类的
            val exist = letterPositionMap.containsKey(data.firstLetter)
            if (exist) {
                // True only for the first row of a letter group, so the heading shows once per
                // group.
                holder.setData(data, letterPositionMap[data.firstLetter] == position)
            } else {
                holder.setData(data)
            }

            // The listener is set again on each bind so a recycled holder reports the member it
            // now shows.
            holder.itemView.clickWithTrigger {
                onContactClick?.invoke(data)
            }
        }

    }

    override fun getItemCount() = mData.size

    fun setData(data: List<GroupMemberInfo?>? = null, letterView: LetterView) {
        // A null argument leaves the current list and the sidebar unchanged, with no refresh; an
        // empty list clears them.
        data?.let {
            mData.clear()
            val positiveList: MutableList<GroupMemberInfo> = ArrayList()
            val negativeList: MutableList<GroupMemberInfo> = ArrayList()
            it.filterNotNull().forEach { data ->
                data.firstLetter = data.name?.take(1)?.uppercase() ?: ""
                if (isLetter(data.firstLetter)) {
                    positiveList.add(data)
                } else {
                    data.firstLetter = "#"
                    negativeList.add(data)
                }
            }
            // 字母开头的按首字母排序，其余（#）排在最后
            val allList: MutableList<GroupMemberInfo> =
                positiveList.sortedBy { it.firstLetter }.toMutableList()
            // sortedBy is stable, so members sharing a letter keep their input order, and "#"
            // members keep theirs at the end. For example, names "bob", "Amy" and "7x" give Amy
            // (A), bob (B), 7x (#), and the index becomes A→0, B→1, #→2.
            allList.addAll(negativeList)
            letterView.setSourceDatas(allList.map { it.firstLetter })
            mData.addAll(allList)
            // Must run after mData is filled, because it records positions in the new order.
            buildLetterIndex()
            notifyDataSetChanged()
        }
    }

    private fun isLetter(str: String): Boolean {
        // 1. 判空校验
        if (str.isEmpty()) {
            return false
        }
        val c = str[0]
        // 2. ASCII范围校验 a-z A-Z
        return (c in 'a'..'z') || (c in 'A'..'Z')
    }

    private fun buildLetterIndex() {
        letterPositionMap.clear()
        for (i in mData.indices) {
            val item = mData[i]
            // Only the first index of each letter is kept, which marks where its group starts.
            if (item.firstLetter != "search" && !letterPositionMap.containsKey(item.firstLetter)) {
                letterPositionMap[item.firstLetter] = i
            }
        }
    }

    fun getIndexByFirstLetter(firstLetter: String): Int {
        // A letter with no group falls back to 0, the top of the list.
        return letterPositionMap[firstLetter] ?: 0
    }

    fun updateVipStatus(usersList: List<VipUserListResponse.VipUser>?) {
        // 遍历整个列表
        mData.forEach { groupMember ->
            // 找到匹配的用户
            val match = usersList?.find { it.uid == groupMember.account }

            // 根据结果更新VIP状态
            groupMember.vip_info = VipInfo(match?.vip)
        }

        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = null

        init {
            binding = ItemContactListBinding.bind(itemView)
        }

        fun setData(groupMemberInfo: GroupMemberInfo, showLetter: Boolean = false) {
            binding?.avatar?.setHeadImage(groupMemberInfo.iconUrl, true)

            val name = groupMemberInfo.name;
            binding?.name?.text = name
            binding?.avatar?.clickWithTrigger {
                onAvatarClick?.invoke(groupMemberInfo)
            }

            binding?.uid?.text = "ID:${groupMemberInfo.account}"
            binding?.letter?.text = groupMemberInfo.firstLetter

            // Set every time because holders are reused; a heading shown on one row would
            // otherwise stay on the next.
            binding?.letter?.isVisible = showLetter

            val vipInfo = groupMemberInfo.vip_info;
            binding?.vipView?.setUserVipStatus(vipInfo)

            groupMemberInfo.setNickNameColor(binding?.name)
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAddGroupChatBinding? = null

        init {
            binding = ItemAddGroupChatBinding.bind(itemView)
        }

        /**
         * The count comes from mData, so it includes every member in the list.
         */
        fun setData() {
            binding?.tvFriendsNum?.text = ResourcesUtils.getString(
                R.string.my_friends_count,
                mData.size.toString()
            )
            binding?.tvFriendsNum?.text =
                ResourcesUtils.getString(R.string.friends) + " (${mData.size})"
        }
    }

}
