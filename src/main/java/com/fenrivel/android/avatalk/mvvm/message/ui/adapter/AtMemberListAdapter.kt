/*
 * Shows a group's members for choosing an @-mention, with a fixed "@all" row at adapter position 0
 * and the members after it. setData gives each member a first letter, orders the list, passes the
 * letters to the LetterView and rebuilds letterPositionMap. onBindViewHolder uses that map to show
 * a letter header only on the first member of each letter group. A member's mData index is always
 * its adapter position minus one.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemAtAllBinding
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.im.uikit.model.GroupMemberInfo
import java.util.Locale

class AtMemberListAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Members in display order: letter groups A to Z, then the "#" group.
     */
    private val mData = arrayListOf<GroupMemberInfo>()

    /**
     * Maps each letter to the mData index of its first member, e.g. {A=0, B=2, #=3}; rebuilt after
     * every non-null setData.
     */
    private val letterPositionMap = mutableMapOf<String, Int>()
    var uids: ArrayList<String>? = null

    //显示联系人点击item
    var onContactClick: ((item: GroupMemberInfo ) -> Unit)? = null
    var onAtAllClick: (() -> Unit)? = null

    companion object {
        const val TYPE_AT_ALL = 0
        const val TYPE_NORMAL = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_AT_ALL -> {
                AtAllViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_at_all, parent, false)
                )
            }
            TYPE_NORMAL -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_contact_list, parent, false)
                )
            }
            else -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_contact_list, parent, false)
                )
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AtAllViewHolder) {
            holder.itemView.clickWithTrigger {
                onAtAllClick?.invoke()
            }
        }
        if (holder is ItemViewHolder) {
            // position 0 is the "@all" row
            val pos = position - 1
            val itemData = mData[pos]
            // Only the first member of a letter shows the header, so with A=0 and B=2 only indexes
            // 0 and 2 show it; a letter missing from the map binds with the header hidden.
            if (letterPositionMap.containsKey(itemData.firstLetter)) {
                val first = letterPositionMap[itemData.firstLetter]
                holder.setData(
                    itemData,
                    first == pos
                )
            } else {
                holder.setData(itemData)
            }

            holder.itemView.clickWithTrigger {
                onContactClick?.invoke(itemData)
            }
        }
    }

    override fun getItemCount(): Int  = mData.size + 1

    /**
     * Null data leaves the list, index and LetterView unchanged. Example: names bob, Amy, 7z, ann
     * get B, A, #, A and end up as Amy, ann, bob, 7z, so the LetterView receives A, A, B, #.
     */
    fun setData(data: List<GroupMemberInfo>? = null,letterView: LetterView) {
        if (data != null) {
            mData.clear()
            val parsedList: MutableList<GroupMemberInfo> = mutableListOf()
            val otherList: MutableList<GroupMemberInfo> = mutableListOf()
            data.forEach { info ->
                info.firstLetter = (info.name?.take(1) ?: "").uppercase(Locale.ROOT)
                if (isLetter(info.firstLetter)) {
                    parsedList.add(info)
                } else {
                    info.firstLetter = "#"
                    otherList.add(info)
                }
            }
            // sortedBy is stable, so members sharing a letter keep their incoming order; the #
            // group is appended unsorted.
            val resultList: MutableList<GroupMemberInfo> = parsedList.sortedBy { it.firstLetter }.toMutableList()
            resultList.addAll(otherList)
            val letters = resultList.map { it.firstLetter }
            letterView.setSourceDatas(letters)
            mData.addAll(resultList)
            buildLetterIndex()
            notifyDataSetChanged()
        }
    }

    /**
     * 判断String是否是一个有效的字符串 （英文字母）
     *
     * @param str String
     * @return boolean true表示是有效，false为无效
     */
    private fun isLetter(str: String): Boolean {
        // Only the first character is checked and only ASCII letters pass, so accented or
        // non-Latin initials go to the # group.
        if (str.isEmpty()) {
            return false
        }
        val c: Char = str[0]
        return c in 'a'..'z' || c in 'A'..'Z'
    }

    private fun buildLetterIndex() {
        letterPositionMap.clear()
        // Keeping the first index per letter works because setData places equal letters next to
        // each other; entries marked search are left out.
        for (i in 0 until mData.size) {
            val datum = mData[i]
            if (datum.firstLetter == "search") continue
            if (!letterPositionMap.containsKey(datum.firstLetter)) {
                letterPositionMap[datum.firstLetter] = i
            }
        }
    }

    /**
     * Gives an mData index, one less than that member's adapter position, or 0 for a letter that
     * has no members.
     */
    fun getIndexByFirstLetter(firstLetter: String) = letterPositionMap[firstLetter] ?: 0

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)
        fun setData(friendModel: GroupMemberInfo, showLetter: Boolean = false) {
            binding?.avatar?.setHeadImage(friendModel.iconUrl, true)
            binding?.letter?.text = friendModel.firstLetter
            binding?.letter?.isVisible = showLetter

            binding?.name?.setText(friendModel.name)

            binding?.uid?.setText("ID:"+friendModel.account)

        }
    }

    inner class AtAllViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemAtAllBinding?  = ItemAtAllBinding.bind(itemView)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            TYPE_AT_ALL
        } else {
            TYPE_NORMAL
        }
    }

}
