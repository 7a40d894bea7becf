/*
 * Shows an animated or static frame around an avatar as child views of this RelativeLayout,
 * choosing SVGA, Lottie or PNG by the URL's file suffix. addDynamicFrame picks the branch. Each
 * init method then creates a centered child, starts loading it (through SvgaHelperProxy's URL
 * prefixing, or Glide for PNG) and records mViewType. mViewType drives the view getter and the
 * restart in onAttachedToWindow, and onViewRecycled stops playback. GIF views are handled on their
 * own path: they are added directly and removed by a delayed Handler post.
 */
package com.fenrivel.android.avatalk.base.avatarframe

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.manager.SvgaPlayManager
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

import java.net.URL

import pl.droidsonroids.gif.GifImageView

open class KotlinDynamicFrameView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        RelativeLayout(context, attrs) {

    /**
     * Handed to the SVGAImageView in startSvgaAnim. Every call to addDynamicFrame overwrites it,
     * defaulting to true.
     */
    private var clearsAfterDetached: Boolean = false
    /**
     * Stays 0 unless the three-argument addDynamicFrame sets it. The size is applied to a new
     * child only when both width and height are positive.
     */
    private var mWidth: Int = 0
    private var mHeight: Int = 0

    var svgaImageView: SVGAImageView? = null
    /**
     * Kept only for SVGA, so that onAttachedToWindow can parse the same address again.
     */
    private var mUrl: String? = null
    private var mImageView: ImageView? = null
    protected var lottieAnimationView: LottieAnimationView? = null
    /**
     * 0 until an init method runs, then one of the ViewType constants.
     */
    private var mViewType: Int = 0

    /**
     * Matched with endsWith, so case counts: "a.SVGA" matches no branch.
     */
    private val svgaSuffix = ".svga"
    private val lottieSuffix = ".json"
    private val pngSuffix = ".png"

    init {
        this.clearsAfterDetached = true
    }

    private fun addSvgaView() {

        this.svgaImageView = SVGAImageView(context)

        addView(svgaImageView)
        // The cast holds because addView without params attaches RelativeLayout's own default
        // params, which are wrap_content.
        val layoutParams = svgaImageView?.layoutParams as RelativeLayout.LayoutParams
        if (this.mWidth > 0 && this.mHeight > 0) {
            layoutParams.width = this.mWidth
            layoutParams.height = this.mHeight
        }
        layoutParams.addRule(CENTER_IN_PARENT)
        svgaImageView?.layoutParams = layoutParams
    }

