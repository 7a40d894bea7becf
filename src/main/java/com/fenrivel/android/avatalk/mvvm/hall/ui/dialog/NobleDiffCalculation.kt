/*
 * Computes a DiffUtil result between two member lists with move detection on; row matching rules
 * come from NobleMemberDiffCallback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.recyclerview.widget.DiffUtil

import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

suspend fun calculateDiffResult(
    oldList: List<MemberModel>,
    newList: List<MemberModel>
): DiffUtil.DiffResult {
    return DiffUtil.calculateDiff(NobleMemberDiffCallback(oldList, newList), true)
}
