/*
 * Callback that runs once the PK blow animation is done.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.View

class PkStartBlowLambda(
    private val fragment: HallFragment,
    private val second: Int
) : Function0<Unit> {
    /**
     * The SVGA view is hidden before the PK starts, so the animation no longer covers the PK
     * layout.
     */
    override fun invoke() {
        fragment.binding.pkLayout.pkStartBlowSvga.visibility = View.GONE
        fragment.pkStart(second)
    }
}
