/*
 * Parcelable holder for one has_red value, 0 by default.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActNotice(var has_red: Int? = 0) : Parcelable
