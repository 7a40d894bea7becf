/*
 * Runs the blind-box gift reveal on the views handed to initWith: a box-opening animation, then
 * the gift icon popping in, then an optional full gift animation. playAnim plays one gift at a
 * time, guarded by mPlayingAnim. It chooses between a bundled asset config, a cached SVGA or MP4,
 * and a remote URL for both the box and the gift. The box and gift sequences start together, and
 * the gift side is kept in step by fixed postDelayed timers. Each gift path ends in
 * onFinishCallback, which clears the flag, hides the view and asks checkFinished whether
 * BlindGiftQueueManager is drained so the dialog can be dismissed.
 */
package com.fenrivel.android.avatalk.manager

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import com.fenrivel.android.avatalk.app.WecoModule
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.JsonUtils
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.model.config.SvgaModel
import com.fenrivel.android.avatalk.mvvm.giftbackpack.ui.v2.GiftSendModel
import com.fenrivel.android.avatalk.utils.SvgaHelper
import com.fenrivel.android.avatalk.view.sendgift.BlindGiftStarView
import com.fenrivel.android.avatalk.view.sendgift.ComboClickView
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.yy.yyeva.view.EvaAnimView
import java.io.ByteArrayOutputStream
import java.io.InputStream

class BlindGiftPlayManager {
    /**
     * Every view is optional and only ever used through safe calls, so any view not passed to
     * initWith is skipped without error, except evaGiftView where playSvgaGift uses !!.
     */
    private var svgaBoxOpen: SVGAImageView? = null
    private var svgaGiftView: SVGAImageView? = null
    private var svgaPngBg: SVGAImageView? = null
    private var evaBoxOpen: EvaAnimView? = null
    private var evaGiftView: EvaAnimView? = null
    private var evaPngBg: EvaAnimView? = null
    private var giftView: ImageView? = null
    private var blindGiftStarView: BlindGiftStarView? = null
    private var comboClickView: ComboClickView? = null

    /**
     * Assigned only in initWith; until then every SVGA decode call is a no-op and no SVGA
     * callbacks fire.
     */
    private var mSVGAParser: SVGAParser? = null
    /**
     * Set in playAnim and cleared by onFinishCallback or release; while true, further playAnim
     * calls are dropped, not queued.
     */
    var mPlayingAnim = false //是否在播放动画

    var onComboClickCallback: (() -> Unit)? = null //combo点击回调
    var onGiftShowCallback: (() -> Unit)? = null     //礼物点亮回调
    var onAnimPlayStartCallback: (() -> Unit)? = null     //动画开始播放回调
    var needDismissCallback: (() -> Unit)? = null //所有队列处理完成 并且播放完成时 需要dismiss弹窗回调
    var hasClickAgain: Boolean = false //是否在一个礼物开盒的时候又点击了盲盒
        set(value) {
            field = value
            if (value) { //在开盒时，如果礼物在掉落就终止它
                svgaGiftView?.stopAnimation()
            }
        }

    /**
     * @param svgaBoxOpen 盲盒开盒svga
     * @param svgaGiftView 礼物移动 没有开盒svga时 播放这个动画
     * @param svgaPngBg png动画展示礼物时背景
     * @param evaBoxOpen 盲盒开盒mp4
     * @param evaGiftView 没有开盒mp4时 播放这个动画
     * @param evaPngBg mp4动画展示礼物时背景 暂未添加
     * @param giftView 礼物图片
     */
    fun initWith(
        svgaBoxOpen: SVGAImageView? = null,
        svgaGiftView: SVGAImageView? = null,
        svgaPngBg: SVGAImageView? = null,
        evaBoxOpen: EvaAnimView? = null,
        evaGiftView: EvaAnimView? = null,
        evaPngBg: EvaAnimView? = null,
        giftView: ImageView? = null,
        blindGiftStarView: BlindGiftStarView? = null,
        comboClickView: ComboClickView? = null,
    ) {
        this.svgaBoxOpen = svgaBoxOpen
        this.svgaGiftView = svgaGiftView
        this.svgaPngBg = svgaPngBg
        this.evaBoxOpen = evaBoxOpen
        this.evaGiftView = evaGiftView
        this.evaPngBg = evaPngBg
        this.giftView = giftView
        this.blindGiftStarView = blindGiftStarView
        this.comboClickView = comboClickView
        // One loop per play, so each SVGA's onFinished fires once and can drive the next step.
        mSVGAParser = SVGAParser.shareParser()
        svgaBoxOpen?.loops = 1
        svgaPngBg?.loops = 1
        svgaGiftView?.loops = 1
        // Sets the background SVGA's height to the window width.
        svgaPngBg?.let {
            val lp = it.layoutParams
            lp?.height = DisplayUtils.getWindowWidth()
            it.layoutParams = lp
        }
        // Wires the combo button; with no comboClickView no listener is set, and the class runs in
        // receive mode (see playSvgaGift and checkFinished).
        initEvent()
    }

