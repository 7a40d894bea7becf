package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Computes the diff, then swaps the data and notifies the adapter on the main thread.
suspend fun refreshNobleList(
    dialog: NobleSeatsDialog,
    oldList: ArrayList<MemberModel>,
    newList: ArrayList<MemberModel>
) {
    // The diff is computed in the caller's context. Only the swap and adapter notification move to
    // Main.
    val result = dialog.calculateDiffList(oldList, newList)
    withContext(Dispatchers.Main) {
        applyDiffResult(dialog, newList, result)
    }
}
