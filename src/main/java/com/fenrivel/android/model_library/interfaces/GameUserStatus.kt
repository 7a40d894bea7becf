/*
 * Marker annotation with source retention whose companion object holds four Long status codes from
 * 0 to 3; the constants stay usable as ordinary values even though the annotation itself is absent
 * at runtime.
 */
package com.fenrivel.android.model_library.interfaces

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget
import kotlin.annotation.Retention
import kotlin.annotation.Target

/**
 * 用户游戏状态
 */
@Target(AnnotationTarget.TYPE, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD)
@Retention(AnnotationRetention.SOURCE)
annotation class GameUserStatus {

    companion object {
        const val quitMatching = 0L
        const val matching = 1L
        const val confirmMatching = 2L
        const val unConfirmMatching = 3L
    }
}
