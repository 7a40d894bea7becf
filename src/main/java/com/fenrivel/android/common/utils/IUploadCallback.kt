/*
 * Reports upload progress as a state plus current and total sizes.
 */
package com.fenrivel.android.common.utils

import com.fenrivel.android.model_library.model.file.UpdateState

/**
 * 回调
 */
interface IUploadCallback {
    fun onCallback(state: UpdateState, currentSize: Long, totalSize: Long)
}
