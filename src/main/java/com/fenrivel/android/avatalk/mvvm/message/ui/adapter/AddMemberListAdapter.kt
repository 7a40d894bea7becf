/*
 * Lists friends for picking group members, grouped under first-letter headers and paired with a
 * LetterView side index. setData sorts friends by the uppercased first character of their
 * nickname, with letter groups ahead of a trailing "#" group. It passes those letters to the
 * LetterView and rebuilds the map from each letter to its first row. Binding and clicks read two
 * caller-owned collections: uids, the fixed members that cannot be toggled, and mapSelectStatus,
 * which each click flips. getSelectedFriends reports the toggled friends who are not fixed.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.avatalk.model.FriendModel
import java.util.Locale

class AddMemberListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val mData = ArrayList<FriendModel>()
    /**
     * Maps each first letter to the position of its first row; binding uses it to show a header
     * only there, and getIndexByFirstLetter uses it to jump from the index.
     */
    private val letterPositionMap = mutableMapOf<String, Int>()

    var uids: ArrayList<String>? = null
    var mapSelectStatus : MutableMap<String, Boolean>? = null
    var onContactClick: ((FriendModel) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_contact_list, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            val model = mData[position]
            // With rows A, A, B the map holds A=0 and B=2, so only rows 0 and 2 show a letter
            // header.
            if (letterPositionMap.containsKey(model.firstLetter)) {
                holder.setData(model, letterPositionMap[model.firstLetter] == position)
            }else{
                holder.setData(model, false)
            }
            holder.itemView.clickWithTrigger {
                // Members listed in uids are fixed and cannot be toggled
                if (uids?.contains(model.uid) != true) {
                    mapSelectStatus?.let {  mapSelectStatus ->
                        if (mapSelectStatus.containsKey(model.uid)) {
                            // A missing or false entry becomes true and a true entry becomes
                            // false, so repeated clicks alternate.
                            mapSelectStatus[model.uid] = !(mapSelectStatus[model.uid] ?: false)
                        }
                        else {
                            mapSelectStatus[model.uid] = true
                        }
                    }
                }
                onContactClick?.invoke(model)
                // Every row is redrawn so that the checkbox images reflect the changed map.
                notifyDataSetChanged()
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    fun setData(list: List<FriendModel>? = null, letterView: LetterView){
        list?.let {
            mData.clear()
            val validFriends = mutableListOf<FriendModel>()
            val invalidFriends = mutableListOf<FriendModel>()

            it.forEach { friend ->
                friend.nickname?.takeIf { it.isNotBlank() }?.let {
                    // Only the first character is taken, so "émile" becomes "É", fails isLetter
                    // and lands in the "#" group, as do null or blank nicknames.
                    val firstLetter = it.substring(0, 1).uppercase(Locale.ROOT)
                    friend.firstLetter = firstLetter
                    if (!isLetter(friend.firstLetter)) {
                        friend.firstLetter = "#"
                        invalidFriends.add(friend)
                    } else {
                        validFriends.add(friend)
                    }
                } ?: run {
                    friend.firstLetter = "#"
                    invalidFriends.add(friend)
                }
            }

            // sortedBy is stable, so friends sharing a letter keep their input order, and the "#"
            // group follows in input order.
            val sortedList = validFriends.sortedBy { it.firstLetter } + invalidFriends

            // One entry is produced per row, so the LetterView receives repeated letters, not a
            // distinct set.
            val sourceDatas = sortedList.map { it.firstLetter }

            letterView.setSourceDatas(sourceDatas)
            mData.addAll(sortedList)
            buildLetterIndex()
            notifyDataSetChanged()
        }
    }

    private fun isLetter(char: String): Boolean {
        // Only ASCII A–Z counts as a letter; digits, accented letters and other scripts do not.
        return char.isNotEmpty() && (char[0] in 'a'..'z' || char[0] in 'A'..'Z')
    }

    private fun buildLetterIndex() {
        letterPositionMap.clear()
        for (i in mData.indices) {
            val model = mData[i]
            // Entries whose letter is "search" get no header, and for other letters only the first
            // occurrence is recorded.
            if (model.firstLetter != "search" && !letterPositionMap.containsKey(model.firstLetter)) {
                letterPositionMap[model.firstLetter] = i
            }
        }
    }

    fun getIndexByFirstLetter(firstLetter: String): Int {
        // An unknown letter yields 0, which scrolls to the top.
        return letterPositionMap[firstLetter] ?: 0
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemContactListBinding? = ItemContactListBinding.bind(itemView)
        fun setData(friendModel: FriendModel, showLetter: Boolean = false) {
            binding?.checkbox?.visibility = View.VISIBLE
            // Fixed members always show the fixed icon, whatever mapSelectStatus holds for them.
            if (uids?.contains(friendModel.uid) == true) {
                binding?.checkbox?.setImageResource(R.drawable.ic_fix_checked)
            } else {
                mapSelectStatus?.let {  mapSelectStatus->
                    if (mapSelectStatus[friendModel.uid] == true) {
                        binding?.checkbox?.setImageResource(R.drawable.ic_checked)
                    } else {
                        binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                    }
                }
            }
            binding?.avatar?.setHeadImage(friendModel.thumbnailHeadUrl,true)
            binding?.name?.text = friendModel.shortNickname
            binding?.uid?.text = "ID:${friendModel.uid}"
            binding?.letter?.text = friendModel.firstLetter
            binding?.letter?.visibility = if (showLetter) View.VISIBLE else View.GONE
        }
    }


    fun getSelectedCount(): Int{
        // Scans the whole list on each call, since nothing is cached.
        return getSelectedFriends().size
    }

    fun getSelectedFriends(): List<FriendModel>{
        val filteredList = mutableListOf<FriendModel>()
        mData.forEach {
            val isSelect = mapSelectStatus?.get(it.uid) == true
            val isContentIn = uids?.contains(it.uid)
            // A friend counts only when marked true and uids is non-null without that uid. If uids
            // is null, nothing is returned even when friends are marked.
            if(isSelect && isContentIn != null && !uids!!.contains(it.uid)){
                filteredList.add(it)
            }
        }
        return filteredList
    }

}
