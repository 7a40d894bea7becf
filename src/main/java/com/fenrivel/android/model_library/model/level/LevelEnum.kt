/*
 * Three level tiers, each pairing a string key with a number.
 */
package com.fenrivel.android.model_library.model.level

enum class LevelEnum(val value: String, val levelNum: Int) {
    HIGH("high", 1),
    MIDDLE("middle", 2),
    LOWER("lower", 3)
}
