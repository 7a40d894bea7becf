/*
 * Shows a small lucky-box card that mirrors the shared countdown in LuckyBoxCountDownManager. The
 * view registers as the manager's callback when attached to a window and unregisters on detach.
 * onTick writes the remaining time and hides the timer once it reaches zero. updateCount shows the
 * box total and makes the card visible only when boxes exist and either a visible game view with
 * children is present or isPk is set. A click asks the manager for a box and forwards it to
 * callback.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.fenrivel.android.avatalk.R
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.ext.clickWithTrigger
import com.fenrivel.android.avatalk.base.ext.convertMillisToMinSec
import com.fenrivel.android.avatalk.base.utils.glide.GlideUtil
import com.fenrivel.android.avatalk.databinding.ViewLuckyBoxCountDownMiniBinding
import com.fenrivel.android.avatalk.mvvm.hall.manager.LuckyBoxCountDownManager
import com.fenrivel.android.avatalk.mvvm.hall.ui.listener.ILuckyBoxCallback

class LuckyBoxCountDownMiniView : FrameLayout, LuckyBoxCountDownManager.Callback {
    var callback: ILuckyBoxCallback? = null
    private val binding: ViewLuckyBoxCountDownMiniBinding
    /**
     * Read in updateCount and cast to ViewGroup there, so a non-null value must be a ViewGroup.
     */
    var gameView:View? = null
    var isPk = false
    constructor(context: Context) : super(context) {
        binding = ViewLuckyBoxCountDownMiniBinding.inflate(LayoutInflater.from(context), this, true)
        GlideUtil.loadMiddleImage(
            context, R.drawable.img_lucky_box_hall, 0,
                false, 0, binding.ivBox
        )
        //点击卡片
        clickWithTrigger {
            // When the manager returns no box, the click does nothing and callback is not called.
            val luckyBox = LuckyBoxCountDownManager.receiveLuckyBox() ?: return@clickWithTrigger
            callback?.receiveLuckyBox(luckyBox)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewLuckyBoxCountDownMiniBinding.inflate(LayoutInflater.from(context), this, true)
        GlideUtil.loadMiddleImage(
            context, R.drawable.img_lucky_box_hall, 0,
                false, 0, binding.ivBox
        )
        //点击卡片
        clickWithTrigger {
            val luckyBox = LuckyBoxCountDownManager.receiveLuckyBox() ?: return@clickWithTrigger
            callback?.receiveLuckyBox(luckyBox)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewLuckyBoxCountDownMiniBinding.inflate(LayoutInflater.from(context), this, true)
        GlideUtil.loadMiddleImage(
            context, R.drawable.img_lucky_box_hall, 0,
                false, 0, binding.ivBox
        )
        //点击卡片
        clickWithTrigger {
            val luckyBox = LuckyBoxCountDownManager.receiveLuckyBox() ?: return@clickWithTrigger
            callback?.receiveLuckyBox(luckyBox)
        }
    }

    /**
     * attach注册
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        LuckyBoxCountDownManager.register(this)
    }

    /**
     * detach取消进度回调
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        LuckyBoxCountDownManager.unRegister(this)
    }

    /**
     * 更新进度倒计时
     */
    override fun onTick(millis: Long) {
        binding.tvCountDown.text = millis.convertMillisToMinSec()
        // At zero or below, the background becomes invisible and the timer text follows the
        // background's visibility; for example, millis 0 hides both, while 1500 shows both.
        binding.ivBg.isInvisible = millis <= 0
        binding.tvCountDown.isVisible = binding.ivBg.isVisible
    }

    override fun onNext(box: HallLuckyBoxModel) {

    }

    /**
     * 显示宝箱数量
     */
    override fun updateCount(count: Int) {
        val ifGame = gameView?.isVisible == true && (gameView as ViewGroup).childCount > 0
        // Counts above 99 are capped in the text, so 150 shows as 99+ while 42 shows as 42.
        binding.tvCount.text = "${if (count > 99) "99+" else count}"
        //显示tv
        binding.tvCount.isVisible = count > 1
        //更新自己宝箱显示隐藏
        this@LuckyBoxCountDownMiniView.isVisible = count > 0 && (ifGame || isPk)
    }
}
