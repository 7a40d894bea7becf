/*
 * Shows the hall's lucky box widget: a countdown, the number of boxes waiting and the head image
 * of the next box's user. While attached to a window it is registered with
 * LuckyBoxCountDownManager, which drives it through onNext, onTick and updateCount. Tapping the
 * view asks the manager to receive a box and passes any non-null result to callback. updateCount
 * also decides whether the whole view is shown, using gameView and isPk.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.convertMillisToMinSec
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewLuckyBoxCountDownBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.ILuckyBoxCallback

/**
 *Description：幸运宝箱倒计时
 */
class LuckyBoxCountDownView : FrameLayout, LuckyBoxCountDownManager.Callback {

    /**
     * Inflated in every constructor with attachToParent true, so the layout's children become
     * direct children of this FrameLayout.
     */
    private val binding: ViewLuckyBoxCountDownBinding

    /**
     * The setter writes the raw number. updateCount instead caps the text at "99+" and hides it
     * for counts of 1 or less, so whichever runs last decides what is shown.
     */
    var count: Int = 0
        set(value) {
            field = value
            binding.tvCount.text = value.toString()
        }
    /**
     * onNext sets ivHead directly without going through this field, so headUrl can differ from the
     * image on screen.
     */
    var headUrl: String = ""
        set(value) {
            field = value
            binding.ivHead.setHeadImage(value, false)
        }
    var callback: ILuckyBoxCallback? = null

    //判断当前是否在游戏场景内 是的话 不显示View 显示游戏View
    var gameView: View? = null

    /**
     * Read only in updateCount, so changing it affects visibility only from the next updateCount
     * call.
     */
    var isPk: Boolean = false

    constructor(context: Context) : super(context) {
        binding = ViewLuckyBoxCountDownBinding.inflate(LayoutInflater.from(context), this, true)
        GlideUtil.loadMiddleImage(context, R.drawable.img_lucky_box_hall, 0, false, 0, binding.ivBox)
        clickWithTrigger {
            // The manager decides whether a box can be taken. A null result means nothing is
            // received and the callback is not called.
            val box = LuckyBoxCountDownManager.receiveLuckyBox()
            if (box != null) {
                callback?.receiveLuckyBox(box)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewLuckyBoxCountDownBinding.inflate(LayoutInflater.from(context), this, true)

        GlideUtil.loadMiddleImage(context, R.drawable.img_lucky_box_hall, 0, false, 0, binding.ivBox)

        clickWithTrigger {
            val box = LuckyBoxCountDownManager.receiveLuckyBox()
            if (box != null) {
                callback?.receiveLuckyBox(box)
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        binding = ViewLuckyBoxCountDownBinding.inflate(LayoutInflater.from(context), this, true)

        GlideUtil.loadMiddleImage(context, R.drawable.img_lucky_box_hall, 0, false, 0, binding.ivBox)

        clickWithTrigger {
            val box = LuckyBoxCountDownManager.receiveLuckyBox()
            if (box != null) {
                callback?.receiveLuckyBox(box)
            }
        }
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is paired with onDetachedFromWindow, so the view gets manager callbacks
        // only while it is attached.
        LuckyBoxCountDownManager.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LuckyBoxCountDownManager.unRegister(this)
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
    }

    /**
     * @param box:下一个幸运宝箱
     */
    override fun onNext(box: HallLuckyBoxModel) {
        binding.ivHead.setHeadImage(box.user?.originalHeadUrl, false)
    }

    /**
     * @param millis:距离下一个幸运宝箱的倒计时
     */
    override fun onTick(millis: Long) {
        //利用真实毫秒数 换算 分 秒
        binding.tvCountDown.text = millis.convertMillisToMinSec()
        // The countdown text and its background are shown only while time remains. For example,
        // millis 0 hides both, and tvCountDown simply follows ivBg.
        binding.ivBg.visibility = if (millis > 0) VISIBLE else GONE
        binding.tvCountDown.visibility =
            if (binding.ivBg.visibility == VISIBLE) VISIBLE else GONE
    }

    /**
     * @param count:当前服务器返回的幸运宝箱个数
     */
    override fun updateCount(count: Int) {
        // For example, 150 shows "99+". A count of 1 sets the text "1" but hides it, because the
        // badge needs more than one box.
        binding.tvCount.text = if (count > 99) "99+" else count.toString()
        binding.tvCount.visibility = if (count > 1) VISIBLE else GONE
        //判断当前是否在游戏场景内 是的话 不显示View 显示游戏View
        val shouldHide =
            gameView?.visibility == VISIBLE && (gameView as ViewGroup).childCount > 0
        // The view is hidden when there is no box, when a game view is showing or during PK.
        // Otherwise it is shown.
        if (count <= 0 || shouldHide || this.isPk) {
            visibility = GONE
        } else {
            visibility = VISIBLE
        }
    }
}
