/*
 * Floating magnet view that shows the current song as "song-singer" and follows the playback
 * state. Callers push a status and a track through updateMusicStatus: the view is shown with a
 * spinning icon while playing, shown with a still icon when paused, and hidden when stopped.
 * restorStatus returns it to a hidden, blank state.
 */
package com.fenrivel.android.avatalk.view.keep

import android.content.Context
import android.view.LayoutInflater
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.databinding.ViewMusicRoomTitleBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.ui.chatroom.gift.AnimationManager
import com.fenrivel.android.avatalk.ui.music.MusicModel

/**
 * 音乐悬浮视图
 */
class MusicFloatView(context: Context) : FloatingMagnetView(context) {

    private val binding: ViewMusicRoomTitleBinding by ViewGroupViewBinding(
        ViewMusicRoomTitleBinding::class.java,
        LayoutInflater.from(context)
    )

    fun updateMusicStatus(status: MusicPlayStatus?, music: MusicModel?) {
        // With no track nothing changes, not even visibility, so a null music leaves the view as
        // the previous call set it.
        if (music != null) {
            binding.musicName.text = "${music.song}-${music.singer}"

            // A null status still updates the name above, but leaves visibility and the animation
            // as they were.
            when (status) {
                MusicPlayStatus.PLAY -> {
                    visibility = VISIBLE
                    binding.musicIcon.startAnimation(AnimationManager.getRotateAnimation(context))
                }
                MusicPlayStatus.PAUSE -> {
                    visibility = VISIBLE
                    binding.musicIcon.clearAnimation()
                }
                MusicPlayStatus.STOP -> {
                    visibility = GONE
                    binding.musicIcon.clearAnimation()
                }
                else -> {}
            }

        }
    }

    fun restorStatus() {
        visibility = GONE
        binding.musicIcon.clearAnimation()
        binding.musicName.text = ""
    }

}
