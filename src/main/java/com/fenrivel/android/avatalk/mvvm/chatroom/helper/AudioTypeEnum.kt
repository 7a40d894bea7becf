/*
 * Lists the PK sound clips, pairing each asset path with the sound id that AudioPlayManager uses
 * to preload, play and stop it. The lookups scan all entries and return null when nothing matches.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.helper

enum class AudioTypeEnum(val filePath: String, val soundId: Int) {
    PK_BGM("/assets/pk_bgm.mp3", 1),
    PK_COUNT_DOWN("/assets/pk_countdown.mp3", 2),
    PK_COUNT_DOWN_FINISH("/assets/pk_countdown_finish.mp3", 3),
    PK_CHEERS("/assets/pk_cheers.mp3", 4),
    ;

    companion object {
        fun getAction(action: String): AudioTypeEnum? {
            for (ate in values()) {
                if (ate.filePath == action) {
                    return ate
                }
            }
            return null
        }

        /**
         * Ids must stay unique, because the first match is returned.
         */
        fun getAction(type: Int): AudioTypeEnum? {
            for (ate in values()) {
                if (ate.soundId == type) {
                    return ate
                }
            }
            return null
        }
    }
}