    private fun initEvent() {
        // A click does nothing when the button is disabled (see disableComboClick) or its
        // countdown has timed out; otherwise it animates and notifies the owner, which presumably
        // queues another send.
        comboClickView?.setOnClickListener {
            if (comboClickView?.getEnableStatus() == false) {
                return@setOnClickListener
            }
            if (comboClickView?.isTimeout() == false) { //没超时才能点击
                comboClickView?.showScaleAnim() //点击的动画
                blindGiftStarView?.showAnim() //背景的星星动画
                onComboClickCallback?.invoke()
            }
        }
    }

    /**
     * Starts one reveal. A bundled asset config for the blind box decides the box path, and the
     * gift's cached model is looked up either way. A null cached model is still passed on and
     * later routes the gift to MP4 or remote playback.
     */
    fun playAnim(giveGift: GiftSendModel) {
        if (mPlayingAnim == false) { //当前没在播放才会播放
            mPlayingAnim = true
            onAnimPlayStartCallback?.invoke()
            // Null when blindbox_info or its gift_id is missing or empty, or when no asset config
            // is parsed.
            var mAssetBlindboxConfig: SvgaModel? =
                getAsset(blindboxId = giveGift.blindbox_info?.gift_id)
            val mGift = ResPreDownloadManager.getInstance().getSvgaModel(giveGift.gift_info?.giftId)
            if (mGift == null) {
                LogUtils.d("BlindGiftPlayManager no local giftbox id:" + giveGift.gift_info?.giftId)
                // Playback does not wait for this check; this run still uses the null model.
                ResPreDownloadManager.getInstance().checkSvgaFile(giveGift.gift_info?.giftId)
            }
            if (mAssetBlindboxConfig == null) {
                //判断是否缓存了盲盒信息
                LogUtils.d("BlindGiftPlayManager no asset blindbox id:" + giveGift.blindbox_info?.gift_id)
                val mBlindbox =
                    ResPreDownloadManager.getInstance()
                        .getSvgaModel(giveGift.blindbox_info?.gift_id)
                if (mBlindbox == null) {
                    LogUtils.d("BlindGiftPlayManager no local blindbox id:" + giveGift.blindbox_info?.gift_id)
                    ResPreDownloadManager.getInstance()
                        .checkSvgaFile(giveGift.blindbox_info?.gift_id)
                }
                // The cached box model may also be null here, which makes openBox fall back to MP4
                // or the drop_down URL.
                playRemoteDropDownAndOpenBox(
                    giveGift = giveGift,
                    blindboxSvgaModel = mBlindbox,
                    giftSvgaModel = mGift
                )
            } else {
                LogUtils.d("BlindGiftPlayManager has asset blindbox:" + giveGift.blindbox_info?.gift_id)
                playAssetResource(giveGift, mAssetBlindboxConfig, mGift)
            }
        }
    }

    /**
     * 加载本地 远程缓存资源进行盲盒动画播放
     */
    private fun playRemoteDropDownAndOpenBox(
        giveGift: GiftSendModel,
        blindboxSvgaModel: SvgaModel?,
        giftSvgaModel: SvgaModel?,
    ) {
        // openBox and playGift start in the same call; the gift side waits only OPEN_BOX_DELAY, so
        // both animate at the same time.
        openBox(blindboxSvgaModel, giveGift)
        playGift(giveGift, giftSvgaModel)
    }

