/*
 * Installs the new member list on the dialog, then dispatches a precomputed diff to its adapter as
 * change notifications.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import androidx.recyclerview.widget.DiffUtil

import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

fun applyDiffResult(
    dialog: NobleSeatsDialog,
    newList: ArrayList<MemberModel>,
    result: DiffUtil.DiffResult
) {
    dialog.listData = newList
    result.dispatchUpdatesTo(dialog.mAdapter)
}
