package com.fenrivel.android.model_library.model.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Shushu 上报参数
 */
@Parcelize
data class ShushuEventModel(
    var name: String? = "",
    var properties: String? = ""
) : Parcelable
