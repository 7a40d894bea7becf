/*
 * Plays SVGA animations from the app's assets into an SVGAImageView through a single shared
 * parser, reached via the lazily created INSTANCE. playSvga decodes an asset, shows it, and fires
 * the start callback once decoding succeeds and the finish callback when playback ends.
 * loadBossCongratulationsSVGA picks a language-specific asset and, on the main thread, fills two
 * dynamic layers with a name cut to fit 230px and an avatar bitmap loaded on the IO dispatcher,
 * before starting the animation. Each call installs a new SVGACallback on the view, replacing any
 * earlier one.
 */
package com.fenrivel.android.avatalk.base.manager

import android.graphics.Color
import android.graphics.Paint
import android.text.TextPaint
import android.view.View
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.loadOssImgToBitmap
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.widget.R
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * 播放svga动画的帮助类
 * 1、支持播放assets目录下的svga动画
 */
class SvgaPlayManager private constructor() {

    private var mSVGAParser: SVGAParser? = SVGAParser.shareParser()

    val svgaParser: SVGAParser?
        get() = mSVGAParser

    /**
     * 播放svga动画
     * @param svgaView svga动画的view
     * @param path svga动画的路径 eg:path = "login/business-login-type.svga"
     * @param stepToLastFrame 播放完是否停在最后一帧
     */
    fun playSvga(
        svgaView: SVGAImageView?,
        path: String,
        stepToLastFrame: Boolean? = false,
        onStartCallback: ((View?) -> Unit)? = null,
        onFinishCallback: ((View?) -> Unit)? = null
    ) {

        //播放svg动画资源
        //  1、最后一帧时，清除最后一帧
        //  2、最后一帧时，不清除最后一帧
        svgaView?.clearsAfterStop = stepToLastFrame != true

        //除非手动设置 view.visibility = View.VISIBLE 才会播放svg动画
        svgaView?.visibility = View.VISIBLE

        //svg动画播放完成回调
        svgaView?.callback = object : SVGACallback {
            // Clears the view first and only then notifies the caller, so the callback sees an
            // emptied view.
            override fun onFinished() {
                svgaView?.clear()
                onFinishCallback?.invoke(svgaView)
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        System.currentTimeMillis()
        // The path is relative to the assets folder. On a decode error nothing is logged and
        // neither callback fires, while the view stays visible.
        mSVGAParser?.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgaView?.setImageDrawable(SVGADrawable(videoItem))
                svgaView?.startAnimation()
                onStartCallback?.invoke(svgaView)
            }

            override fun onError() {
            }
        })
    }


    /**
     * Does nothing at all when svgaView is null, so neither callback will ever fire in that case.
     */
    fun loadBossCongratulationsSVGA(
        svgaView: SVGAImageView?,
        ossPath: String?,
        name: String?,
        stopToLastFrame: Boolean? = false,
        onStartCallback: ((View) -> Unit)? = null,
        onFinishCallback: ((View) -> Unit)? = null
    ) {
        // Any language that is not English gets the _ar asset.
        val path: String = if (LanguageUtil.getInstance().isEnglish) {
            "hall/boss/boss_congratulations.svga"
        } else {
            "hall/boss/boss_congratulations_ar.svga"
        }

        // Declared as a var outside the callbacks so that onFinished and onRepeat can clear the
        // drawable that is only created later, inside the coroutine; it is still null if playback
        // ends before decoding completes.
        var smallSVGADrawable: SVGADrawable? = null
        val entity = SVGADynamicEntity()

        if (svgaView != null) {
            svgaView.clearsAfterDetached = true
            //除非手动设置 view.visibility = View.VISIBLE 才会播放svg动画
            svgaView.visibility = View.VISIBLE

            //svg动画播放完成回调
            svgaView.callback = object : SVGACallback {
                // Unlike playSvga, this notifies the caller before clearing the view and the
                // dynamic layers.
                override fun onFinished() {
                    onFinishCallback?.invoke(svgaView)
                    svgaView.clear()
                    smallSVGADrawable?.clear()
                    entity.clearDynamicObjects()
                }

                // Because loops is set to 0, the animation keeps repeating, so with
                // stopToLastFrame true the end of the first pass is handled here just like
                // onFinished.
                override fun onRepeat() {
                    if (stopToLastFrame == true) {
                        onFinishCallback?.invoke(svgaView)
                        svgaView.clear()
                        smallSVGADrawable?.clear()
                        entity.clearDynamicObjects()
                    }
                }

                override fun onPause() {
                }

                override fun onStep(frame: Int, percentage: Double) {
                }
            }
            // This only catches exceptions thrown synchronously by decodeFromAssets; failures
            // inside the coroutine launched later are not caught here.
            try {
                mSVGAParser?.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {

                        // The avatar load runs on IO while the text layer is prepared on Main; the
                        // two only join at await.
                        CoroutineScope(Dispatchers.Main).launch {
                            // logic to be executed on the main thread
                            val bitmapDef = CoroutineScope(Dispatchers.IO).async {
                                if (null != ossPath) {
                                    // The image is requested at a size of 100dp, and the
                                    // default_avatar resource is passed as the fallback.
                                    ossPath.loadOssImgToBitmap(
                                        svgaView, DisplayUtils.dp2px(
                                            svgaView.context,
                                            100f
                                        ), R.mipmap.default_avatar
                                    )
                                } else {
                                    // Without ossPath, no dynamic image is set and the asset keeps
                                    // its own content for that layer.
                                    null
                                }
                            }

                            val charArray = name?.toCharArray()
                            val textPaint = TextPaint()
                            textPaint.textSize = DisplayUtils.sp2px(svgaView.context, 9f)
                            textPaint.color = Color.BLACK
                            textPaint.isAntiAlias = true
                            textPaint.isFakeBoldText = true
                            textPaint.textAlign = Paint.Align.CENTER

                            textPaint.textLocale = LanguageUtil.getInstance().sysLocale
                            // number of characters that fit into 230px
                            val charsUnitWidth: Int = if (charArray == null) 0 else textPaint.breakText(
                                charArray, 0,
                                charArray?.size ?: 0, 230f, null
                            )

                            if (null != name) {
                                val substring = name.substring(0, charsUnitWidth)
                                // The key names the text layer inside the SVGA asset that the name
                                // replaces.
                                entity.setDynamicText(substring, textPaint, "img_921")
                            }


                            // Suspends on Main without blocking it until the IO load returns.
                            val bitmap = bitmapDef.await()
                            if (null != bitmap) {
                                entity.setDynamicImage(bitmap, "img_917")
                            }

                            // Built with the entity so the dynamic text and image are drawn, and
                            // kept in the captured var so the callbacks can clear it.
                            smallSVGADrawable = SVGADrawable(videoItem, entity)
                            svgaView.setImageDrawable(smallSVGADrawable)

                            svgaView.loops = 0
                            svgaView.startAnimation()
                        }

                    }

                    override fun onError() {
                        // Only logs; no caller callback runs on a decode error.
                        LogUtils.e("pwxdd", "SVGAParser 错误")
                    }
                })
            } catch (exception: Exception) {
                LogUtils.e("pwxdd", "SVGAParser Exception")
            }
        }
    }

    companion object {
        /**
         * The default lazy is synchronized, so one instance is created even under concurrent first
         * access.
         */
        val INSTANCE: SvgaPlayManager by lazy { SvgaPlayManager() }
    }
}