    /**
     * 加载本地 远程缓存资源进行盲盒动画播放
     */
    private fun playAssetResource(
        giveGift: GiftSendModel,
        mAssetGiftConfig: SvgaModel?,
        giftSvgaModel: SvgaModel?,
    ) {
        // The asset box has no finish callback, so the end of the reveal is decided only by the
        // gift sequence.
        openBoxByAssets(mAssetGiftConfig)
        playGift(giveGift, giftSvgaModel)
    }

    /**
     * 盲盒开盒动画
     *
     */
    private fun openBoxByAssets(
        mAssetGiftConfig: SvgaModel?,
    ) {
        playOpenBoxSvga(svgaBoxOpen, mAssetGiftConfig)
    }

    /**
     * Sets the gift timeline. Without an animation the icon pops in and the reveal ends. With one,
     * the icon pops in first and then the gift animation plays, unless hasClickAgain asks to skip
     * it. For type "white", png_bg.svga plays behind the icon, and the icon timer starts only when
     * that SVGA has decoded and started.
     */
    private fun playGift(giveGift: GiftSendModel, giftSvgaModel: SvgaModel?) {
        giveGift.gift_info?.let { gift_info ->
            if (gift_info.animation.isNullOrEmpty()) { //没动画时直接展示图标 结束
                // Non-white example: 100 ms (OPEN_BOX_DELAY) + 1000 ms (OPEN_PNG_GIFT_DELAY)
                // before the icon, then 800 ms scale + 200 ms hold, so the reveal finishes about
                // 2100 ms after this call.
                svgaPngBg?.postDelayed({
                    if (gift_info.type == "white") {
                        LogUtils.d("playGift white box1")
                        playPngBgSvga(
                            svgaPngBg,
                            onStartCallback = {
                                giftView?.postDelayed({ //延迟显示礼物
                                    playGiftPng(giftView, gift_info)
                                }, OPEN_PNG_GIFT_DELAY)
                            },
                            onFinishCallback = {
                                //{从一轮点击可以是连续的 不用消失 所以手动消失 这里的消失是结束播放开盒礼物 开始播放下一轮时又需要显示了}
                                onFinishCallback(giftView)
                            }
                        )
                    } else {
                        giftView?.postDelayed({ //延迟显示礼物
                            playGiftPng(giftView, gift_info, onAnimEndCallback = {
                                //从一轮点击可以是连续的 不用消失 所以手动消失
                                onFinishCallback(giftView)
                            })
                        }, OPEN_PNG_GIFT_DELAY)
                    }
                }, OPEN_BOX_DELAY)
            } else { //有动画需要动画结束才结束
                // A repeat click during this reveal skips the gift animation and finishes after
                // the icon, the same way as the no-animation branch.
                if (hasClickAgain) {
                    svgaPngBg?.postDelayed({
                        if (giveGift.gift_info?.type == "white") {
                            LogUtils.d("playGift white box1")
                            playPngBgSvga(
                                svgaPngBg,
                                onStartCallback = { playPngBgView ->
                                    giftView?.postDelayed({
                                        playGiftPng(
                                            giftView,
                                            gift_info,
                                            )
                                    }, OPEN_PNG_GIFT_DELAY)
                                },
                                onFinishCallback = {
                                    //{从一轮点击可以是连续的 不用消失 所以手动消失 这里的消失是结束播放开盒礼物 开始播放下一轮时又需要显示了}
                                    onFinishCallback(giftView)
                                }
                            )
                        } else {
                            giftView?.postDelayed({ //延迟显示礼物
                                playGiftPng(
                                    giftView, gift_info,
                                    onAnimEndCallback = {
                                        //从一轮点击可以是连续的 不用消失 所以手动消失
                                        onFinishCallback(giftView)
                                    }
                                )
                            }, OPEN_PNG_GIFT_DELAY)
                        }
                    }, OPEN_BOX_DELAY)
                    // Reset right away, before the posted runnable runs; the runnable does not
                    // read the flag, so the next playGift call starts clean.
                    hasClickAgain = false
                } else {
                    // Normal path: the gift animation starts only after the icon finishes
                    // (non-white) or after the background SVGA finishes (white).
                    svgaPngBg?.postDelayed({
                        if (giveGift.gift_info?.type == "white") {
                            LogUtils.d("playGift white box2")
                            playPngBgSvga(
                                svgaPngBg,
                                onStartCallback = { playPngBgView1 ->
                                    giftView?.postDelayed({
                                        playGiftPng(
                                            giftView, gift_info,
                                        )
                                    }, OPEN_PNG_GIFT_DELAY)
                                },
                                onFinishCallback = { playGiftView ->
                                    playSvgaGift(giftSvgaModel, gift_info)
                                }
                            )
                        } else {
                            giftView?.postDelayed({ //延迟显示礼物
                                playGiftPng(
                                    giftView, gift_info,
                                    onAnimEndCallback = { //结束播放了 才播放的svga
                                        playSvgaGift(giftSvgaModel, gift_info)
                                    }
                                )
                            }, OPEN_PNG_GIFT_DELAY)
                        }
                    }, OPEN_BOX_DELAY)
                }
            }
        }
    }

