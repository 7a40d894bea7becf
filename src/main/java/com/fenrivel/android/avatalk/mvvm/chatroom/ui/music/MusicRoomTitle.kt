/*
 * Custom title bar for a music room that shows the current track as "song-singer" and reflects its
 * play state. updateMusicStatus shows the bar and spins the music icon while playing, stops the
 * spin on pause, and hides the bar on stop.
 */
package com.fenrivel.android.avatalk.mvvm.chatroom.ui.music

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.binding.viewbind.ViewGroupViewBinding
import com.fenrivel.android.avatalk.databinding.ViewMusicRoomTitleBinding
import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.ui.chatroom.gift.AnimationManager
import com.fenrivel.android.avatalk.ui.music.MusicModel

class MusicRoomTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * The binding is created through ViewGroupViewBinding from this view's layout inflater.
     */
    private val binding by ViewGroupViewBinding(ViewMusicRoomTitleBinding::class.java, LayoutInflater.from(context))


    init {
        LayoutInflater.from(context).inflate(R.layout.view_music_room_title, this, false)
    }

    /**
     * A null music leaves everything untouched, and a null status updates only the name. For
     * example, song "A" and singer "B" with PAUSE shows "A-B", visible, with the icon still.
     */
    fun updateMusicStatus(status: MusicPlayStatus?, music:MusicModel?) {
        music?.apply {
            binding.musicName?.text = "${song}-${singer}"
            when(status) {
                MusicPlayStatus.PLAY -> {
                    visibility= View.VISIBLE
                    // The rotation from AnimationManager is started again on every PLAY update.
                    binding.musicIcon?.startAnimation(AnimationManager.getRotateAnimation(context))
                }
                MusicPlayStatus.PAUSE -> {
                    visibility= View.VISIBLE
                    binding.musicIcon?.clearAnimation()
                }
                MusicPlayStatus.STOP -> {
                    // GONE also releases the layout space, unlike INVISIBLE.
                    visibility= View.GONE
                    binding.musicIcon?.clearAnimation()
                }
                else -> {}
            }
        }
    }
}
