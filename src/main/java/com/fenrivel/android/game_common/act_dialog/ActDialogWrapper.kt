/*
 * Holds dialogs ordered by weight, highest first, and sorts again on each add. Removal does
 * nothing for a null dialog, and lookup answers false for one.
 */
package com.fenrivel.android.game_common.act_dialog

import com.fenrivel.android.avatalk.base.dialog.IActDialog

class ActDialogWrapper {
    private var mPageDialogList: ArrayList<IActDialog>? = ArrayList()

    fun getPageDialogList(): ArrayList<IActDialog>? {
        return mPageDialogList
    }

    fun addDialog(dialog: IActDialog) {
        mPageDialogList?.add(dialog)
        mPageDialogList?.run {
            // Sorting is stable, so dialogs of equal weight keep the order in which they were
            // added.
            if (size > 1) {
                // Highest weight first
                sortBy { -it.getWeight() }
            }
        }
    }

    fun removeDialog(dialog: IActDialog?) {
        dialog?.run {
            mPageDialogList?.remove(this)
        }
    }

    fun containDialog(dialog: IActDialog?): Boolean {
        return dialog?.run {
            mPageDialogList?.run {
                contains(dialog)
            } ?: false
        } ?: false
    }
}
