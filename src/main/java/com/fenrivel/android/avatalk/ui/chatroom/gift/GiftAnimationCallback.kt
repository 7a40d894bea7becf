/*
 * Callbacks that receive a view to add and a finished view.
 */
package com.fenrivel.android.avatalk.ui.chatroom.gift

import android.view.View

interface GiftAnimationCallback {
    fun onFinish(svgaImageView: View)
    fun addView(svgaImageView: View)
}
