package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.mvvm.chatroom.model.MusicPlayStatus
import com.fenrivel.android.avatalk.ui.music.MusicModel
import com.fenrivel.android.avatalk.view.keep.MusicFloatViewManager
import kotlinx.coroutines.CoroutineScope

// Coroutine body that passes the new play state to the floating music view, if one is shown.
fun musicChange(musicPlayStatus: MusicPlayStatus, musicModel: MusicModel): suspend CoroutineScope.() -> Unit = {
    MusicFloatViewManager.instance.getMusicFloatingView()?.updateMusicStatus(musicPlayStatus, musicModel)
}
