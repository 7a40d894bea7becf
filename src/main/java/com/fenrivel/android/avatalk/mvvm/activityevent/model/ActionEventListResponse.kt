/*
 * List of Conf entries plus an Int has_more flag; confs defaults to null and has_more to 0.
 */
package com.fenrivel.android.avatalk.mvvm.activityevent.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActionEventListResponse(
    var confs: MutableList<Conf>? = null,

    var has_more: Int = 0,

    ): Parcelable
