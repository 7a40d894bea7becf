/*
 * Derives display values from the user's level, the next-level threshold and the list of level
 * regions, falling back to 0 or an empty string when data is missing. Region lookup scans
 * levelConfig for an entry whose inclusive low..high range contains the level. bannerData builds
 * one icon for each region that has both bounds.
 */
package com.fenrivel.android.model_library.model.level

/**
 * 用户等级体系
 *
 * - [userLevel]    用户当前等级
 * - [nextLevel]    用户下一等级
 */
data class LevelData(
    var userLevel: UserLevel?,
    var nextLevel: NextLevelExp?,
    val levelConfig: List<LevelRegions?>?
) {

    fun currentExp(): Long {
        return userLevel?.user_score?.let { exp ->
            exp
        } ?: 0
    }

    fun currentLevelName(): String {
        return "Lv.${userLevel?.user_level?.let { level -> level } ?: 0}"
    }

    fun nextLevelName(): String {
        return "Lv.${nextLevel?.level?.let { level -> level } ?: 0}"
    }

    fun currentLevelRegionName(): String {
        return currentLevelRegion()?.name()?.let { it } ?: ""
    }

    fun currentLevelRegionMark(): String {
        return currentLevelRegion()?.mark?.let { it } ?: ""
    }

    fun toNextLevelExpOfString(): String {
        return toNextLevelExp().toString()
    }

    /// 进度条进度
    fun currentProgress(): Int {
        val exp = userLevel?.user_score?.let { it } ?: return 0
        userLevel?.user_level?.let { it } ?: return 0
        val tier = nextLevel ?: return 0
        val startExp = tier.start_score ?: return 0
        val nextExp = tier.lowest_score ?: return 0
        // Example: score 150, start 100 and lowest 200 give (50 / 100) * 100 = 50; scores outside
        // the range are clamped to 0 or 100 below.
        var value = (((exp - startExp).toFloat()) / (nextExp - startExp).toFloat()) * 100
        if (value < 0f) value = 0f
        if (value > 100f) value = 100f
        return value.toInt()
    }

    fun toNextLevelExp(): Long {
        // Example: lowest 200 and score 150 give 50; missing values count as 0, and a score past
        // the threshold gives a negative number.
        return (nextLevel?.lowest_score ?: 0L) - (userLevel?.user_score ?: 0L)
    }

    fun currentLevelRegion(): LevelRegions? {
        return levelRegion(userLevel?.user_level)
    }

    fun levelRegion(level: Long?): LevelRegions? {
        if (null != level) {
            levelConfig?.forEach {
                val low = it?.low ?: return@forEach
                val high = it?.high ?: return@forEach
                // The first matching entry wins when ranges overlap; entries missing low or high
                // are skipped.
                if (level in low..high) return it
            }
        }
        return null
    }

    fun bannerData(): List<LevelBannerIcon> {
        val list = mutableListOf<LevelBannerIcon>()
        val level = userLevel?.user_level ?: return list
        levelConfig?.forEach {
            val low = it?.low ?: return@forEach
            val high = it?.high ?: return@forEach
            // True only for the region whose range contains the current level, and it is passed to
            // the icon as isActive.
            val isLock = level in low..high
            // Both image paths come from the region id, with an empty id substituted when it is
            // null.
            val inactivated = String.format("wegame/userLevel/%s_inactivated.webp", it?.id ?: "")
            val activated = String.format("wegame/userLevel/%s.webp", it?.id ?: "")
            list.add(LevelBannerIcon(inactivated, activated, isLock, it))
        }
        return list
    }
}
