/*
 * Gives position 6 two spans and all others one, so seven sign cells fill two four-span rows.
 */
package com.fenrivel.android.avatalk.mvvm.dailytask.ui.adapter

import androidx.recyclerview.widget.GridLayoutManager

/**

每日签到标识的span大小
 */
class SignSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (position == 6) {
            2
        } else {
            1
        }
    }
}
