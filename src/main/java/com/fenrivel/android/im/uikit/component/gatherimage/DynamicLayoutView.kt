package com.fenrivel.android.im.uikit.component.gatherimage

import android.view.View

/**
 * A view that a holder lays out for one item of type T (e.g. a conversation's avatar).
 */
abstract class DynamicLayoutView<T> {
    var layout: View? = null
    var mainViewId: Int = 0

    abstract fun parseInformation(info: T)
}
