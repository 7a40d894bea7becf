/*
 * Shows a circular user avatar with a decorative frame layered over it, where the frame is an MP4
 * animation, an SVGA animation or a static image. setAvatarFrame (or setUserInfo) sets the avatar
 * and passes the frame URL to the setter for its type. Each frame setter shows its own layer and
 * hides the other two, so at most one frame layer is visible. Failed frame loads fall back to
 * frameLoadErrorPlaceIcon through frameImgResId. The view measures to 84dp unless sized exactly,
 * and the avatar takes 63% of that size plus the stroke.
 */
package com.fenrivel.android.widget_library

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.fenrivel.android.avatalk.base.app.BaseApp
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.common.utils.Mp4PlayManager
import com.fenrivel.android.common.widget.SvgaPlayUtils
import com.fenrivel.android.model_library.model.login.BaseUserModel
import com.opensource.svgaplayer.SVGAImageView
import com.yy.yyeva.util.ScaleType
import com.yy.yyeva.view.EvaAnimViewV3
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class AvatarFrameView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private var mp4Player: EvaAnimViewV3? = null
    /**
     * Added first, so it draws beneath every frame layer; the MP4 player is added later and draws
     * above all.
     */
    private val avatar =
        ShapeableImageView(context)
    private val svgaPlayer =
        SVGAImageView(context)
    private val imgView =
        ImageView(context)
    /**
     * One dp rounded to pixels; at density 3.0 this gives 3 + 0.5 = 3.5, truncated to 3.
     */
    private val strokeWidth =
        (1 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
    /**
     * Fallback size used by onMeasure when a dimension is not EXACTLY; at density 2.75 this is 231
     * + 0.5, truncated to 231 pixels.
     */
    private val size =
        (84 * BaseApp.context.resources.displayMetrics.density + 0.5).toInt()
    private val avatarParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    private val mp4Params =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    private val svgaParams =
        FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    private val imgParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT
    )

    companion object {
        const val TAG = "AvatarFrameView"
    }

    var avatarUrl: String = ""
        set(value) {
            field = value
            LogUtils.i(TAG, "setAvatarUrl = $value")
            // The head placeholder drawable shows while the image loads, and it also shows if the
            // load fails.
            GlideUtil.loadMiddleImage(context, value, 0, false, R.drawable.we_game_head_placehold, avatar)
        }

    var mp4Url: String = ""
        set(value) {
            field = value
            // Every assignment builds a fresh player, so mp4Player is non-null from here on, which
            // the !! calls rely on.
            resetMp4Player()
            LogUtils.i(TAG, "setMp4Url = $value")
            mp4Player!!.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            svgaPlayer.visibility = View.GONE
            imgView.visibility = View.GONE
            // The key adds this view's hashCode, so two views playing the same URL get different
            // keys.
            Mp4PlayManager.playMp4ByUrl(mp4Player!!, value, "$value${hashCode()}", object :
                Mp4PlayManager.SimpleIEvaAnimListener() {
                override fun onFailed(errorType: Int, errorMsg: String?) {
                    super.onFailed(errorType, errorMsg)
                    // MainScope dispatches on the main thread, so the fallback image change
                    // happens there even if the failure is reported elsewhere.
                    MainScope().launch {
                        frameImgResId = frameLoadErrorPlaceIcon
                    }
                }
            })
        }

    var svgaUrl: String = ""
        set(value) {
            field = value
            LogUtils.i(TAG, "setSvgaUrl = $value")
            // svgaUrl already holds value here, so an empty URL hides the SVGA layer.
            svgaPlayer.visibility = if (svgaUrl.isNotEmpty()) View.VISIBLE else View.GONE
            imgView.visibility = View.GONE
            mp4Player?.visibility = View.GONE
            SvgaPlayUtils.playSvga(svgaPlayer, svgaUrl, errorBlock = {
                MainScope().launch {
                    frameImgResId = frameLoadErrorPlaceIcon
                }
            })
        }

    var imgUrl: String = ""
        set(value) {
            field = value
            LogUtils.i(TAG, "setImgUrl = $value")
            imgView.visibility = if (value.isNotEmpty()) View.VISIBLE else View.GONE
            mp4Player?.visibility = View.GONE
            svgaPlayer.visibility = View.GONE
            GlideUtil.loadMiddleImage(context, value, 0, false, 0, imgView
            ) {
                // A null result means the load failed; with the default icon of -1 the fallback
                // simply hides imgView.
                if (it == null) {
                    frameImgResId = frameLoadErrorPlaceIcon
                }
            }
        }

    /**
     * Holds a drawable resource id; any value of 0 or below hides imgView, yet the load below
     * still runs with that value.
     */
    var frameImgResId: Int = -1
        set(value) {
            field = value
            imgView.visibility = if (value > 0) View.VISIBLE else View.GONE
            mp4Player?.visibility = View.GONE
            svgaPlayer.visibility = View.GONE
            GlideUtil.loadMiddleImage(context, value, 0, false, 0, imgView)
        }

    /**
     * Stores a colour resource id, not an ARGB colour; only positive values set a stroke, and
     * anything else clears it.
     */
    var avatarBorderColor: Int = -1
        /**
         * Renamed because the generated setter would clash with the explicit
         * setAvatarBorderColor(Int) on the JVM.
         */
        @JvmName("assignAvatarBorderColor")
        set(value) {
            field = value
            if (value > 0) {
                avatar.setStrokeColorResource(value)
                avatar.strokeWidth = strokeWidth.toFloat()
            } else {
                avatar.setStrokeColorResource(R.color.transparent)
                avatar.strokeWidth = 0f
            }
        }

    /**
     * Renamed for the same JVM signature clash with setFrameLoadErrorPlaceIcon(Int).
     */
    @set:JvmName("assignFrameLoadErrorPlaceIcon")
    var frameLoadErrorPlaceIcon = -1

    fun setAvatarBorderColor(color: Int) {
        avatarBorderColor = color
    }

    fun setFrameLoadErrorPlaceIcon(icon: Int) {
        frameLoadErrorPlaceIcon = icon
    }

    init {
        avatarParams.gravity = Gravity.CENTER
        addView(avatar, avatarParams)
        addView(svgaPlayer, svgaParams)
        addView(imgView, imgParams)
        svgaPlayer.visibility = View.GONE
        imgView.visibility = View.GONE
        svgaPlayer.scaleType = ImageView.ScaleType.FIT_XY
        avatar.scaleType = ImageView.ScaleType.FIT_XY
        avatar.shapeAppearanceModel = ShapeAppearanceModel.builder(context, R.style.circleImageStyle, 0).build()
        // Padding of one stroke width on each side leaves room for the stroke; onSizeChanged adds
        // the two widths back to the avatar size.
        avatar.setPadding(strokeWidth, strokeWidth, strokeWidth, strokeWidth)
        GlideUtil.loadMiddleImage(context, R.drawable.we_game_head_placehold, imageView = avatar)
    }

    /**
     * Removes the old player only while it is still a child, then adds a hidden, looping
     * replacement on top; the mp4Url setter decides whether to show it.
     */
    private fun resetMp4Player() {
        LogUtils.i(TAG, "resetMp4Player ")
        mp4Player?.let {
            if (indexOfChild(it) != -1) {
                removeView(it)
            }
        }
        mp4Player = EvaAnimViewV3(context)
        addView(mp4Player, mp4Params)
        mp4Player?.visibility = View.GONE
        mp4Player?.setLoop(Int.MAX_VALUE)
        mp4Player?.setScaleType(ScaleType.FIT_XY)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val wMode = MeasureSpec.getMode(widthMeasureSpec)
        val hMode = MeasureSpec.getMode(heightMeasureSpec)
        // In AT_MOST or UNSPECIFIED modes the 84dp size is used even if it is larger than the
        // parent's limit.
        setMeasuredDimension(
            if (wMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(widthMeasureSpec) else size,
            if (hMode == MeasureSpec.EXACTLY) MeasureSpec.getSize(heightMeasureSpec) else size
        )
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        avatar.layoutParams.let {
            // With h = 231 and strokeWidth = 3: 231 × 0.63 = 145.53, truncated to 145, plus 6
            // gives 151.
            it.height = (h * 0.63f).toInt() + strokeWidth * 2
            it.width = (w * 0.63f).toInt() + strokeWidth * 2
        }
    }

    fun setUserInfo(userInfo: BaseUserModel?) {
        // Null user info or a null frame passes nulls through, which clears the frame.
        setAvatarFrame(userInfo?.originalHeadUrl, userInfo?.avatar_frame?.url, userInfo?.avatar_frame?.type)
    }

    /**
     * @param avatarUrl 头像地址
     * @param frameUrl 头像框地址
     * @param frameImgType 头像框地址类型 webp、svga、mp4
     */
    fun setAvatarFrame(avatarUrl: String?, frameUrl: String?, frameImgType: String?) {
        LogUtils.i(TAG, "setAvatarFrame : avatarUrl = $avatarUrl, frameUrl = $frameUrl, frameImgType = $frameImgType")
        // A null avatar URL leaves the current avatar as it is.
        avatarUrl?.let {
            this@AvatarFrameView.avatarUrl = it
        }
        // Only null counts as having no frame; an empty string goes on to the type dispatch.
        if (frameUrl == null) {
            clearAvatarFrame()
            //如果没有设置头像框播放动画，且设置了头像框出现错误时显示的默认icon，此时需要显示默认头像框icon
            if (frameLoadErrorPlaceIcon > 0) {
                frameImgResId = frameLoadErrorPlaceIcon
            }
            return
        }

        // An unknown or null type changes nothing, so the last frame layer stays as it was.
        when (frameImgType) {
            "svga" -> svgaUrl = frameUrl
            "webp" -> imgUrl = frameUrl
            "mp4" -> mp4Url = frameUrl
        }
    }

    /**
     * Hides the layers only; the stored URLs and the current MP4 player are kept.
     */
    fun clearAvatarFrame() {
        imgView.visibility = View.GONE
        mp4Player?.visibility = View.GONE
        svgaPlayer.visibility = View.GONE
    }


}
