/*
 * Groups the user home data as nullable parts, a Content for recently_list, a LevelGameResp of
 * game levels and a LoginResp user, each null by default.
 */
package com.fenrivel.android.model_library.model.userhome

import com.fenrivel.android.model_library.model.home.Content
import com.fenrivel.android.model_library.model.level.LevelGameResp
import com.fenrivel.android.model_library.model.login.LoginResp

data class UserHomeInfoResp(
    val recently_list: Content? = null,
    val game_level_list: LevelGameResp? = null,
    val user: LoginResp? = null
)
