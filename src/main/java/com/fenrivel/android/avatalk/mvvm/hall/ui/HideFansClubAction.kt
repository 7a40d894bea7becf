/*
 * Hides the fans club icon, then triggers the hall follow button as if tapped.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View

class HideFansClubAction (val fragment: HallFragment) : () -> Unit {
    override fun invoke() {
        fragment.binding.ivFansClub.visibility = View.GONE
        fragment.binding.btnHallFollow.performClick()
    }
}
