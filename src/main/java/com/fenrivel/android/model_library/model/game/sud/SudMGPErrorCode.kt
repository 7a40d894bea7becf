/*
 * Groups integer error codes for readiness failures in a game as compile-time constants.
 */
package com.fenrivel.android.model_library.model.game.sud

object SudMGPErrorCode {
    const val READY_ERROR = 100400// 准备的流水号不对
    const val SOMEONE_NOT_READY_ERROR = 100503// 有人没有准备
}
