package com.fenrivel.android.im.uikit.model

import android.view.View

/**
 * One entry of the input's "more" panel: icon, title and what a click does.
 */
class InputMoreActionUnit(
    var iconResId: Int = 0,
    var titleId: Int = 0,
    var onClickListener: View.OnClickListener? = null
)
