/*
 * Wraps Glide so callers can load an image from a URL, drawable, resource id, file or bitmap into
 * an ImageView, or only fetch it, and get the result through a callback. URL loads first build a
 * size-suffixed path on an IO coroutine. If that path was never recorded as loaded and a view is
 * given, they attach a chain of smaller thumbnail requests. Every load then goes through loadImage
 * on the main thread, which suspends in baseLoadImage until Glide reports success or failure,
 * retrying failed attempts. The shared pendingLoads map links each view to its current attempt so
 * that a newer load or clear cancels the older one. The "glideUrls" store holds the paths of
 * successful full loads and decides whether later requests get thumbnails.
 */
package com.fenrivel.android.avatalk.base.utils.glide

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PixelFormat
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Priority
import com.bumptech.glide.Registry
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.integration.webp.decoder.WebpDrawable
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.example.base.R
import com.fenrivel.android.avatalk.base.ext.logd
import com.fenrivel.android.avatalk.base.utils.ActivityUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.SPUtils
import com.fenrivel.android.avatalk.base.utils.UrlUtils
import com.fenrivel.android.model_library.config.CommConfig
import java.io.File
import java.io.InputStream
import java.lang.ref.WeakReference
import java.util.Locale
import java.util.WeakHashMap
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient

@GlideModule
class GlideUtil : AppGlideModule() {

    companion object {

        const val TAG = "GlideUtil"

        /**
         * 记录的设备DPI
         */
        var dpi: Int? = null

        /**
         * Lower bound for the thumbnail chain in loadThumbnailRequest: a thumbnail only gets its
         * own smaller thumbnail when its size is strictly above this value.
         */
        private const val thumbnailSizeMin = 160

        /**
         * Scale factor from a requested size to its thumbnail size, so each thumbnail level is one
         * fifth of the level above.
         */
        const val thumbnail = 0.2f

        /**
         * Number of retries loadImage allows after the first attempt.
         */
        private const val maxRetry = 3

        val urlCache = mutableMapOf<String, Boolean>()

        /**
         * The pending attempt for each target view, so a newer load on the same view ends the
         * older one. Held weakly, as the attempt holds its view. Touched only on the main thread.
         */
        private val pendingLoads = WeakHashMap<ImageView, WeakReference<CancellableContinuation<Drawable?>>>()

        /**
         * Gate at the top of every public load. A null context is rejected, and so is an Activity
         * that ActivityUtils reports as not enabled. Any other context, such as an application
         * context, passes.
         */
        private fun glideActivityEnable(context: Context?): Boolean {
            if (context == null) {
                return false
            } else if (context is Activity && !ActivityUtils.isActivityEnable(context)) {
                return false
            }
            return true
        }


        /**
         * Builds the thumbnail request for a given full size. It recurses while the thumbnail is
         * still large, so each level covers the time the next larger one takes to load.
         */
        fun loadThumbnailRequest(
            context: Context,
            url: String? = null,
            size: Int
        ): RequestBuilder<Drawable> {
            // Example: size 800 gives 160, size 2000 gives 400, and size 200 gives 40.
            val thumbnailSize = (size * thumbnail).roundToInt()
            val localUrl =
                UrlUtils.formatPath(url, buildImageSize(context, "image/resize,l_%d/format,jpg", thumbnailSize))
            logd("缩略图size= $thumbnailSize; URL=$localUrl", TAG)
            // Trace for size 2000: 400 > 160, so this level gets an IMMEDIATE request plus a
            // thumbnail built from 400. That call computes 80, which is not above 160, so it
            // returns a plain request and the chain stops. For size 800 the computed 160 is not
            // above 160, so there is a single plain level.
            return if (thumbnailSize > thumbnailSizeMin) {
                Glide.with(context).load(localUrl).priority(Priority.IMMEDIATE)
                    .thumbnail(loadThumbnailRequest(context, url, thumbnailSize))
            } else {
                Glide.with(context).load(localUrl)
            }
        }


        /**
         * 加载任意尺寸的图，如果图片未缓存且指定了目标View，将先加载缩略图
         */
        fun loadAnySizeImage(
            context: Context?,
            size: Int,
            url: String? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            context?.apply {
                // Each call launches on a new IO scope so that the isCached store read stays off
                // the caller's thread. loadImage then moves the actual Glide load to the main
                // thread.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    val formatPath =
                        UrlUtils.formatPath(url, buildImageSize(context, "image/resize,l_%d", size))
                    var glideRequest =
                        Glide.with(context).load(formatPath)
                            .priority(
                                when {
                                    // Priority is chosen in this order. Without a view the load
                                    // counts as a background fetch and gets LOW. With a view, 800
                                    // and up gets HIGH and 400 to 799 gets IMMEDIATE. In Glide,
                                    // IMMEDIATE ranks above HIGH, so with a view a size of 500 is
                                    // served before a size of 1000.
                                    imageView == null -> Priority.LOW
                                    size >= 800 -> Priority.HIGH
                                    size >= 400 -> Priority.IMMEDIATE
                                    else -> Priority.NORMAL
                                }
                            )
                    // Only checks whether onResourceReady earlier recorded this exact formatted
                    // path. Glide's disk cache is not queried, so a path cached by Glide but never
                    // recorded still gets a thumbnail.
                    val isCached = isCached(context, formatPath)
                    //如果没有缓存且ImageView不为空需要加载缩略图
                    if (!isCached && imageView != null) {
                        logd("图片无缓存, 需加载缩略图 URL=$url", TAG)
                        glideRequest = glideRequest.thumbnail(loadThumbnailRequest(context, url, size))
                    }
                    loadImage(
                        context,
                        glide = glideRequest,
                        orginalUrl = formatPath,
                        corner = corner,
                        placeIcon = placeIcon,
                        imageView = imageView,
                        loadCallback = loadCallback
                    )
                }
            }
        }

