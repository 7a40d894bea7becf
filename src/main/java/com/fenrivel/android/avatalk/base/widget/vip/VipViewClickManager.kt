/*
 * A lazily created singleton that holds the single click callback every VipView invokes.
 */
package com.fenrivel.android.avatalk.base.widget.vip

class VipViewClickManager private constructor() {
    var onVipViewClick: (() -> Unit)? = null

    companion object {
        val instance by lazy {
            VipViewClickManager()
        }
    }
}
