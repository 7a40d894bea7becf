/*
 * Lists mic slot kinds, each with an optional string tag.
 */
package com.fenrivel.android.avatalk.mvvm.hall.model

enum class HallMicTypeEnum(val value: String?) {
    MIC_NOMAL(null),
    MIC_HOST(null),
    MIC_PK("pk"),
    MIC_BOSS("boss"),
}