        /**
         * 加载小图200*200
         */
        fun loadSmallImage(
            context: Context?,
            url: String? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            context?.apply {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    // With the fixed size 200, the thumbnail chain from loadThumbnailRequest is a
                    // single plain request at size 40.
                    val size = 200
                    val formatPath =
                        UrlUtils.formatPath(url, buildImageSize(context, "image/resize,l_%d", size))
                    var glideRequest = Glide.with(context).load(formatPath).priority(Priority.LOW)
                    val isCached = isCached(context, formatPath)
                    //如果没有缓存且ImageView不为空需要加载缩略图
                    if (!isCached && imageView != null) {
                        logd("图片无缓存, 需加载缩略图 URL=$url", TAG)
                        glideRequest = glideRequest.thumbnail(
                            loadThumbnailRequest(
                                context, url, size
                            )
                        )
                    }
                    loadImage(
                        context,
                        glide = glideRequest,
                        orginalUrl = formatPath,
                        corner = corner,
                        placeIcon = placeIcon,
                        imageView = imageView,
                        loadCallback = loadCallback
                    )
                }
            }
        }

        /**
         * 加载小图200*200
         */
        fun loadSmallImage(
            context: Context?,
            drawable: Drawable? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            // Overloads with a local model skip the IO hop, the cache check and thumbnails. They
            // pass a null orginalUrl, so a success is never written to the "glideUrls" store. A
            // null context leaves the request null.
            val glideRequest = if (context != null) Glide.with(context).load(drawable) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }

        /**
         * 加载小图200*200
         */
        fun loadSmallImage(
            context: Context?,
            res: Int? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }

        /**
         * 加载小图200*200
         */
        fun loadSmallImage(
            context: Context?,
            res: File? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * 加载小图200*200
         */
        fun loadSmallImage(
            context: Context?,
            res: Bitmap? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * 加载中图400*400
         */
        fun loadMiddleImage(
            context: Context?,
            url: String? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            context?.apply {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    // With the fixed size 400, the thumbnail is a single plain request at 80,
                    // since 80 is not above 160.
                    val size = 400
                    val formatPath =
                        UrlUtils.formatPath(url, buildImageSize(context, "image/resize,l_%d", size))
                    // Unlike loadAnySizeImage, a view here always gets NORMAL priority regardless
                    // of size.
                    var glideRequest = Glide.with(context).load(formatPath)
                        .priority(if (imageView == null) Priority.LOW else Priority.NORMAL)
                    val isCached = isCached(context, formatPath)
                    //如果没有缓存且ImageView不为空需要加载缩略图
                    if (!isCached && imageView != null) {
                        logd("图片无缓存, 需加载缩略图 URL=$url", TAG)
                        glideRequest = glideRequest.thumbnail(
                            loadThumbnailRequest(
                                context, url, size
                            )
                        )
                    }
                    loadImage(
                        context,
                        glide = glideRequest,
                        orginalUrl = formatPath,
                        corner = corner,
                        placeIcon = placeIcon,
                        imageView = imageView,
                        loadCallback = loadCallback
                    )
                }
            }
        }


        /**
         * 加载中图400*400
         */
        fun loadMiddleImage(
            context: Context?,
            drawable: Drawable? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(drawable) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * 加载中图400*400
         */
        fun loadMiddleImage(
            context: Context?,
            res: Int? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * 加载中图400*400
         */
        fun loadMiddleImage(
            context: Context?,
            res: File? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * 加载中图400*400
         */
        fun loadMiddleImage(
            context: Context?,
            res: Bitmap? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * 加载大图
         */
        fun loadBigImage(
            context: Context?,
            url: String? = null,
            thumbnailUrl: String? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            context?.apply {
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    // With size 800, the thumbnail is a single plain level at 160.
                    val size = 800
                    val formatPath =
                        UrlUtils.formatPath(url, buildImageSize(context, "image/resize,l_%d", size))
                    var glideRequest = Glide.with(context).load(formatPath)
                        .priority(if (imageView == null) Priority.LOW else Priority.HIGH)
                    // The cache check always uses the path built from url, even when thumbnailUrl
                    // is given. thumbnailUrl only replaces the source that the thumbnail chain
                    // resizes.
                    val isCached = isCached(context, formatPath)
                    //如果没有缓存且ImageView不为空需要加载缩略图
                    if (!isCached && imageView != null) {
                        logd("图片无缓存, 需加载缩略图 URL=${thumbnailUrl ?: url}", TAG)
                        glideRequest = glideRequest.thumbnail(
                            loadThumbnailRequest(
                                context, thumbnailUrl ?: url, size
                            )
                        )
                    }
                    loadImage(
                        context,
                        glide = glideRequest,
                        orginalUrl = formatPath,
                        corner = corner,
                        placeIcon = placeIcon,
                        imageView = imageView,
                        loadCallback = loadCallback
                    )
                }
            }
        }

        /**
         * 加载大图
         */
        fun loadBigImage(
            context: Context?,
            drawable: Drawable? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(drawable) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }

        /**
         * 加载大图
         */
        fun loadBigImage(
            context: Context?,
            res: Int? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }

        /**
         * 加载大图
         */
        fun loadBigImage(
            context: Context?,
            res: File? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }

        /**
         * 加载大图
         */
        fun loadBigImage(
            context: Context?,
            res: Bitmap? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            val glideRequest = if (context != null) Glide.with(context).load(res) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * 加载原图
         */
        fun loadOriginalImage(
            context: Context?,
            url: String? = null,
            corner: Int? = null,
            isGift: Boolean? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            if (!glideActivityEnable(context)) {
                return
            }
            // The URL gets no size segment, since a null suffix is passed to formatPath.
            // orginalUrl is null, so a success is not recorded and later original loads never skip
            // anything based on the store.
            val glideRequest =
                if (context != null) Glide.with(context).load(UrlUtils.formatPath(url, null)) else null
            loadImage(
                context,
                glide = glideRequest,
                orginalUrl = null,
                corner = corner,
                placeIcon = placeIcon,
                imageView = imageView,
                loadCallback = loadCallback
            )
        }


        /**
         * Runs each attempt on Dispatchers.Main, so into() and every pendingLoads access happen on
         * the main thread. A retry recurses, which launches a new coroutine with retry one higher.
         * Example: attempts with retry 0, 1 and 2 fail and each schedules another. The attempt
         * with retry 3 fails, 3 < 3 is false, and the callback gets null.
         */
        private fun loadImage(
            context: Context?,
            glide: RequestBuilder<Drawable>?,
            orginalUrl: String?,
            corner: Int? = null,
            placeIcon: Int? = null,
            imageView: ImageView? = null,
            loadCallback: ((Drawable?) -> Unit)? = null,
            retry: Int = 0
        ) {
            val scope = CoroutineScope(Dispatchers.Main)
            scope.launch {
                // Suspends until Glide's listener resumes the continuation. If a newer load or
                // clear cancels it, this call throws CancellationException, which ends the
                // coroutine before the when block runs.
                val resource =
                    baseLoadImage(context, glide, orginalUrl, corner, placeIcon, imageView)
                when {
                    // One initial attempt plus up to maxRetry (3) retries makes four attempts at
                    // most. Each retry drops to LOW priority. loadCallback fires at most once,
                    // with the final drawable or with null after the last failure, and not at all
                    // when a later load or clear on the same view replaces this one.
                    resource == null && retry < maxRetry -> {
                        LogUtils.e(TAG, "glide正在重试... url= $orginalUrl, retryCount=$retry")
                        loadImage(
                            context,
                            glide?.priority(Priority.LOW),
                            orginalUrl,
                            corner,
                            placeIcon,
                            imageView,
                            loadCallback,
                            retry + 1
                        )
                    }
                    else -> {
                        loadCallback?.invoke(resource)
                    }
                }
            }
        }


        /**
         * Turns one Glide request into a suspend call that returns the drawable, or null on
         * failure. The continuation is resumed only from the listener below, or at once when
         * context is null.
         */
        private suspend fun baseLoadImage(
            context: Context?,
            glide: RequestBuilder<Drawable>?,
            orginalUrl: String?,
            corner: Int? = 0,
            placeIcon: Int? = null,
            imageView: ImageView?
        ) = suspendCancellableCoroutine<Drawable?> {
            if (context == null) {
                // The isActive guard keeps a cancelled continuation from being resumed. The same
                // guard is used in both listener callbacks.
                if (it.isActive) it.resume(null)
                return@suspendCancellableCoroutine
            }
            glide?.apply {
                val options = RequestOptions()
                when {
                    //圆角不为空且大于0
                    corner != null && corner > 0 -> {
                        // The same corner transform is registered for plain drawables, for
                        // GifDrawable and for WebpDrawable, so animated images get it frame by
                        // frame. Optional transforms are skipped for resource types that have none
                        // registered instead of failing the load.
                        options.optionalTransform(GlideRoundTransform(context, corner))
                            .optionalTransform(
                                GifDrawable::class.java, GifDrawableTransformation(
                                    GlideRoundTransform(context, corner)
                                )
                            )
                            .optionalTransform(
                                WebpDrawable::class.java, WebpDrawableTransformation(
                                    GlideRoundTransform(context, corner)
                                )
                            )
                    }
                }
                when {
                    //自定义placeholder不为空使用自定义
                    placeIcon != null && placeIcon > 0 -> {
                        // placeIcon > 0 uses that resource and null uses the default image_holder.
                        // Zero or a negative value matches neither branch, so the load shows no
                        // placeholder at all.
                        options.placeholder(placeIcon)
                    }
                    //未指定时使用默认图
                    placeIcon == null -> options.placeholder(R.drawable.image_holder)
                }
                // Overrides the app-wide PREFER_RGB_565 default from applyOptions for these loads,
                // so transparent corners and alpha survive decoding.
                apply(options.format(DecodeFormat.PREFER_ARGB_8888))
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            e?.printStackTrace()
                            LogUtils.e("glideUtil", e?.message)
                            // Removes the map entry only if it still points to this attempt.
                            // Identity is compared, so a newer attempt that already replaced the
                            // entry for the same view keeps it.
                            if (imageView != null && pendingLoads[imageView]?.get() === it) pendingLoads.remove(imageView)
                            if (it.isActive) it.resume(null)
                            // Returning false leaves Glide's normal failure handling in place,
                            // including any error drawable on the target.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (imageView != null && pendingLoads[imageView]?.get() === it) pendingLoads.remove(imageView)
                            if (it.isActive) it.resume(resource)
                            if (resource != null && orginalUrl != null) {
                                // Records the full path so a later isCached check for it returns
                                // true and that load skips thumbnails.
                                SPUtils.getInstance("glideUrls").put(orginalUrl, true)
                            }
                            // Returning false lets Glide still set the drawable on the view
                            // itself.
                            return false
                        }
                    }).apply {
                        when {
                            // Without a view the image is only fetched and decoded, and the result
                            // reaches the caller only through loadCallback.
                            imageView == null -> preload()
                            else -> {
                                // put returns the attempt previously stored for this view.
                                // Cancelling it makes the older loadImage coroutine stop without
                                // retrying or calling its callback, so only the newest load for a
                                // view reports back.
                                pendingLoads.put(imageView, WeakReference(it))?.get()?.cancel()
                                into(imageView)
                            }
                        }
                    }
            }
        }



        /**
         * Fetches the source file through Glide's downloadOnly path and decodes it from disk for
         * the callback. There is no thumbnail, no retry and no view involved.
         */
        fun loadImageDownloadOnly(
            context: Context?,
            url: String?,
            loadCallback: ((Drawable?) -> Unit)? = null
        ) {
            context?.apply {
                if(!glideActivityEnable(context)) {
                    return
                }
                Glide.with(context).downloadOnly().load(UrlUtils.formatPath(url, null))
                    .addListener(object : RequestListener<File> {
                        override fun onResourceReady(
                            resource: File,
                            model: Any,
                            target: Target<File>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (resource != null) {
                                // createFromPath returns null when the file cannot be decoded, so
                                // the callback can receive null here.
                                loadCallback?.invoke(
                                    BitmapDrawable.createFromPath(resource.absolutePath)
                                )
                            }
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed download is only passed on to Glide. loadCallback is never
                            // invoked in that case.
                            return false
                        }
                    }).preload()
            }
        }



        /**
         * Returns true for a null context or for an Activity that is finishing or destroyed.
         * Unlike glideActivityEnable, it checks the Activity flags directly instead of going
         * through ActivityUtils.
         */
        fun activityInvalid(context: Context?): Boolean {
            if (context == null) {
                return true
            }
            if (context is Activity) {
                if (context.isFinishing || context.isDestroyed) return true
            }
            return false
        }

        /**
         * Draws the drawable at its intrinsic size onto a new bitmap. A drawable without an
         * intrinsic size reports -1, and createBitmap throws for a width or height of zero or
         * less.
         */
        fun drawableToBitmap(drawable: Drawable?): Bitmap? {
            if (drawable == null) return null
            val width = drawable.intrinsicWidth
            val height = drawable.intrinsicHeight
            // resolveOpacity(OPAQUE, TRANSPARENT) yields TRANSPARENT, which is not OPAQUE, so the
            // config is ARGB_8888 for every drawable.
            val config =
                if (Drawable.resolveOpacity(PixelFormat.OPAQUE, PixelFormat.TRANSPARENT) != PixelFormat.OPAQUE) Bitmap.Config.ARGB_8888 else Bitmap.Config.RGB_565
            val bitmap = Bitmap.createBitmap(width, height, config)
            val canvas = Canvas(bitmap)
            drawable.setBounds(0, 0, width, height)
            drawable.draw(canvas)
            return bitmap
        }

        /**
         * 按指定格式生成图片尺寸参数
         */
        fun buildImageSize(context: Context, format: String, size: Int): String {
            // Locale.US keeps the digits ASCII on devices whose locale uses other numerals.
            // Example: "image/resize,l_%d" with 400 gives "image/resize,l_400".
            return String.format(Locale.US, format, size)
        }

        /**
         * Cancels the view's pending attempt first, so its loadImage coroutine ends without a
         * callback, and then clears Glide's request on the view. It must run on the main thread,
         * because pendingLoads is only touched there.
         */
        fun clear(view: ImageView) {
            pendingLoads.remove(view)?.get()?.cancel()
            Glide.with(view.context).clear(view)
        }

        suspend fun isCached(context: Context?, url: String?): Boolean {
            // A null url always counts as not cached. A url counts as cached only once
            // onResourceReady stored true for it.
            return if (url != null) SPUtils.getInstance("glideUrls").getBoolean(url, false) else false
        }

        suspend fun getCacheByUrl(context: Context?, url: String?): File? =
            withContext(Dispatchers.IO) {
                // onlyRetrieveFromCache makes a cache miss fail instead of downloading. The miss,
                // a null context hitting !!, or any other exception all end in the catch and
                // return null.
                try {
                    GlideApp.with(context!!)
                        .downloadOnly()
                        .onlyRetrieveFromCache(true)
                        .load(url)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        LogUtils.i(TAG, "registerComponents")
        // The connect and read timeouts are 15 s and 20 s. OkHttp does not silently retry failed
        // connections, and up to 5 idle connections stay pooled for 1 minute.
        val client = OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .retryOnConnectionFailure(false)
            .connectionPool(ConnectionPool(5, 1, TimeUnit.MINUTES))
            .build()
        // Raises OkHttp's per-host cap on concurrent asynchronous calls from its default of 5 to
        // 20, since most images come from one host.
        client.dispatcher.maxRequestsPerHost = 20
        // Replaces Glide's default loader for GlideUrl to InputStream, so every network image
        // fetch goes through this OkHttp client.
        registry.replace(GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(client))
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        super.applyOptions(context, builder)
        // App-wide defaults: the disk cache keeps only the decoded, transformed resource, the
        // memory cache is skipped, and decoding prefers RGB_565. baseLoadImage overrides the
        // format with ARGB_8888.
        builder.setDefaultRequestOptions(
            RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(true)
                .format(DecodeFormat.PREFER_RGB_565)
        )
        // Glide logs at DEBUG only when CommConfig.DEBUG is set, and at ERROR otherwise.
        builder.setLogLevel(if (CommConfig.DEBUG) Log.DEBUG else Log.ERROR)
    }

    override fun isManifestParsingEnabled(): Boolean {
        // Turns off Glide's search for modules declared in the manifest, so only annotated modules
        // such as this one are applied.
        return false
    }
}
