/*
 * Parcelable wrapper for a mutable ActivityInfoModel list, empty by default.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityBaseModel(var acts: MutableList<ActivityInfoModel>? = mutableListOf()) :
    Parcelable
