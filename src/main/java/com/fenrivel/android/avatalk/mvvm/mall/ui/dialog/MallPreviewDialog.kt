/*
 * Shows a store item's preview in a centered dialog, with the item passed in at construction.
 * initView sizes the window and binds the views, initEvent wires the close button, and initData
 * hands the item to showPreview. Category 1 items render as an avatar frame around the current
 * user's head image. Other items with an "svga" URL go through GiftAnimationHelper, which plays
 * MP4 when Mp4PlayManager allows it and SVGA otherwise; any other URL is loaded by Glide. A
 * loading spinner is shown before each asynchronous load and hidden when it completes, and the
 * preview-success event is reported at most once, never after the view is destroyed.
 */
package com.fenrivel.android.avatalk.mvvm.mall.ui.dialog

import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.AvatalkBaseDialog
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.model.AvatarFrame
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.model.Mp4Info
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.widget.IconfontTextView
import com.fenrivel.android.avatalk.manager.Mp4PlayManager
import com.fenrivel.android.avatalk.mvvm.mall.MallEventHelper
import com.fenrivel.android.avatalk.mvvm.mall.model.GoodsBaseModel
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationCallback
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftAnimationHelper
import com.fenrivel.android.avatalk.ui.chatroom.gift.GiftLoadCallback
import com.fenrivel.android.avatalk.user.UserInfoManager
import com.fenrivel.android.avatalk.utils.GifUtils
import com.fenrivel.android.avatalk.view.AvatarFrameView
import com.opensource.svgaplayer.SVGAImageView
import com.yy.yyeva.view.EvaAnimView

/**
 * A null item makes showPreview return at once, so only the close button does anything.
 */
