package com.fenrivel.android.avatalk.mvvm.hall.model

/**
 * Body of /cool/wecogame/together/action (HallService.togetherAction): the hall and game the like or
 * pk logo is for, and the action (1 = true, 2 = false). Gson sends the field names as they stand.
 */
data class WecoGameTogetherActionReg(
    val hall_uid: String?,
    val game_uid: String?,
    val action: Int?
)
