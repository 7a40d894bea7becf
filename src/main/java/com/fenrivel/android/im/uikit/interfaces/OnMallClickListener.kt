/*
 * Single callback with no arguments for a tap on the mall entry.
 */
package com.fenrivel.android.im.uikit.interfaces

interface OnMallClickListener {
    fun onMallClick()
}
