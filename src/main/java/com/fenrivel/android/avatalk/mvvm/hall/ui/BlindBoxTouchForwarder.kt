/*
 * Moves a copied touch event down by the status bar height, dispatches it to the fragment
 * activity's decor view, then recycles the copy.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import android.view.MotionEvent

class BlindBoxTouchForwarder(
    private val statusBarHeight: Int,
    private val fragment: HallFragment
) : (MotionEvent?) -> Unit {
    override fun invoke(it: MotionEvent?) {
        val obtain = MotionEvent.obtain(it)
        obtain.offsetLocation(0.0f, statusBarHeight.toFloat())
        // With no attached activity the view is null and the event is dropped.
        val view = fragment.activity?.window?.decorView
        view?.dispatchTouchEvent(obtain)
        obtain.recycle()
    }
}