    private fun startSvgaAnim(url: URL?) {
        if (svgaImageView != null && url != null) {
            svgaImageView?.clearsAfterDetached = clearsAfterDetached
            // Uses the shared parser from SvgaPlayManager when there is one, otherwise builds a
            // new parser for this call.
            var parser: SVGAParser? = SvgaPlayManager.INSTANCE.svgaParser
            if (parser == null) {
                parser = SVGAParser(context)
            }
            // Decoding is asynchronous. On success the drawable is set and played; onError only
            // logs and leaves the view empty.
            parser.decodeFromURL(url, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    svgaImageView?.setImageDrawable(SVGADrawable(videoItem))
                    svgaImageView?.startAnimation()
                }

                override fun onError() {
                    LogUtils.e("SVG load error")
                }
            }, null)
        }
    }

    private fun addLottieView() {
        try {
            this.lottieAnimationView = LottieAnimationView(context)
            addView(lottieAnimationView)
            val layoutParams = lottieAnimationView?.layoutParams as RelativeLayout.LayoutParams
            if (this.mWidth > 0 && this.mHeight > 0) {
                layoutParams.width = this.mWidth
                layoutParams.height = this.mHeight
            }


            layoutParams.addRule(CENTER_IN_PARENT)
            lottieAnimationView?.layoutParams = layoutParams
            // Loops until cancelAnimation in onViewRecycled.
            lottieAnimationView?.repeatCount = LottieDrawable.INFINITE
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun loadLottieAnim(url: String?) {
        try {
            if (lottieAnimationView != null && !TextUtils.isEmpty(url)) {
                lottieAnimationView?.setAnimationFromUrl(url)
                lottieAnimationView?.playAnimation()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun addImageView() {
        mImageView = ImageView(context)
        addView(mImageView)
        val layoutParams = mImageView?.layoutParams as RelativeLayout.LayoutParams
        if (this.mWidth > 0 && this.mHeight > 0) {
            layoutParams.width = this.mWidth
            layoutParams.height = this.mHeight
        }
        layoutParams.addRule(CENTER_IN_PARENT)
        mImageView!!.layoutParams = layoutParams
    }

    private fun loadImageView(url: String) {
        if (mImageView != null && !TextUtils.isEmpty(url)) {
            // Loads through GlideUtil with the application context rather than this view's
            // context.
            GlideUtil.loadSmallImage(BaseApp.context, url, imageView = mImageView)
        }
    }

    private fun initSvgaView(url: String) {
        mUrl = url
        addSvgaView()
        // parseSvgaUrl returns null for an empty or malformed URL, so nothing plays, yet mViewType
        // still becomes SVGA.
        startSvgaAnim(SvgaHelperProxy.INSTANCE.parseSvgaUrl(url))
        mViewType = ViewType.SVGA_TYPE
    }

    private fun initLottieView(url: String) {
        addLottieView()
        loadLottieAnim(SvgaHelperProxy.INSTANCE.parseLottieUrl(url))
        mViewType = ViewType.LOTTIE_TYPE

    }

    private fun initPngView(url: String) {
        addImageView()
        loadImageView(url)
        mViewType = ViewType.PNG_TYPE

    }

    /**
     * Picks the player (svga, lottie or image) by the url's file suffix.
     */
    fun addDynamicFrame(url: String, clearsAfterDetached: Boolean = true) {
        // Stored before the empty check, so even an empty URL changes the flag.
        this.clearsAfterDetached = clearsAfterDetached
        if (TextUtils.isEmpty(url)) return
        // For example, "x.svga" goes to SVGA and "x.json" to Lottie, while "x.webp" adds no child
        // at all.
        if (url.endsWith(svgaSuffix)) {
            initSvgaView(url)
        } else if (url.endsWith(lottieSuffix)) {
            initLottieView(url)
        } else if (url.endsWith(pngSuffix)) {
            initPngView(url)
        }
    }

    /**
     * Size is stored only when the URL is non-empty and both sides are positive. It stays for
     * later calls, which use the default clearsAfterDetached of true.
     */
    fun addDynamicFrame(url: String, width: Int, height: Int) {
        if (!TextUtils.isEmpty(url) && width > 0 && height > 0) {
            mWidth = width
            mHeight = height
            addDynamicFrame(url)
        }
    }


    fun addGifView(gifImageView: GifImageView?, loopTime: Int) {

        gifImageView?.let {
            addView(it)
            initGifView(it)
            // A loopTime of 0 or less falls back to 2000 ms, so the GIF is removed after two
            // seconds.
            loopShow(it, if (loopTime > 0) loopTime else 2000)
        }
    }

    fun addGifView(gifRes: Int, duration: Int) {
        val gifImageView = GifImageView(context)
        gifImageView.setImageResource(gifRes)
        addView(gifImageView)
        initGifView(gifImageView)
        // duration is passed as is, so 0 or a negative value means loopShow never removes this
        // GIF.
        loopShow(gifImageView, duration)
    }

    fun initGifView(gifImageView: GifImageView) {
        // Params exist here because both callers add the view first; those views get 60dp and
        // centering.
        if (gifImageView.layoutParams != null) {
            val layoutParams = gifImageView.layoutParams
            layoutParams as RelativeLayout.LayoutParams
            layoutParams.width = DisplayUtils.dp2px(60f)
            layoutParams.height = DisplayUtils.dp2px(60f)
            layoutParams.addRule(CENTER_IN_PARENT)
            gifImageView.layoutParams = layoutParams
        }
    }

    fun loopShow(gifImageView: GifImageView?, duration: Int) {
        if (duration > 0) {
            // Handler() binds to the calling thread's Looper, so call this from a thread that has
            // one. After duration ms the GIF is hidden and removed.
            val mHandler = Handler()
            mHandler.postDelayed({
                if (gifImageView != null) {
                    try {
                        gifImageView.visibility = GONE
                        gifImageView.clearAnimation()
                        removeView(gifImageView)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }, duration.toLong())
        }
    }

    /**
     * Returns the child matching mViewType, or null before any frame type has been set up.
     */
    val view: View?
        get() {
            return when (mViewType) {
                ViewType.SVGA_TYPE -> svgaImageView
                ViewType.LOTTIE_TYPE -> lottieAnimationView
                ViewType.PNG_TYPE -> mImageView
                else -> null
            }
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // SVGA is restarted on reattach by parsing the stored mUrl again; a Lottie frame stopped in
        // onViewRecycled plays again.
        if (mViewType == ViewType.SVGA_TYPE) {
            if (svgaImageView != null) {
                // Skipped while the SVGA is still running, because startSvgaAnim would decode the
                // file again and replace the drawable.
                if (!svgaImageView!!.isAnimating) {
                    startSvgaAnim(SvgaHelperProxy.INSTANCE.parseSvgaUrl(mUrl))
                }
            }
        } else if (mViewType == ViewType.LOTTIE_TYPE && lottieAnimationView?.isAnimating == false) {
            lottieAnimationView?.playAnimation()
        }
    }

    /**
     * Open for subclasses. The SVGA is stopped with its clear flag set, while the Lottie animation
     * is only cancelled, and onAttachedToWindow can later restart either.
     */
    open fun onViewRecycled() {
        svgaImageView?.stopAnimation(true)
        lottieAnimationView?.cancelAnimation()
        LogUtils.d("onViewRecycled", "KotlinDynamicFrameView cleared")
    }

    /**
     * Holds the int tags only; mViewType uses 0 for "none yet".
     */
    interface ViewType {
        companion object {

            const val SVGA_TYPE = 1
            const val LOTTIE_TYPE = 2
            const val PNG_TYPE = 3
        }
    }
}
