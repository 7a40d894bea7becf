/*
 * Parcelable result for one muid, carrying approveResult (default -1), an integer result and an
 * error message.
 */
package com.fenrivel.android.avatalk.mvvm.tribe.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ApproveResultModel(
    var muid: String = "",
    var approveResult: Int = -1,
    var result: Int = 0,
    var errMsg: String = ""
):Parcelable
