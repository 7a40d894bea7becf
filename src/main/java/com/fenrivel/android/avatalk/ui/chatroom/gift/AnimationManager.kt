/*
 * Builds and runs view animations for gifts in a chat room: a gift icon that fades in, rises and
 * flies to a target view, an icon flying between two views, and info bars that slide in, hold and
 * slide out. Gift icon views are cached per target view in a map shared by all calls until
 * clearGiftViewCacheMap empties it. flyMicComboAnima chains getGiftView, addGiftView and an
 * AnimationSet built from the factory helpers near the end of the object. The bar animations reuse
 * the same helpers and order their phases through startOffset values. Horizontal positions are
 * mirrored depending on LanguageUtil's isEnglish flag.
 */
package com.fenrivel.android.avatalk.ui.chatroom.gift

import android.content.Context
import android.graphics.PointF
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.base.model.GiftModel
import com.fenrivel.android.avatalk.base.utils.DisplayUtils
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.base.utils.language.LanguageUtil
import com.fenrivel.android.avatalk.manager.ResPreDownloadManager
import com.fenrivel.android.avatalk.view.GiftImageView

import kotlin.jvm.JvmStatic

/**
 * 礼物动画工具
 */
object AnimationManager {
    /**
     * Keyed by target view, so repeated gifts to the same view reuse one GiftImageView; the map
     * holds strong references to both views until cleared.
     */
    private val giftViewCacheMap = mutableMapOf<View, GiftImageView>()
    /**
     * Icon extent in the same units as the window width; halved with integer division (51) to
     * centre the icon on a point.
     */
    private val size by lazy { 102 }
    /**
     * Rest x of the icon. With a window width of 1080 it is 540 - 51 = 489 when isEnglish is true,
     * and 51 - 540 = -489 otherwise.
     */
    private val x by lazy {
        var xValue = DisplayUtils.getWindowWidth() * 0.5f - size / 2
        if (!LanguageUtil.getInstance().isEnglish) {
            xValue = size / 2 - DisplayUtils.getWindowWidth() * 0.5f
        }
        xValue
    }
    /**
     * Rest y of the icon. With a window height of 1920 it is 1056 - 51 = 1005.
     */
    private val y by lazy { DisplayUtils.getWindowHeight() * 0.55f - size / 2 }
    /**
     * One shared instance, reused by every flyMicComboAnima call, that raises the icon from 0.55
     * to 0.38 of the window height over 500 ms. With a height of 1920 the offset is 729.6 - 1056 =
     * -326.4.
     */
    private val translateAnimationToY by lazy {
        val fromY = DisplayUtils.getWindowHeight() * 0.38F - DisplayUtils.getWindowHeight() * 0.55f
        getTranslateAnimationToY(0F, 0f, 0F, fromY, 500, 0)
    }

    /**
     * Returns null when any input is missing or giftId is empty. It prefers the pre-downloaded
     * icon file and otherwise loads the model's icon and asks for the gift's SVGA file to be
     * checked. A count of 1 or less leaves whatever number a reused view already shows.
     */
    fun getGiftView(
        context: Context?,
        selectGiftModel: GiftModel?,
        num: Int,
        targetView: View?
    ): GiftImageView? {
        if (context == null || targetView == null || selectGiftModel == null || TextUtils.isEmpty(selectGiftModel.giftId)) {
            return null
        }
        // Reuse the view cached for this target; a new one is stored under the target before it is
        // returned.
        val giftView = if (giftViewCacheMap.containsKey(targetView)) {
            giftViewCacheMap[targetView]
        } else {
            GiftImageView(context).apply { giftViewCacheMap[targetView] = this }
        }
        // giftId is non-empty here because of the check at the top.
        val filePath = ResPreDownloadManager.getInstance().getIconFilePath(selectGiftModel.giftId!!)
        if (!TextUtils.isEmpty(filePath)) {
            GlideUtil.loadSmallImage(context, filePath, imageView = giftView?.itemImageView)
        } else {
            GlideUtil.loadSmallImage(context, selectGiftModel.icon, imageView = giftView?.itemImageView)
            ResPreDownloadManager.getInstance().checkSvgaFile(selectGiftModel.giftId!!)
        }
        if (num > 1) {
            giftView?.setItemNum(num)
        }
        return giftView
    }

