/*
 * Describes one playable track and computes its lock and end states from its URL, duration and
 * progress.
 */
package com.fenrivel.android.avatalk.base.model.audio

data class AudioBookPlayInfo constructor(
    val play_id: String? = null,
    val title: String? = null,
    val sort: Long? = null,
    var played_count: String? = null,
    var total_duration: Long? = null,

    val   play_url: String? = null,
    var   id: String? = null,
    var   playedProcess: Long? = null
) {

    /**
     * A null, empty or whitespace-only URL means the track is locked.
     */
    val isLocked: Boolean get() = play_url.isNullOrBlank()

    // With no known duration, any progress means playback has not ended
    val isEnd: Boolean get() =  !((this.total_duration ?: 0) == 0L && (this.playedProcess ?: 0) > 0) && (this.playedProcess ?: 0) >= (this.total_duration ?: 0)

}
