package com.fenrivel.android.avatalk.utils

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftLoadCallback
import java.io.File

/**
 * Plays GIF emojis and gift icons in an ImageView through Glide, from a URL or a downloaded file.
 */
object GifUtils {

    /**
     * Loads the GIF at url (a relative path is taken from the image base) into imageView and tells
     * callback whether it loaded. A finished activity or a missing view loads nothing.
     */
    @JvmOverloads
    fun loadGifImage(context: Context?, url: String?, imageView: ImageView?, callback: GiftLoadCallback? = null) {
        if (context == null || imageView == null || url.isNullOrEmpty() || !canLoad(context)) {
            callback?.onComplete(false)
            return
        }
        Glide.with(context).asGif().load(formatGifUrl(url)).listener(listener(callback)).into(imageView)
    }

    /** Plays a GIF already on disk. */
    @JvmStatic
    fun setGif(context: Context?, file: File?, imageView: ImageView?) {
        if (context == null || imageView == null || file == null || !file.exists() || !canLoad(context)) return
        Glide.with(context).asGif().load(file).into(imageView)
    }

    /** An absolute URL as it is; a relative path under the image base (BaseApp.imageBaseUrl). */
    @JvmStatic
    fun formatGifUrl(url: String?): String {
        if (url.isNullOrEmpty()) return ""
        if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("file:") || url.startsWith("/")) {
            return url
        }
        val base = BaseApp.imageBaseUrl
        return if (base.endsWith("/")) base + url else "$base/$url"
    }

    private fun canLoad(context: Context): Boolean {
        val activity = context as? android.app.Activity ?: return true
        return !activity.isFinishing && !activity.isDestroyed
    }

    private fun listener(callback: GiftLoadCallback?): RequestListener<GifDrawable>? {
        callback ?: return null
        return object : RequestListener<GifDrawable> {
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<GifDrawable>, isFirstResource: Boolean): Boolean {
                callback.onComplete(false)
                return false
            }

            override fun onResourceReady(resource: GifDrawable, model: Any, target: Target<GifDrawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                callback.onComplete(true)
                return false
            }
        }
    }
}
