/*
 * Click action bound to one member: invoking it passes that member's uid to the dialog's
 * itemClick.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.dialog

import com.fenrivel.android.avatalk.mvvm.hall.model.MemberModel

class NobleMemberClick constructor(private val dialog: NobleSeatsDialog, private val data: MemberModel) :
    () -> Unit {
    override fun invoke() {
        dialog.itemClick(data.uid)
    }

}
