/*
 * Lint-only annotation that limits marked fields, parameters and types to the three ImageSizeType
 * size constants, or bitwise combinations of them.
 */
package com.fenrivel.android.avatalk.base.enums

import androidx.annotation.IntDef

@Target(
    AnnotationTarget.FIELD,
    AnnotationTarget.VALUE_PARAMETER,
    AnnotationTarget.TYPE
)
@Retention(AnnotationRetention.SOURCE)
@IntDef(
    value = [ImageSizeType.small, ImageSizeType.middle, ImageSizeType.big],
    flag = true
)
annotation class ImageSize
