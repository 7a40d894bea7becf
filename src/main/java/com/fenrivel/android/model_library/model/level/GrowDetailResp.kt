/*
 * Response bundling a user's level, next-level experience, level regions, experience packs, three
 * tier lists, and reward and scene maps keyed by string, every field nullable.
 */
package com.fenrivel.android.model_library.model.level

import com.fenrivel.android.model_library.model.login.SignDetailsResp
import com.fenrivel.android.model_library.model.login.Tier

data class GrowDetailResp(
    val user: UserLevel?,
    val next_level_exp: NextLevelExp?,
    val level_regions: List<LevelRegions>?,
    val exp_packs: List<ExpPack>?,
    val basic_tiers: List<Tier>?,
    val daily_tiers: List<Tier>?,
    val limited_tiers: List<Tier>?,
    val reward_map: Map<String, SignDetailsResp.Props>?,
    val scene_map: Map<String, SignDetailsResp.Scene>?
)
