package com.fenrivel.android.avatalk.base.config

/**
 * IM settings shared by the modules: the account that sends the game background notices (set
 * when IM starts).
 */
object ImRTMConfig {
    var GAME_BACKGROUND_NOTICE_ID: String = ""
}
