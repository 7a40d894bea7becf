package com.fenrivel.android.model_library.model.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * H5 修改状态栏,底部tool所需实体
 *
 */
@Parcelize
data class JsWebConfigReq(
    val barStyle: String
) : Parcelable
