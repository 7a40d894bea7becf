/*
 * Shows friends as selectable rows grouped under first-letter headers. setData sorts the friends
 * by uppercase initial, puts names without a letter initial in a trailing "#" group, and passes
 * those initials to the LetterView. It then builds letterPositionMap so the first row of each
 * initial shows a header and getIndexByFirstLetter can jump to it. Selection lives in
 * mapSelectStatus, a uid-to-Boolean map the caller supplies. Clicks toggle entries in that map and
 * rebind every row, and getSelectedFriends reads the map back.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.avatalk.model.FriendModel

class RemoveMemberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mData: MutableList<FriendModel> = mutableListOf() //数据源

    /**
     * Holds the index of the first row for each initial. It is rebuilt by buildLetterIndex after
     * every non-null setData.
     */
    private val letterPositionMap = mutableMapOf<String, Int>() // 首字母到位置的映射

    // 点击回调
    var onContactClick: ((FriendModel) -> Unit)? = null
    /**
     * Keyed by uid, and a missing key counts as unselected. While this is null, clicks record
     * nothing and checkbox images are not updated.
     */
    var mapSelectStatus: MutableMap<String, Boolean>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_contact_list, parent, false)
        return ItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val model = mData[position]
            // A header shows only on the first row of its group. For example, with initials A, A,
            // B the map is A→0, B→2, so rows 0 and 2 show letters.
            if (letterPositionMap.containsKey(model.firstLetter)) {
                holder.setData(model, letterPositionMap[model.firstLetter]?.let { it == position } == true)
            } else {
                holder.setData(model, false)
            }

            holder.itemView.clickWithTrigger {
                if (mapSelectStatus != null) {
                    if (mapSelectStatus!!.containsKey(model.uid)) {
                        // A known uid flips its value, and an unseen uid becomes true, so its
                        // first click selects it.
                        mapSelectStatus?.set(model.uid, !(mapSelectStatus?.get(model.uid) ?: false))
                    } else {
                        mapSelectStatus?.set(model.uid, true)
                    }
                }

                LogUtils.d("RemoveMemberListAdapter onBindViewHolder $mapSelectStatus")
                // 调用点击回调
                onContactClick?.invoke(model)
                // Every row is rebound so that all checkbox images match the map again.
                notifyDataSetChanged() // 刷新适配器以反映状态变化
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * A null list leaves the current rows, index and letter view unchanged and triggers no
     * refresh.
     */
    fun setData(list: List<FriendModel>? = null, letterView: LetterView) {
        list?.let {
            // 清空旧数据
            mData.clear()

            val x = mutableListOf<FriendModel>()
            val y = mutableListOf<FriendModel>()
            list.forEach {
                // A null or empty nickname yields "", which isLetter rejects, so that friend goes
                // to the "#" group.
                var firstLetter = it.nickname?.take(1) ?: ""
                firstLetter = firstLetter.uppercase()
                // Writes firstLetter onto the caller's model objects.
                it.firstLetter = firstLetter
                if (isLetter(it.firstLetter)) {
                    x.add(it)
                } else {
                    it.firstLetter = "#"
                    y.add(it)
                }
            }

            // sortedBy is stable, so friends with the same initial keep their input order. The "#"
            // group is appended in input order.
            val sortedFriends = x.sortedBy { it.firstLetter }.toMutableList()
            sortedFriends.addAll(y)

            // Holds one entry per friend, duplicates included.
            val nickList: List<String> = sortedFriends.map { it.firstLetter }

            letterView.setSourceDatas(nickList)

            // 添加新数据
            mData.addAll(sortedFriends)

            // 构建索引
            buildLetterIndex()

            // 刷新适配器
            notifyDataSetChanged()
        }
    }

    // 判断字符串是否为字母
    private fun isLetter(str: String): Boolean {
        return if (str.isEmpty()) {
            false
        } else {
            // Only ASCII letters count, so an accented or non-Latin initial falls into "#".
            val c = str[0]
            (c in 'a'..'z') || (c in 'A'..'Z')
        }
    }

    private fun buildLetterIndex() {
        letterPositionMap.clear()
        for (i in 0 until mData.size) {
            val model = mData[i]
            // Only the first occurrence of each initial is kept, which works because mData is
            // grouped by initial.
            if (model.firstLetter != "search" && !letterPositionMap.containsKey(model.firstLetter)) {
                letterPositionMap[model.firstLetter] = i
            }
        }
    }

    fun getIndexByFirstLetter(firstLetter: String): Int {
        // An unknown letter maps to 0, the top of the list.
        return letterPositionMap[firstLetter] ?: 0
    }

    // 获取已选择的成员
    fun getSelectedFriends(): List<FriendModel> {
        val selectedFriends = mutableListOf<FriendModel>()
        for (model in mData) {
            // Results follow list order, not click order.
            if (mapSelectStatus?.containsKey(model.uid) == true && mapSelectStatus!![model.uid] == true) {
                selectedFriends.add(model)
            }
        }
        return selectedFriends
    }

    // 获取已选择的成员数量
    val selectedCount:Int
        get() = getSelectedFriends().size

    fun getData(): List<FriendModel>{
        // Returns the backing list itself, so later setData calls change what the caller holds.
        return mData
    }


    // ViewHolder 类
    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)

        @SuppressLint("SetTextI18n")
        fun setData(friendModel: FriendModel, showLetter: Boolean = false) {
            LogUtils.d("RemoveMemberListAdapter ItemViewHolder setData $mapSelectStatus")
            // When mapSelectStatus is null, the checkbox keeps whatever image the recycled view
            // last had.
            binding?.checkbox?.visibility = View.VISIBLE

            if (mapSelectStatus != null) {
                if (mapSelectStatus!!.containsKey(friendModel.uid)) {
                    if (mapSelectStatus!![friendModel.uid] == true) {
                        binding?.checkbox?.setImageResource(R.drawable.ic_checked)
                    } else {
                        binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                    }
                } else {
                    binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                }
            }


            binding?.avatar?.setHeadImage(friendModel.originalHeadUrl, friendModel.thumbnailHeadUrl)
            binding?.name?.text = friendModel.nickname
            binding?.uid?.text = "ID:${friendModel.uid}"
            binding?.letter?.text = friendModel.firstLetter

            binding?.letter?.visibility = if (showLetter) View.VISIBLE else View.GONE
        }
    }
}
