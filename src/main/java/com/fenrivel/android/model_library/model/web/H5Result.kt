package com.fenrivel.android.model_library.model.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *  H5通用返回数据
 * */
@Parcelize
data class H5Result(
    var result: String = ""
) : Parcelable