    /**
     * Chooses how to play the full gift animation. The order is the MP4 or remote source when no
     * cached model exists, then the cached MP4 file, then the cached SVGA stream, then MP4 or
     * remote. Every branch passes onFinishCallback both as finish and, for SVGA, as load-error
     * handler, so a failed load still ends the round.
     */
    private fun playSvgaGift(
        giftSvgaModel: SvgaModel?,
        gift_info: GiftModel,
    ) {
        // Combo mode checks the send queue and receive mode checks the receive queue. If more
        // boxes are waiting, the animation is skipped and the round ends at once so the next box
        // can start.
        if (comboClickView != null) {
            if (BlindGiftQueueManager.INSTANCE.currentSendSize() > 0) {
                onFinishCallback(svgaGiftView)
                return
            }
        } else {
            if (BlindGiftQueueManager.INSTANCE.currentReceiveSize() > 0) {
                onFinishCallback(svgaGiftView)
                return
            }
        }
        if (giftSvgaModel == null) { //该礼物没有本地资源 直接播放远程动画
            LogUtils.d("playGift giftSvgaModel == null")
            // evaGiftView!! throws when MP4 is available but no evaGiftView was passed to
            // initWith.
            if (Mp4PlayManager.isMp4Available(gift_info)) {
                Mp4PlayManager.playMp4(
                    evaAnim = evaGiftView!!,
                    giftModel = gift_info,
                    listener = Mp4PlayManager.FinishIEvaAnimListener(
                        view = evaGiftView,
                        onFinish = onFinishCallback
                    )
                )
            } else {
                playSvgaByURL(
                    svgaView = svgaGiftView, url = gift_info.animation.orEmpty(),
                    onFinishCallback = onFinishCallback,
                    onLoadErrorCallback = onFinishCallback
                )
            }
        } else { //该礼物有本地资源 直接播放本地动画
            // A null giftId is looked up as an empty id.
            val mp4File = ResPreDownloadManager.getInstance().getMp4File(gift_info.giftId ?: "")
            if (mp4File != null) {
                Mp4PlayManager.playMp4ByFile(
                    evaAnim = evaGiftView,
                    file = mp4File,
                    listener = Mp4PlayManager.FinishIEvaAnimListener(
                        view = evaGiftView,
                        onFinish = onFinishCallback
                    )
                )
            } else {
                val inputStream =
                    ResPreDownloadManager.getInstance().getSvgaFile(giftSvgaModel)
                if (inputStream != null) {
                    playSvgaByInputStream(
                        svgaView = svgaGiftView,
                        inputStream = inputStream,
                        cacheKey = giftSvgaModel.id,
                        onFinishCallback = onFinishCallback,
                        onLoadErrorCallback = onFinishCallback
                    )
                } else { //走远程下载动画
                    // Cached model exists but neither file is cached, so the same choice as the
                    // no-model branch applies.
                    if (Mp4PlayManager.isMp4Available(gift_info)) {
                        Mp4PlayManager.playMp4(
                            evaAnim = evaGiftView!!,
                            giftModel = gift_info,
                            listener = Mp4PlayManager.FinishIEvaAnimListener(
                                view = evaGiftView,
                                onFinish = onFinishCallback
                            )
                        )
                    } else {
                        playSvgaByURL(
                            svgaView = svgaGiftView, url = gift_info.animation.orEmpty(),
                            onFinishCallback = onFinishCallback,
                            onLoadErrorCallback = onFinishCallback
                        )
                    }
                }
            }
        }
    }

