/*
 * Parcelable pairing of a UserInfo with a GameRankLevelModel; both are nullable with null
 * defaults, so either may be absent.
 */
package com.fenrivel.android.model_library.model.userhome

import android.os.Parcelable
import com.fenrivel.android.model_library.model.level.GameRankLevelModel
import com.fenrivel.android.model_library.model.login.UserInfo
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlayerInfo(
    val user: UserInfo? = null,
    val game_level: GameRankLevelModel? = null
) : Parcelable
