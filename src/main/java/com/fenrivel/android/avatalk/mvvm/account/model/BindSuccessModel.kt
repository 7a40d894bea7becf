/*
 * Parcelable data class carrying one platform string, empty by default.
 */
package com.fenrivel.android.avatalk.mvvm.account.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BindSuccessModel(

    // 绑定 成功的平台
    var platform: String = ""

) : Parcelable
