/*
 * Defines share types and share actions as plain strings in two nested objects.
 */
package com.fenrivel.android.model_library.constans

class ShareConstants {

    object ShareType {
        // 游戏分享
        const val GAME = "game"

        // 听书分享
        const val AUDIO_BOOK = "audiobook"
    }

    /**
     * AUDIO_BOOK_SHARE maps to subset, not to a string derived from its name.
     */
    object ShareAction {
        // 游戏邀请
        const val GAME_INVITE = "invite"

        // 游戏私人房间
        const val GAME_PRIVATE_ROOM = "private_room"

        // 听书精彩片段分享
        const val AUDIO_BOOK_SHARE = "subset"
    }
}
