/*
 * Defines the relative POST paths for the audio book endpoints, each joined at compile time to the
 * shared "activity/audio/" prefix.
 */
package com.fenrivel.android.avatalk.mvvm.audio.domain

object AudioBookHttpUrls {

    private const val prefix = "activity/audio/"

    const val BOOK_LIST = "${prefix}books/list"
    const val BOOK_PLAY = "${prefix}book/play"
    const val PLAY_LIST = "${prefix}book/playlist"

    /* 购买书籍 */
    const val BOOK_BUY = "${prefix}book/buy"

    /* 播放过的书籍 */
    const val BOOK_PLAYED_HISTORY = "${prefix}books/playedlist"
}
