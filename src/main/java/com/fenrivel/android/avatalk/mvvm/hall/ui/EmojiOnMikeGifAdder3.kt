/*
 * Forwards a GIF view to the avatar frame view's addGifView, always passing 3000 as well.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui

import com.fenrivel.android.avatalk.view.AvatarFrameView
import pl.droidsonroids.gif.GifImageView

class EmojiOnMikeGifAdder3(
    private val avatarFrameView: AvatarFrameView
) : (GifImageView?) -> Unit {
    override fun invoke(gif: GifImageView?) {
        avatarFrameView.addGifView(gif, 3000)
    }
}
