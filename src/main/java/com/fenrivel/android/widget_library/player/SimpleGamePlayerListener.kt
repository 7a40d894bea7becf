/*
 * Base listener whose playback, error and completion callbacks do nothing, so a subclass only has
 * to implement onMuteChange.
 */
package com.fenrivel.android.widget_library.player

abstract class SimpleGamePlayerListener : IGamePlayerListener {
    override fun onPlaying(isPlaying: Boolean) {
        return
    }

    override fun onError(error: String) {
        return
    }

    override fun onComplete() {
        return
    }
}
