/*
 * Shows a contact picker as a RecyclerView whose first row is a header with the friend count and
 * whose other rows are friends grouped under their first letter. setData sorts the friends, puts
 * ASCII letters first and a trailing "#" group last, feeds the letters to the LetterView and
 * rebuilds the letter-to-index map. Rows read and toggle selection in the caller-supplied
 * mapSelectStatus, keyed by uid. Uids listed in uids are fixed: they show a distinct checkbox,
 * cannot be toggled, and are reported separately from the ordinary selection.
 */
package com.fenrivel.android.avatalk.mvvm.message.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.databinding.ItemContactListBinding
import com.fenrivel.android.avatalk.databinding.ItemSelectFriendsHeaderBinding
import com.fenrivel.android.avatalk.location.widget.LetterView
import com.fenrivel.android.avatalk.model.FriendModel

import java.util.Locale

class ContactSelectListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Selection state keyed by uid, owned by the caller; a missing key counts as unselected, and
     * while it is null clicks store nothing.
     */
    var mapSelectStatus : MutableMap<String, Boolean>? = null

    companion object {
        const val HEADER_ADD_GROUP_CHAT = 0
        const val ITEM_CONTACT = 1
        const val HEADER_SIZE = 1
    }

    private val mData = arrayListOf<FriendModel>()
    /**
     * First letter to the index of its first friend in mData (not the adapter position, which is
     * one higher because of the header).
     */
    private val letterPositionMap = mutableMapOf<String, Int>()
    var uids : ArrayList<String>?= null
    var onContactClick: ((data: FriendModel) -> Unit) ? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // viewType is fed back through getItemViewType, which returns the header type only for 0,
        // so viewType 0 inflates the header and 1 a contact row.
        return if (getItemViewType(viewType) == HEADER_ADD_GROUP_CHAT) {
            HeaderViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_select_friends_header, parent, false)
            )
        } else  {
            ItemViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.item_contact_list, parent, false)
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HeaderViewHolder) {
            holder.setData()
        }
        if (holder is ItemViewHolder) {
            // Adapter positions are shifted by the header row, so position 1 reads mData[0].
            val item = mData[position - HEADER_SIZE]
            val lp = letterPositionMap[item.firstLetter]
            // The letter label appears only on the first row of each group; e.g. with A at indices
            // 0 and 1 and B at 2, position 3 gives index 2, which equals the stored index for B,
            // so its label shows.
            holder.setData(item, lp != null && lp == position - HEADER_SIZE)

            holder.itemView.clickWithTrigger {
                // Fixed members (already in uids) cannot be toggled
                if (uids ==null || !uids!!.contains(item.uid)){
                    // A uid seen for the first time becomes selected; after that each click flips
                    // the stored value.
                    mapSelectStatus?.let {
                        if (it.containsKey(item.uid)){
                            it[item.uid] = !(it[item.uid]?:false)
                        }else{
                            it[item.uid] = true
                        }
                    }
                    onContactClick?.invoke(item)
                    // Full refresh so this row's checkbox and any count shown from the selection
                    // are redrawn.
                    notifyDataSetChanged()
                }
            }
        }
    }

    override fun getItemCount(): Int = mData.size + HEADER_SIZE

    fun setData(data: List<FriendModel>? = null, letterView: LetterView) {
        // A null list leaves the current rows and the letter index unchanged.
        data?.let { friends ->
            mData.clear()

            val letterList = mutableListOf<FriendModel>()
            val symbolList = mutableListOf<FriendModel>()
            friends.forEach { f ->
                if (f.nickname != null && f.nickname!!.length > 0) {
                    f.firstLetter = f.nickname!!.substring(0, 1).uppercase(Locale.ROOT)
                } else {
                    f.firstLetter = ""
                }
                // Digits, symbols, empty nicknames and non-ASCII letters all fall into the "#"
                // group.
                if (!f.firstLetter.isLetter()) {
                    f.firstLetter = "#"
                    symbolList.add(f)
                } else {
                    letterList.add(f)
                }

            }
            // sortedBy is stable, so friends sharing a letter keep their input order, and the "#"
            // group stays after Z.
            val letter = letterList.sortedBy { it.firstLetter }.toMutableList()
            letter += symbolList
            // One entry per friend, duplicates included, in the same order as mData.
            letterView.sourceDatas = letter.map { it.firstLetter }

            mData.addAll(letter)
            buildLetterIndex()
            notifyDataSetChanged()
        }
    }

    private fun String.isLetter(): Boolean {
        if (isEmpty()) return false
        val char = this[0]
        // Only ASCII letters count, so letters outside A-Z go to the "#" group.
        return (char in 'a'..'z') || (char in 'A'..'Z')
    }

    private fun buildLetterIndex() {
        letterPositionMap.clear()
        for (i in 0 until mData.size) {
            val item = mData[i]
            // Only the first index of each letter is kept; entries whose letter is "search" are
            // never indexed.
            if (item.firstLetter != "search"
                && !letterPositionMap.containsKey(item.firstLetter)
            ) {
                letterPositionMap[item.firstLetter] = i
            }
        }
    }

    fun getIndexByFirstLetter(firstLetter: String): Int {
        // An unknown letter maps to index 0, the first friend.
        return letterPositionMap[firstLetter] ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) {
            HEADER_ADD_GROUP_CHAT
        } else {
            ITEM_CONTACT
        }
    }

    fun getSelectedCount(): Int {
        return getSelectedFriends().size
    }
    fun getSelectedFriends(): List<FriendModel> {
        if (uids!= null){
            // Fixed members are left out even if marked true in mapSelectStatus.
            return mData.filter { mapSelectStatus?.get(it.uid) == true && !uids!!.contains(it.uid) }
        }
        return mData.filter { mapSelectStatus?.get(it.uid) == true }
    }
    fun getFixSelectedCount(): Int {
        return getFixSelectedFriends().size
    }
    fun getFixSelectedFriends(): List<FriendModel> {
        // Returns nothing while uids is null.
        return mData.filter { uids!= null && uids!!.contains(it.uid) }
    }


    inner class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: ItemSelectFriendsHeaderBinding? = ItemSelectFriendsHeaderBinding.bind(itemView)
        fun setData() {
            // The count is the size of mData, fixed members included.
            binding?.tvFriendsNum?.text = (ResourcesUtils.getString(R.string.friends) + " " + "(${mData.size})")
        }
    }

    inner class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding : ItemContactListBinding? = ItemContactListBinding.bind(itemView)
        fun setData(friendModel: FriendModel, showLetter: Boolean = false) {

            binding?.checkbox?.visibility = View.VISIBLE
            mapSelectStatus?.let {
                // The fixed icon takes priority over any value stored for that uid, but every icon
                // here is set only while mapSelectStatus is non-null.
                if (uids!= null && uids!!.contains(friendModel.uid)){
                    binding?.checkbox?.setImageResource(R.drawable.ic_fix_checked)
                }else{
                    if (it.containsKey(friendModel.uid)){
                        if (it[friendModel.uid] == true){
                            binding?.checkbox?.setImageResource(R.drawable.check_box_selected)
                        }else{
                            binding?.checkbox?.setImageResource(R.drawable.ic_unchecked)
                        }
                    }else{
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
}
