/*
 * Integer codes for the stages of making a recording and playing it back.
 */
package com.fenrivel.android.avatalk.mvvm.anchor.model

object RecordStatus {
    const val STATUS_DEFAULT = 0
    const val STATUS_RECORD = 1
    const val STATUS_STOP = 2
    const val STATUS_PLAY_RECORD = 3
    const val STATUS_PLAY_END = 4
}
