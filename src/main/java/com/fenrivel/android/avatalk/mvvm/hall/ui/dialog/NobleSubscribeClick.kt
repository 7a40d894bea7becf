/*
 * Image click handler that opens the noble subscription flow from the dialog's host activity with
 * a fixed source label.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import android.widget.ImageView

import com.fenrivel.android.avatalk.utils.AppJumpHelper

class NobleSubscribeClick constructor(private val dialog: NobleSeatsDialog) :
    (ImageView) -> Unit {
    override fun invoke(it: ImageView) {
        AppJumpHelper.subscribeNoble(
            dialog.requireActivity(),
            "坐席列表"
        )
    }
}