class MallPreviewDialog(
    private val mGoodsItem: GoodsBaseModel?,
) : AvatalkBaseDialog<Nothing>() {

    private var mClose: IconfontTextView? = null
    private var svgaAnimationView: SVGAImageView? = null
    private var mp4AnimationView: EvaAnimView? = null
    private var headerFrame: AvatarFrameView? = null
    private var isUploadSuccessData: Boolean = false //是否上报过预览成功事件

    private var mStartTimeStemp: Long = 0

    /**
     * Set from goods_id in playSvga, or to an empty string when that id is null; both finish
     * callbacks skip map removal while it is empty.
     */
    private var mSvgaID: String = ""

    /**
     * Receives whether the animation loaded. It always hides the spinner, but reports success only
     * on a successful load, only the first time, and only while isFinish is still false.
     */
    private var mAnimatorLoadCallBack: GiftLoadCallback? = GiftLoadCallback {
        dismissLoading()

        if (!isUploadSuccessData && it && !isFinish) { //还未上报以及动画加载成功  才上报事件
            MallEventHelper.previewItemSuccessEvent(
                mGoodsItem?.goods_pid ?: 0,
                mGoodsItem?.goods_cate_pid ?: 0,
                mGoodsItem?.currency ?: ""
            )
            isUploadSuccessData = true
        }
    }

    private var isFinish = false

    /**
     * When the SVGA finishes, it removes this preview's entry, keyed by mSvgaID, from the helper's
     * shared svgaImageViewMap.
     */
    private var mSvgaCallBack: GiftAnimationCallback? = object : GiftAnimationCallback {
        override fun onFinish(view: View) {
            val map = GiftAnimationHelper.getInstance().svgaImageViewMap
            if (map != null && mSvgaID.isNotEmpty()) {
                map.remove(mSvgaID)
            }
        }

        override fun addView(svgaImageView: View) {
        }

    }

    /**
     * Same cleanup for the MP4 path, removing the entry from evaAnimViewMap instead.
     */
    private var mMp4CallBack: GiftAnimationCallback? = object : GiftAnimationCallback {
        override fun onFinish(view: View) {
            val map = GiftAnimationHelper.getInstance().evaAnimViewMap
            if (map != null && mSvgaID.isNotEmpty()) {
                map.remove(mSvgaID)
            }
        }

        override fun addView(svgaImageView: View) {

        }
    }

    override fun resourceId(): Int {
        return R.layout.mall_dialog_preview_layout
    }

    override fun viewModelClass(): Nothing? {
        return null
    }

    override fun initView() {
        // The window's attributes object is edited in place: full width, content height, centered.
        val params = dialog?.window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.CENTER
        mClose = findViewById(R.id.close)
        svgaAnimationView = findViewById(R.id.svgaAnimationView)
        mp4AnimationView = findViewById(R.id.mp4AnimationView)
        headerFrame = findViewById(R.id.headerFrame)
    }

    override fun initEvent() {
        mClose?.clickWithTrigger {
            closeDialog()
        }
    }

    override fun initData() {
        showPreview(mGoodsItem)
    }

    /**
     * For frames, success is reported right away because nothing loads asynchronously, with
     * currency defaulting to "Gold". previewItemEvent is sent for every non-null item, whichever
     * branch ran.
     */
    fun showPreview(goodsItem: GoodsBaseModel?) {
        if (goodsItem == null) return
        if (goodsItem.goods_cate_pid == 1) {//头像框
            headerFrame?.visibility = View.VISIBLE

            val headerFrameInfo = AvatarFrame(goodsItem.material?.animation?.url, goodsItem.material?.animation?.scale)
            val user = UserInfoManager.getInstance().userInfo

            headerFrame?.setHeadFrame(headerFrameInfo)
            headerFrame?.setHeadImage(user?.originalHeadUrl, user?.isMan() ?: true)

            MallEventHelper.previewItemSuccessEvent(
                mGoodsItem?.goods_pid ?: 0,
                mGoodsItem?.goods_cate_pid ?: 0,
                mGoodsItem?.currency ?: "Gold"
            )
        } else {
            //判断类型是动图还是静态图
            svgaAnimationView?.visibility = View.VISIBLE

            // Only the URL suffix picks the path. ".../a.svga" goes to playSvga; ".../a.gif" goes
            // to Glide with the gif flag true, and ".../a.png" with it false.
            val isSvga = goodsItem.material?.animation?.url?.endsWith("svga") == true

            if (isSvga) {
                playSvga(goodsItem.goods_id, goodsItem.material?.animation?.url, goodsItem.material?.mp4_info)
            } else {
                // The Glide branch hides the spinner in its completion block and never reports
                // preview success.
                showLoading()

                GlideUtil.loadBigImage(
                    context,
                    goodsItem.material?.animation?.url,
                    null,
                    null,
                    goodsItem.material?.animation?.url?.endsWith("gif") == true,
                    -1,
                    svgaAnimationView
                ) {
                    dismissLoading()
                }
            }
        }

        //上传预览事件
        MallEventHelper.previewItemEvent(goodsItem.goods_pid, goodsItem.goods_cate_pid)
    }

    /**
     * The SVGA view is stopped and cleared only while it is animating. The load callback is
     * dropped before dismissing.
     */
    private fun closeDialog() {
        if (svgaAnimationView?.isAnimating == true) {
            svgaAnimationView?.stopAnimation()
            svgaAnimationView?.clear()
        }

        mAnimatorLoadCallBack = null
        dismiss()
    }


    private fun showLoading() {
        showProgressDialog()
    }

    private fun dismissLoading() {
        dismissProgressDialog()
    }

    // play gif
    private fun playGif(gifUrl: String?) {
        if (gifUrl.isNullOrEmpty()) {
            return
        }
        showLoading()
        context?.let {
            // Loads the formatted GIF URL into the SVGA view through the same load callback, so
            // the spinner and success rules apply.
            GifUtils.loadGifImage(it, GifUtils.formatGifUrl(gifUrl), svgaAnimationView, mAnimatorLoadCallBack)
        }
    }


    private fun playSvga(svgaID: String?, svgaUrl: String?, mp4Info: Mp4Info?) {
        // Returning before showLoading keeps an empty URL from leaving the spinner up.
        if (svgaUrl.isNullOrEmpty()) {
            return
        }
        showLoading()

        if (context != null) {
            // The parser is initialized before either showGiftAnimation call.
            GiftAnimationHelper.getInstance().initSVGAParser()

            mSvgaID = svgaID ?: ""

            val giftModel = GiftModel().apply {
                giftId = svgaID ?: ""
                animation = svgaUrl
                this.mp4_info = mp4Info
            }

            // 如果不存在Mp4，则播放Svga
            if (!Mp4PlayManager.isMp4Available(giftModel)) {
                // 播放svga
                GiftAnimationHelper.getInstance().showGiftAnimation(svgaID ?: "", giftModel, svgaAnimationView, 0, mSvgaCallBack, mAnimatorLoadCallBack)
            } else {
                // 播放mp4
                mp4AnimationView?.visibility = View.VISIBLE
                // The MP4 view is made visible only here; the SVGA view is already visible from
                // showPreview.
                GiftAnimationHelper.getInstance().showGiftAnimationOfMp4(svgaID ?: "", giftModel, mp4AnimationView, mMp4CallBack, mAnimatorLoadCallBack, false)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mSvgaCallBack = null
        mAnimatorLoadCallBack = null
        // Setting isFinish makes a load result that arrives after destruction skip the success
        // event.
        isFinish = true
    }
}
