/*
 * Feeds a RecyclerView contact list in which non-FriendModel items from setData come first and
 * friends follow, grouped by the first letter of their display name. String entries get the header
 * layout with the group-chat and add-friend buttons, and every other entry is bound as a friend
 * row. setData gives each friend a firstLetter (an uppercase A–Z letter, or "#" otherwise), sorts
 * the letter friends ahead of the "#" ones and passes the letters to a LetterView. It then
 * rebuilds letterPositionMap, which records where each letter group starts. Binding uses that map
 * to show a letter label only on the first friend of a group, and getIndexByFirstLetter lets the
 * side index jump there.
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
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.databinding.ItemContactsHeaderBinding
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.avatalk.manager.HallLiveStatusCachedManager
import com.fenrivel.android.avatalk.model.FriendModel
import java.util.Locale

class ContactListAdapter :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds headers first, then friends, so an index here is also the adapter position stored in
     * letterPositionMap.
     */
    private val mData: ArrayList<Any> = ArrayList()
    var onClickFriend: (() -> Unit)? = null
    var onClickGroup: (() -> Unit)? = null
    var onContactClick: ((FriendModel) -> Unit)? = null
    var onAvatarClick: ((FriendModel) -> Unit)? = null

    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_ITEM = 2
    }

    override fun getItemViewType(position: Int): Int {
        // Only String entries count as headers; every other entry is cast to FriendModel when
        // bound.
        return if (mData[position] is String) TYPE_HEADER else TYPE_ITEM
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return if (viewType == TYPE_HEADER) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_contacts_header, parent, false)
            )
        } else {
            ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list, parent, false))
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        if (holder is ItemViewHolder) {
            val friendModel = mData[position] as FriendModel
            // With one header and the sorted friends Alice, Amy, Bob, the map holds A→1 and B→3,
            // so Alice shows "A", Amy hides it and Bob shows "B". A friend whose letter is missing
            // from the map binds with the label hidden.
            if (letterPositionMap.containsKey(friendModel.firstLetter)) {
                holder.setData(friendModel, letterPositionMap[friendModel.firstLetter] == position)
            } else {
                holder.setData(friendModel)
            }
        } else if (holder is HeaderViewHolder) {

        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A null list changes nothing, neither the adapter data nor the LetterView.
     */
    fun setData(data: List<Any>? = null, letterView: LetterView) {
        data?.let { list ->
            mData.clear()
            val headers = ArrayList<Any>()
            val letterList = ArrayList<FriendModel>()
            val specialCharList = ArrayList<FriendModel>()

            // 首先将FriendModel和非FriendModel对象分开
            list.forEach { item ->
                if (item is FriendModel) {
                    val displayName = if (!item.remark.isNullOrBlank()) item.remark else item.nickname
                    // If anything in this block throws, the friend is added to neither list and
                    // does not appear in the adapter.
                    runCatching {
                        if (!displayName.isNullOrEmpty()) {
                            // Only the first character counts: "bob" gives "B", while a digit or a
                            // non-Latin first character fails isLetter and becomes "#".
                            item.firstLetter = displayName.substring(0, 1).uppercase(Locale.ROOT)
                            if (!isLetter(item.firstLetter)) {
                                // 这些需要特殊处理的字段 加入到单独的列表中以便后续排序
                                item.firstLetter = "#"
                                specialCharList.add(item)
                            } else {
                                letterList.add(item)
                            }
                        } else {
                            item.firstLetter = "#"
                            specialCharList.add(item)
                        }
                    }
                } else {
                    headers.add(item)
                }
            }

            // 正常排序
            val sortedFriendList = letterList.sortedBy { it.firstLetter }.toMutableList()

            // 将特殊字符的FriendModel加入到排序好的列表后面
            sortedFriendList.addAll(specialCharList)

            // The LetterView gets one entry per friend, in display order, so each letter repeats
            // once for every friend in its group.
            letterView.setSourceDatas(sortedFriendList.map { it.firstLetter })
            mData.addAll(headers) // 将非FriendModel对象添加到列表
            mData.addAll(sortedFriendList) // 将FriendModel对象添加到列表

            // 构建字母索引
            buildLetterIndex()
            fillHallStatus()
            notifyDataSetChanged()
        }
    }

    /**
     * Only ASCII letters qualify, so accented letters also fall into the "#" group.
     */
    private fun isLetter(str: String): Boolean {
        if (str.isEmpty()) return false
        val firstChar = str[0]
        return (firstChar in 'a'..'z') || (firstChar in 'A'..'Z')
    }

    /**
     * Insertion order follows first appearance, which is the display order of the letter groups.
     */
    private val letterPositionMap = linkedMapOf<String, Int>()

    private fun buildLetterIndex() {
        letterPositionMap.clear()
        mData.forEachIndexed { index, data ->
            if (data is FriendModel) {
                val firstLetter = data.firstLetter
                // Friends whose firstLetter is "search" get no index entry, so they never show a
                // letter label.
                if (firstLetter != "search") {
                    if (!letterPositionMap.containsKey(firstLetter)) {
                        letterPositionMap[firstLetter] = index // 保存字母第一次出现的位置
                    }
                }
            }
        }
    }

    fun getIndexByFirstLetter(firstLetter: String): Int {
        // An unknown letter maps to position 0, the top of the list.
        return letterPositionMap[firstLetter] ?: 0
    }

    /**
     * Nothing is changed if the cache has no map. A friend missing from the map gets a null
     * isInHid, which clears any earlier value. setData passes the default false because it
     * notifies once itself.
     */
    fun fillHallStatus(notifyDataSet: Boolean = false) {
        val hallLiveStatusMap =
            HallLiveStatusCachedManager.instance.getHallLiveStatusMap() ?: return

        mData.forEach {
            if (it is FriendModel) {
                it.isInHid = hallLiveStatusMap[it.uid]
            }
        }
        if (notifyDataSet) {
            notifyDataSetChanged()
        }
    }

    fun updateVipStatus(userList: List<VipUserListResponse.VipUser>?) {
        mData.forEach {
            if (it is FriendModel) {
                // Each friend scans the whole VIP list. A friend not found, or a null list, gets
                // VipInfo(null).
                val user = userList?.firstOrNull { vipUser -> vipUser.uid == it.uid}
                it.vip_info = VipInfo(user?.vip)
            }
        }
        notifyDataSetChanged()
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = null

        init {
            binding = ItemContactListBinding.bind(itemView)
        }

        fun setData(
            friendModel: FriendModel?,
            showLetter: Boolean = false
        ) {
            if (friendModel == null) {
                return
            }

            // The listeners are set again on every bind, so a recycled row reports the friend it
            // currently shows rather than an earlier one.
            binding?.root?.clickWithTrigger {
                onContactClick?.invoke(friendModel)
            }

            binding?.avatar?.clickWithTrigger {
                onAvatarClick?.invoke(friendModel)
            }

            binding?.avatar?.setHeadImage(friendModel.thumbnailHeadUrl, true)
            binding?.name?.text = if (friendModel.remark.isNullOrEmpty())
                friendModel.nickname
            else
                friendModel.remark

            // Every field is set on every bind, so a recycled row keeps nothing from its previous
            // friend.
            binding?.uid?.text = "ID:${friendModel.uid}"
            binding?.letter?.text = friendModel.firstLetter
            binding?.letter?.isVisible = showLetter
            binding?.headHallLiveSign?.hallId = friendModel.isInHid
            binding?.vipView?.setUserVipStatus(friendModel.vip_info)
            friendModel.setNickNameColor(binding?.name)

            // 最后一项不显示分割线
            binding?.line?.isVisible = bindingAdapterPosition != itemCount - 1
        }
    }

    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding = ItemContactsHeaderBinding.bind(itemView)

        /**
         * The header listeners are set once, because they do not depend on bound data; they read
         * the callbacks at click time, so callbacks assigned later still take effect.
         */
        init {
            binding.btnGroupChats.clickWithTrigger {
                onClickGroup?.invoke()
            }

            binding.btnAddFried.clickWithTrigger {
                onClickFriend?.invoke()
            }
        }
    }
}
