/*
 * String constants for the gif type of WeCustomMsgEmoji animations.
 */
package com.fenrivel.android.model_library.model.im

object WeGifType {
    const val NORMAL = "Normal" // 普通礼物

    const val GAME = "Game"
}