    /**
     * Drops the cached gift views, so neither they nor their target views outlive the screen
     * whose views are destroyed.
     */
    fun clearGiftViewCacheMap() {
        giftViewCacheMap.clear()
    }

    /**
     * Adds the view only if it is not already a child, so a cached view that is still attached is
     * not added twice, then places it at the shared rest point.
     */
    fun addGiftView(context: Context?, animaView: GiftImageView?, contentView: FrameLayout?) {
        if (context == null || animaView == null || contentView == null) return

        if (contentView.indexOfChild(animaView) == -1) {
            contentView.addView(animaView)
        }
        animaView.x = x
        animaView.y = y
    }

    /**
     * Timeline: from 0 to 500 ms fade in and rise; with a target, from 500 to 1450 ms fly to its
     * centre; then fade out over 200 ms. On end the view is detached and animationEnd receives it.
     */
    fun flyMicComboAnima(
        context: Context?,
        targetUid: String,
        selectGiftModel: GiftModel,
        targetView: View?,
        contentView: FrameLayout?,
        animationEnd: ((View) -> Unit)?
    ) {
        val animaView = getGiftView(context, selectGiftModel, 1, targetView)
        if (context == null || animaView == null) return
        animaView.visibility = View.VISIBLE

        addGiftView(context, animaView, contentView)
        // false lets each child keep its own interpolator.
        var set = AnimationSet(false)
        set.addAnimation(getAlphaAnimation(false, 500, 0))
        set.addAnimation(translateAnimationToY)
        targetView?.let {
            var alphaAnimation =
                getTranslateAnimationToTargetView(context, animaView, targetView, 950)
            if (alphaAnimation != null) {
                alphaAnimation.startOffset = 500
                set.addAnimation(alphaAnimation)
                animaView.startAnimation(set)
            }
        }
        // The fade-out starts once the earlier phases are done: 500 + 950 = 1450 ms with a target,
        // 500 ms without one.
        set.addAnimation(getAlphaAnimation(true, 200, if (targetView != null) 1450 else 500))
        animaView.startAnimation(set)
        set.setAnimationListener(null)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                animaView.clearAnimation()
                set.cancel()
                if (contentView != null) {
                    // Posting defers the removal to a later message-loop pass, outside the
                    // animation callback.
                    contentView.post { contentView.removeView(animaView) }
                }
                animationEnd?.invoke(animaView)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /*
     * 飞麦通用礼物动画
     *
     * @param animaView  载图view
     * @param srcView    发送者view
     * @param desView    接收者view
     * @param contentView 父view
     */
    fun flyMicP2PAnimation(animaView: GiftImageView?, srcView: View?, desView: View?, contentView: FrameLayout?) {
        // The view is added to the parent before the source and target are checked, so it stays
        // attached when either is null.
        if (animaView == null || contentView == null) return
        contentView.addView(animaView)
        if (srcView == null || desView == null) return

        // Centre of the sender view in window coordinates.
        var location = getLocationView(srcView)
        var x = location[0]
        var y = location[1]
        val fx = (x + srcView.width / 2).toFloat()
        val fy = (y + srcView.height / 2).toFloat()

        location = getLocationView(desView)
        x = location[0]
        y = location[1]
        val dx = (x + desView.width / 2).toFloat()
        val dy = (y + desView.height / 2).toFloat()

        // Left edge that centres the icon on the sender. With a window width of 1080 and fx 300
        // this is 249 when isEnglish is true, and -(1080 - 300 - 51) = -729 otherwise.
        val left: Float = if (LanguageUtil.getInstance().isEnglish) {
            fx - size / 2
        } else {
            -(DisplayUtils.getWindowWidth() - fx - size / 2)
        }
        val top = fy - size / 2
        animaView.x = left
        animaView.y = top

        var set = AnimationSet(false)
        set.addAnimation(getAlphaAnimation(false, 500, 0))
        // Moves the icon by the distance between the two centres over 1000 ms, while the fade-in
        // takes the first 500 ms.
        val translateAnimationFly = TranslateAnimation(0F, dx - fx, 0F, dy - fy)
        translateAnimationFly.fillAfter = true
        translateAnimationFly.duration = 1000
        set.addAnimation(translateAnimationFly)
        animaView.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                animaView.clearAnimation()
                set.cancel()
                // The icon is hidden but stays attached to contentView.
                animaView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * @param barView 礼物信息进场bar
     */
    @JvmStatic
    fun showEntryAnimation(barView: View?, positionX: Int, toY: Float, duration: Int) {
        if (barView == null) return
        val isArabic = LanguageUtil.getInstance().isEnglish
        val screenWidth = DisplayUtils.getWindowWidth()
        // When isEnglish is true the bar starts one screen width to the right; otherwise it starts
        // one screen width to the left, and the target x is negated too.
        val fromX = (if (isArabic) screenWidth else -screenWidth).toFloat()
        val toX = (if (isArabic) positionX else -positionX).toFloat()

        val set = AnimationSet(false)
        set.addAnimation(getAlphaAnimation(false, duration, 0))
        set.addAnimation(getTranslateAnimationToY(fromX, toX, toY, toY, duration, 0))
        barView.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                // Requires a FrameLayout parent. The margins are set before clearAnimation so the
                // bar does not jump back when the translation is dropped.
                val layoutParams = barView.layoutParams as FrameLayout.LayoutParams
                layoutParams.setMargins(toX.toInt(), toY.toInt(), 0, 0)
                barView.layoutParams = layoutParams
                barView.clearAnimation()
                set.setAnimationListener(null)
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    @JvmStatic
    fun showSlideAnimation(barView: View?) {
        if (barView == null) return

        val isArabic = LanguageUtil.getInstance().isEnglish
        val width = DisplayUtils.getWindowWidth()

        val set = AnimationSet(false)
        set.addAnimation(getAlphaAnimation(false, 500, 0))
        val leftMargin = DisplayUtils.dp2px(16f)
        val layoutWidth = DisplayUtils.dp2px(250f)
        var fromX = (if (isArabic) width else -layoutWidth).toFloat()
        // The end x of the entry depends on isEnglish: the left margin when it is true, otherwise
        // a point measured back from the right edge by the bar width, the margin and 250 more.
        val toX_1 =
            (if (!isArabic) (width - layoutWidth - leftMargin - 250) else leftMargin).toFloat()
        var toY = DisplayUtils.getWindowHeight() * 0.2f
        set.addAnimation(getTranslateAnimationToY(fromX, toX_1, toY, toY, 500, 0))
        val toX_2 = (if (!isArabic) (width - layoutWidth - DisplayUtils.dp2px(10f) - 200) else DisplayUtils.dp2px(10f)).toFloat()
        set.addAnimation(
            getTranslateAnimationToY(
                toX_1,
                toX_2,
                toY,
                toY,
                3000,
                500
            )
        )
        // The exit shift is the opposite sign of the entry side: -width when isEnglish is true,
        // +width otherwise.
        fromX = (if (isArabic) -width else width).toFloat()
        set.addAnimation(getAlphaAnimation(true, 500, 3500))
        set.addAnimation(
            getTranslateAnimationToY(
                0F,
                fromX,
                0F,
                0f,
                500,
                3500
            )
        )
        barView.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                barView.clearAnimation()
                set.cancel()
                barView.visibility = View.GONE
                // Requires the bar still to have a parent when the animation ends.
                val parent = barView.parent as ViewGroup
                parent.post {
                    parent.removeView(barView)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    @JvmStatic
    fun showLeftEntryOutAnimation(barView: View?) {
        if (barView == null) return

        val isArabic = LanguageUtil.getInstance().isEnglish
        val width = DisplayUtils.getWindowWidth()
        val set = AnimationSet(false)
        set.addAnimation(getAlphaAnimation(false, 500, 0))
        val topAndButtomMargin = DisplayUtils.dp2px(15f)
        // The bar starts at 0 when isEnglish is true and at the full window width otherwise.
        val fromX = (if (isArabic) 0 else width).toFloat()
        val toX_1 = (if (isArabic) (0 + topAndButtomMargin) else 0 - topAndButtomMargin).toFloat()
        var toY = DisplayUtils.getWindowHeight() * 0.4f
        set.addAnimation(getTranslateAnimationToY(fromX, toX_1, toY, toY, 500, 0))
        val toX_2 = (if (isArabic) -width else width * 2).toFloat()
        set.addAnimation(
            getAlphaAnimation(
                true,
                500,
                3500
            )
        )
        set.addAnimation(
            getTranslateAnimationToY(
                0F,
                toX_2,
                0F,
                0f,
                500,
                3500
            )
        )
        barView.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                barView.clearAnimation()
                set.cancel()
                barView.visibility = View.GONE
                val parent = barView.parent as ViewGroup
                parent.post {
                    parent.removeView(barView)
                }
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * @param barView 礼物信息进场bar
     */
    @JvmStatic
    fun showOutAnimation(barView: View?) {
        if (barView == null) return

        val isArabic = LanguageUtil.getInstance().isEnglish
        val width = DisplayUtils.getWindowWidth()
        val toX = (if (isArabic) -width else width * 2).toFloat()

        val set = AnimationSet(false)
        set.addAnimation(getAlphaAnimation(true, 500, 0))
        set.addAnimation(getTranslateAnimationToY(0F, toX, 0F, 0f, 500, 0))
        barView.startAnimation(set)
        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {
                barView.clearAnimation()
                set.cancel()
                barView.visibility = View.GONE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
    }

    /**
     * Returns the offset from the icon's current window x, and from the 0.38-height line where the
     * rise ends, to the centre of targetView. With isEnglish, x1 = 489 and a 100-wide target at
     * 600, fx = 50 + 600 - 540 = 110. A 100-high target at y 800 in a 1920 window gives fy = 850 -
     * 729.6 = 120.4.
     */
    fun getTranslateAnimationToTargetView(
        context: Context?,
        animaView: View?,
        targetView: View,
        duration: Int
    ): Animation? {
        if (context == null || animaView == null) return null
        val x1 = getLocationView(animaView)[0]
        val y1 = DisplayUtils.getWindowHeight() * 0.38f

        val location = getLocationView(targetView)
        val x2 = location[0]
        val y2 = location[1]
        var fx = (targetView.width / 2 + x2 - (x1 + size / 2)).toFloat()
        // Without isEnglish, fx is computed as x2 + x1 + 51 instead.
        if (!LanguageUtil.getInstance().isEnglish) {
            fx = (x2 + x1 + size / 2).toFloat()
        }
        val fy = (y2 + targetView.height / 2 - y1)
        val point = PointF(fx, fy)
        val translateAnimationFly = TranslateAnimation(0F, point.x, 0F, point.y)
        translateAnimationFly.fillAfter = true
        translateAnimationFly.duration = duration.toLong()
        return translateAnimationFly
    }

    /**
     * fillAfter keeps the end offset applied after the animation stops until clearAnimation is
     * called.
     */
    fun getTranslateAnimationToY(
        fromX: Float, toX: Float, fromY: Float, toY: Float,
        duration: Int, startOffset: Long
    ): Animation {
        var animation = TranslateAnimation(fromX, toX, fromY, toY)
        animation.fillAfter = true
        animation.duration = duration.toLong()
        animation.startOffset = startOffset
        return animation
    }

    /**
     * true gives a fade-out from 1 to 0; false gives a fade-in from 0 to 1. Both keep their end
     * value.
     */
    fun getAlphaAnimation(toAlpha: Boolean, duration: Int, startOffset: Long): Animation {
        val animation: Animation
        if (toAlpha) {
            animation = AlphaAnimation(1f, 0f)
        } else {
            animation = AlphaAnimation(0f, 1f)
        }
        animation.duration = duration.toLong()
        animation.fillAfter = true
        animation.startOffset = startOffset
        return animation
    }

    /**
     * Loaded from the XML animation resource.
     */
    fun getRotateAnimation(context: Context?): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.comm_rotate)
    }

    @JvmStatic
    fun getScaleAnimation(context: Context?): Animation {
        return AnimationUtils.loadAnimation(context, R.anim.scale)
    }

    /**
     * Window coordinates: index 0 is x, index 1 is y.
     */
    fun getLocationView(view: View): IntArray {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        return location
    }
}
