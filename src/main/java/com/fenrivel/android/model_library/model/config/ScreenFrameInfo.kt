/*
 * Parcelable integer bar heights, safe-area insets and view size, each defaulting to zero; nothing
 * here converts units.
 */
package com.fenrivel.android.model_library.model.config

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ScreenFrameInfo(
        var navigation_bar_height: Int = 0,
        var tab_bar_height: Int = 0,
        var safe_top: Int = 0,
        var safe_bottom: Int = 0,
        var view_width: Int = 0,
        var view_height: Int = 0
) : Parcelable
