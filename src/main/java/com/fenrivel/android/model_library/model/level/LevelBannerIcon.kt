/*
 * Holds two image URLs, an unlock flag and an optional region; both accessors return an empty
 * string when the region or its value is missing.
 */
package com.fenrivel.android.model_library.model.level

/// 等级动效Icon
data class LevelBannerIcon(
    val url: String,
    val activeUrl: String,
    val isActive: Boolean,            // 是否已经解锁
    val region: LevelRegions?
) {
    fun currentLevelRegionName() : String {
        return region?.name()?.let { it } ?: ""
    }

    fun currentLevelRegionMark() : String {
        return region?.mark?.let { it } ?: ""
    }
}
