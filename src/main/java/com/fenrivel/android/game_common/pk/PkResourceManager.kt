/*
 * Holds fixed, index-ordered lookup lists of match colors, free-tip background colors and icon
 * drawables. Colors are resolved through getColor once, when the object is first initialized, so
 * later reads return those stored values.
 */
package com.fenrivel.android.game_common.pk

import com.fenrivel.android.avatalk.base.utils.ResourcesUtils.getColor
import com.fenrivel.android.game_common.R

object PkResourceManager {

    val colorResList = arrayListOf(
        R.color.game_match_color1,
        R.color.game_match_color2,
        R.color.game_match_color3,
        R.color.game_match_color4,
        R.color.game_match_color5,
        R.color.game_match_color6,
    )

    /**
     * Built by index from colorResList, so colorList[i] is the resolved color of colorResList[i];
     * both hold six entries.
     */
    val colorList = arrayListOf(
        getColor(colorResList[0]),
        getColor(colorResList[1]),
        getColor(colorResList[2]),
        getColor(colorResList[3]),
        getColor(colorResList[4]),
        getColor(colorResList[5])
    )

    /**
     * Six resolved colors, one for each match color index 0 to 5.
     */
    val colorFreeTipList = arrayListOf(
        getColor(R.color.game_match_freetip_bg_color1),
        getColor(R.color.game_match_freetip_bg_color2),
        getColor(R.color.game_match_freetip_bg_color3),
        getColor(R.color.game_match_freetip_bg_color4),
        getColor(R.color.game_match_freetip_bg_color5),
        getColor(R.color.game_match_freetip_bg_color6),
    )

    /**
     * Holds four drawables, so its valid indices are 0 to 3, fewer than the six in the color
     * lists.
     */
    val iconList =
        arrayListOf(
            R.drawable.game_pk_mode_doll_icon1,
            R.drawable.game_pk_mode_doll_icon2,
            R.drawable.game_pk_mode_doll_icon3,
            R.drawable.game_pk_mode_doll_icon4
        )
}
