/*
 * Forwards clicks to onLazyClick only for a non-null view whose clickEnable() returns true.
 */
package com.fenrivel.android.avatalk.base.ext

import android.view.View

interface OnLazyClickListener : View.OnClickListener {

    override fun onClick(v: View?) {
        if (v != null && v.clickEnable()) {
            onLazyClick(v)
        }
    }

    fun onLazyClick(v: View)

}
