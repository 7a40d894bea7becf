/*
 * Parcelable wrapper around a single name string, empty by default.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HallNameModel(
    var name: String=""
):Parcelable
