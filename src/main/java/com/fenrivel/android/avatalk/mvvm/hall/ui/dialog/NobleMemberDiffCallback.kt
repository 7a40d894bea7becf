/*
 * Tells DiffUtil how old and new member lists correspond: the same row means matching user_info
 * uid, and unchanged means whole-model equality.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.recyclerview.widget.DiffUtil

import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

class NobleMemberDiffCallback constructor(
    private val oldList: List<MemberModel>,
    private val newList: List<MemberModel>
): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].user_info.uid == newList[newItemPosition].user_info.uid
    }

    /**
     * Uses MemberModel's equals, so if that falls back to identity every matched row is reported
     * as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }
}
