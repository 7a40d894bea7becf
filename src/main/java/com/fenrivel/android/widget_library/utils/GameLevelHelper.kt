/*
 * Maps a rank name, level and star count to badge assets, either as paths under resDirPath for
 * remote files or as drawable ids from three lookup tables. A level that is null or not above zero
 * uses only a rank background picked by the app language. Any key missing from a table yields -1
 * instead of an id.
 */
package com.fenrivel.android.widget_library.utils

import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.model_library.model.level.LevelResModelLocal
import com.fenrivel.android.model_library.model.level.LevelResRomoteModel
import com.fenrivel.android.widget_library.R

/**
 * GameLevelHelper
 */
object GameLevelHelper {
  var t = ""

  // 远程资源路径
  const val resDirPath = "wegame/gameLevel/"

  //等级id - 等级图标
  val levelNumIconRes = mapOf(
      1 to R.drawable.gl_level_num_1,
      2 to R.drawable.gl_level_num_2,
      3 to R.drawable.gl_level_num_3,
      4 to R.drawable.gl_level_num_4,
      5 to R.drawable.gl_level_num_5
  )

  //段位名 - 段位背景
  val rankIconBgRes = mapOf(
      "Bronze" to R.drawable.gl_rank_bronze,
      "Silver" to R.drawable.gl_rank_silver,
      "Gold" to R.drawable.gl_rank_gold,
      "Diamond" to R.drawable.gl_rank_diamond,
      "Master" to R.drawable.gl_rank_master,
      "EliteMaster" to R.drawable.gl_rank_elitemaster,
      "Legend_en" to R.drawable.gl_rank_legend_en,
      "Legend_ar" to R.drawable.gl_rank_legend_ar
  )

  //星级id - 星级图标
  val starsNumIconRes = mapOf(
      0 to R.drawable.gl_star_num_0,
      1 to R.drawable.gl_star_num_1,
      2 to R.drawable.gl_star_num_2,
      3 to R.drawable.gl_star_num_3,
      4 to R.drawable.gl_star_num_4,
      5 to R.drawable.gl_star_num_5
  )

  /**
   * 获取等级奖章资源
   */
  fun getLevelMedalRes(rank: String?, level: Long?, starts: Long?): String {
    // Example: rank Gold, level 3 and starts 2 give wegame/gameLevel/Gold/level3_star2.webp.
    return "$resDirPath$rank/level${level}_star$starts.webp"
  }

  /**
   * 获取等级（标签）资源(远程url)
   */
  fun getLevelTagRemote(rank: String?, level: Long?, starts: Long?): LevelResRomoteModel {
    // A null level counts as 0, so it also takes this language-specific branch.
    if ((level ?: 0) <= 0) {
      val lan = if (LanguageUtil.getInstance().isAr) "ar" else "en"
      // Only the first field is filled; the other three are null here and in the branch below.
      return LevelResRomoteModel("${resDirPath}bg/${rank}_$lan.webp", null, null, null)
    }
    return LevelResRomoteModel("${resDirPath}bg/$rank.webp", null, null, null)
  }

  /**
   * 获取等级（标签）资源 (local)
   */
  fun getLevelTagResLocal(rank: String?, level: Long?, starts: Long?): LevelResModelLocal {
    if ((level ?: 0) <= 0) {
      val lan = if (LanguageUtil.getInstance().isAr) "ar" else "en"
      // Only Legend has language keys in rankIconBgRes, so rank Legend with Arabic gives
      // gl_rank_legend_ar, while other ranks get -1.
      return LevelResModelLocal(rankIconBgRes["${rank}_$lan"] ?: -1, -1, -1, -1)
    }
    return LevelResModelLocal(
        rankIconBgRes[rank] ?: -1,
        level?.run { levelNumIconRes[toInt()] } ?: -1,
        starts?.run { starsNumIconRes[toInt()] } ?: -1,
        R.drawable.gl_star_icon
    )
  }
}
