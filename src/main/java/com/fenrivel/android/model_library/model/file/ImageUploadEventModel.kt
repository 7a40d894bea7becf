package com.fenrivel.android.model_library.model.file

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 图片上传事件模型
 */
@Parcelize
data class ImageUploadEventModel(
        var state: UpdateState = UpdateState.ERROR,
        var localPath: String = "",
        var ossPath: String = "",
        var currentSize: Long = 0L,
        var totalSize: Long = 0L,
        var index: Int = 0,
        var errorInfo: String = ""
) : Parcelable