    /**
     * Plays the box opening with no finish or error callbacks, so its outcome never touches
     * mPlayingAnim. MP4 availability is judged from gift_info, while the SVGA URL comes from
     * blindbox_info.drop_down, or an empty string when that is missing.
     */
    private fun openBox(blindboxSvgaModel: SvgaModel?, giveGift: GiftSendModel) {
        if (blindboxSvgaModel == null) { //该礼物没有本地资源 直接播放远程动画
            if (Mp4PlayManager.isMp4Available(giveGift.gift_info)) {
                Mp4PlayManager.playMp4(evaBoxOpen, giveGift.gift_info, null)
            } else {
                playSvgaByURL(
                    svgaView = svgaBoxOpen,
                    url = giveGift.blindbox_info?.drop_down ?: ""
                )
            }
        } else { //该礼物有本地资源 直接播放本地动画
            // The stream is closed by playSvgaByInputStream after decode success or error.
            val inputStream =
                ResPreDownloadManager.getInstance()
                    .getSvgaBlindboxOpenFile(svgaModel = blindboxSvgaModel)
            if (inputStream != null) {
                playSvgaByInputStream(
                    svgaView = svgaBoxOpen,
                    inputStream = inputStream,
                    cacheKey = blindboxSvgaModel.id,
                )
            } else { //走远程下载动画
                if (Mp4PlayManager.isMp4Available(giveGift.gift_info)) {
                    Mp4PlayManager.playMp4(evaBoxOpen, giveGift.gift_info, null)
                } else {
                    playSvgaByURL(
                        svgaView = svgaBoxOpen,
                        url = giveGift.blindbox_info?.drop_down ?: ""
                    )
                }
            }
        }
    }

    /**
     * Shared end-of-round handler passed as a function value to every gift path. It must clear
     * mPlayingAnim before checkFinished, since checkFinished dismisses only when nothing is
     * playing.
     */
    private val onFinishCallback = { playGiftView: View? ->
        mPlayingAnim = false
        playGiftView?.setVisibility(View.GONE)
        checkFinished()
    }

    //如果有combo 有时候动画结束没点击的话 view要自动隐藏
    fun startCountDown() {
        comboClickView?.setVisibility(View.VISIBLE)
        comboClickView?.start()
    }

    /**
     * Looks for a bundled config at assets blindbox/<id>/svga_config.json and parses it into
     * SvgaModel; a null or empty id returns null without touching assets.
     */
    private fun getAsset(blindboxId: String? = ""): SvgaModel? {
        if (blindboxId.isNullOrEmpty()) {
            return null
        }
        return JsonUtils.fromJson(
            getJSON(blindboxId = blindboxId),
            SvgaModel::class.java
        )
    }

    /**
     * Reads the whole asset in 1024-byte chunks until read returns 0 or less (-1 at end of
     * stream); use closes the stream. Failures are logged, not thrown, so the text read before the
     * failure is returned.
     */
    private fun getJSON(blindboxId: String? = ""): String {
        val outputStream = ByteArrayOutputStream()
        runCatching {
            WecoModule.instance.assets?.open("blindbox/$blindboxId/svga_config.json")?.use {
                val buffer = ByteArray(1024)
                var len = 0
                while (it.read(buffer).also { cursor -> len = cursor } > 0) {
                    outputStream.write(buffer, 0, len)
                }
            }
        }.onFailure {
            LogUtils.printStackTrace(it)
        }
        // Decoded with the platform default charset, which is UTF-8 on Android.
        return String(outputStream.toByteArray())
    }

    /**
     * Plays the asset at blindbox/<id>/<svga_open>; a null config plays nothing. stepToLastFrame
     * true keeps the final frame on screen instead of clearing it.
     */
    private fun playOpenBoxSvga(
        svgaView: SVGAImageView?, localResource: SvgaModel?,
        stepToLastFrame: Boolean? = false,
    ) {
        if (localResource == null) return
        playSvga(svgaView, "blindbox/${localResource.id}/${localResource.svga_open}", stepToLastFrame)
    }

