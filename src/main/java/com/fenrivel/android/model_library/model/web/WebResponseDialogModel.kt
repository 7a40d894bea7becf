package com.fenrivel.android.model_library.model.web

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * JS给app的Response弹窗所需实体
 *
 */
@Parcelize
data class WebResponseDialogModel(
    var title: String,
    var content: String,

    var rightBtnText: String,
    var leftBtnText: String,
) : Parcelable