    /**
     * Plays the shared background asset blindbox/png_bg.svga behind the gift icon.
     */
    private fun playPngBgSvga(
        svgaView: SVGAImageView?, onStartCallback: ((View?) -> Unit)? = null,
        onFinishCallback: ((View?) -> Unit)? = null,
    ) {
        playSvga(
            svgaView,
            "blindbox/png_bg.svga",
            onStartCallback = onStartCallback,
            onFinishCallback = onFinishCallback
        )
    }

    /**
     * Loads the gift icon and scales it from 0.1 to 1.0 on both axes over 800 ms.
     * OvershootInterpolator with tension 4 makes it swell past full size before settling. 200 ms
     * after the end it hides the view and calls both callbacks in order. onGiftShowCallback fires
     * on every call, before the image loads.
     */
    private fun playGiftPng(
        view: ImageView?,
        giftModel: GiftModel,
        onAnimEndCallback: ((View?) -> Unit)? = null,
        onFinishCallback: ((View?) -> Unit)? = null,
    ) {
        LogUtils.d("SendGiftDialog showGiftView")
        onGiftShowCallback?.invoke() //回调礼物显示

        GlideUtil.loadBigImage(view?.context, giftModel.icon, placeIcon = 0, imageView = view)
        view?.visibility = View.VISIBLE
        val animatorX: ObjectAnimator? = ObjectAnimator.ofFloat(view,"scaleX", 0.1f, 1.0f)?.setDuration(800)
        val animatorY: ObjectAnimator? = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1.0f)?.setDuration(800)
        val animSet = AnimatorSet()
        //形变 计时器
        animSet.interpolator = OvershootInterpolator(4f )
        animSet.playTogether(animatorX, animatorY)
        animSet.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                view?.postDelayed({
                    view?.setVisibility(View.GONE)
                    onAnimEndCallback?.invoke(view)
                    onFinishCallback?.invoke(view)
                }, 200L)
            }
        })
        animSet.start()
    }


    private fun playSvga(
        svgaView: SVGAImageView?, path: String,
        stepToLastFrame: Boolean? = false,
        onStartCallback: ((View?) -> Unit)? = null,
        onFinishCallback: ((View?) -> Unit)? = null,
    ) {
        // The last frame is kept only when stepToLastFrame is exactly true; false or null clears
        // the view on stop.
        svgaView?.clearsAfterStop = stepToLastFrame != true
        svgaView?.visibility = View.VISIBLE
        svgaView?.callback = object : SVGACallback {
            override fun onFinished() {
                // The view is cleared before the callback runs, so a callback that starts a new
                // animation on the same view is not wiped.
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
        // Asset decode is asynchronous: onStartCallback runs only after decoding finishes and the
        // animation starts. On decode error neither callback runs and the view stays visible.
        val start = System.currentTimeMillis()
        LogUtils.d("playSvga== start ")
        mSVGAParser?.decodeFromAssets(path, object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                LogUtils.d("playSvga== onComplete cost:" + ((System.currentTimeMillis() - start)) + " ms ")
                val drawable = SVGADrawable(videoItem)
                svgaView?.setImageDrawable(drawable)
                svgaView?.startAnimation()
                onStartCallback?.invoke(svgaView)
            }

            override fun onError() {
            }
        })
    }

    /**
     * Decodes a cached SVGA stream under cacheKey, starts it and closes the stream on both success
     * and error. onLoadErrorCallback lets callers end the round when the file cannot be decoded.
     */
    private fun playSvgaByInputStream(
        svgaView: SVGAImageView?, inputStream: InputStream, cacheKey: String,
        stepToLastFrame: Boolean? = false,
        onFinishCallback: ((View?) -> Unit)? = null,
        onLoadErrorCallback: ((View?) -> Unit)? = null,
    ) {
        val start = System.currentTimeMillis()
        LogUtils.d("playSvgaByInputStream== start")
        svgaView?.clearsAfterStop = stepToLastFrame != true
        svgaView?.visibility = View.VISIBLE
        svgaView?.callback = object : SVGACallback {
            override fun onFinished() {
                onFinishCallback?.invoke(svgaView)
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        mSVGAParser?.decodeFromInputStream(
            inputStream, cacheKey,
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    LogUtils.d("playSvgaByInputStream== " + ((System.currentTimeMillis() - start)) + " ms")
                    val drawable = SVGADrawable(videoItem)
                    svgaView?.setImageDrawable(drawable)
                    svgaView?.startAnimation()
                    runCatching {
                        inputStream.close()
                    }.onFailure {
                        LogUtils.printStackTrace(it)
                    }
                }

                override fun onError() {
                    LogUtils.d("BlindGiftPlayManager playSvgaByInputStream onError $cacheKey")
                    runCatching {
                        inputStream.close()
                    }.onFailure {
                        LogUtils.printStackTrace(it)
                    }
                    onLoadErrorCallback?.invoke(svgaView)
                }
            })
    }

    /**
     * Decodes a remote SVGA after normalising the URL with SvgaHelper.parseSvgaUrl. Only a null
     * URL returns early, with no callback; an empty string still goes to the parser. Load errors
     * reach onLoadErrorCallback.
     */
    private fun playSvgaByURL(
        svgaView: SVGAImageView?, url: String?,
        stepToLastFrame: Boolean? = false,
        onFinishCallback: ((View?) -> Unit)? = null,
        onLoadErrorCallback: ((View?) -> Unit)? = null,
    ) {
        if (url == null) {
            return
        }
        svgaView?.clearsAfterStop = stepToLastFrame != true
        svgaView?.visibility = View.VISIBLE
        svgaView?.callback = object : SVGACallback {
            override fun onFinished() {
                onFinishCallback?.invoke(svgaView)
            }

            override fun onPause() {
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }
        }
        mSVGAParser?.decodeFromURL(SvgaHelper.parseSvgaUrl(url), object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                val drawable = SVGADrawable(videoItem)
                svgaView?.setImageDrawable(drawable)
                svgaView?.startAnimation()
            }

            override fun onError() {
                LogUtils.d("BlindGiftPlayManager playSvgaByURL onError url:" + url)
                onLoadErrorCallback?.invoke(svgaView)
            }
        })
    }

    /**
     * Dismisses once nothing is left to show. Receive mode needs an empty receive queue. Combo
     * mode needs empty send and request queues and also hides the countdown button.
     */
    private fun checkFinished() {
        if (comboClickView == null) {
            if (BlindGiftQueueManager.INSTANCE.currentReceiveSize() == 0) {
                if (mPlayingAnim == false) { //除了个位置数看不见其他的盲盒就要消失了
                    needDismissCallback?.invoke()
                }
            }
        } else {
            if (BlindGiftQueueManager.INSTANCE.currentSendSize() == 0 && BlindGiftQueueManager.INSTANCE.currentRequestSize() == 0) {
                if (mPlayingAnim == false) { //除了个位置数看不见其他的盲盒就要消失了
                    comboClickView?.setVisibility(View.GONE) //隐藏掉倒计时
                    needDismissCallback?.invoke()
                }
            }
        }
    }



    /**
     * Only clears the playing flag; running animations, posted runnables and view callbacks keep
     * going.
     */
    fun release() {
        mPlayingAnim = false
    }

    /**
     * After this, combo clicks return early in the click listener.
     */
    fun disableComboClick() {
        comboClickView?.setEnableStatus(false)
    }


    /**
     * OPEN_BOX_DELAY and OPEN_PNG_GIFT_DELAY add up to the 1100 ms wait before the gift icon
     * appears in the non-white branches of playGift.
     */
    companion object {
        //开盒之后就播放动画
        const val OPEN_BOX_DELAY = 100L

        //开始在Mp4播放礼物后延迟多久在svg展示
        const val OPEN_SVGA_GIFT_DELAY_OFFSET = 1500L

        //盲盒图片展示延迟 这个时候播放动画效果比较好看
        const val OPEN_PNG_GIFT_DELAY = 1000L
        //礼物显示后 延迟多少毫秒才能出现在背景动画区域
        const val GIFT_BG_SVGA_GIFTVIEW_OFFSET_DELAY = 1000L
    }
}
