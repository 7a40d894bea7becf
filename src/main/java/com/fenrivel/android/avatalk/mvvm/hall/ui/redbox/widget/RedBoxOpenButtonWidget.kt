/*
 * Shows the open button for one lucky box and sets its state from the box's grant_status. Waiting
 * boxes are dimmed and count down to grant_time, claimable ones are enabled, and opened or expired
 * ones are dimmed with a fixed label. Assigning bindData cancels any earlier countdown before a
 * new one starts, and detaching from the window cancels it too, so only one timer drives the text
 * at a time. The optional upper-case flag comes from the XML attribute read in the constructor.
 */
package com.fenrivel.android.avatalk.mvvm.hall.ui.redbox.widget

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.fenrivel.android.avatalk.agora.model.HallLuckyBoxModel
import com.fenrivel.android.avatalk.base.utils.LogUtils
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.avatalk.base.utils.TimeUtils
import com.fenrivel.android.avatalk.widget.R
import com.fenrivel.android.model_library.ext.checkTimeMillis
import java.util.Locale

/**
 *  描述：抽奖按钮
 */
class RedBoxOpenButtonWidget : AppCompatTextView {
    val TAG = "RedBoxOpenButtonWidget"

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.RedBoxOpenButtonWidget,
            defStyleAttr,
            0
        )
        // Assigning through the setter upper-cases any text already set from XML.
        textUppercase = typedArray.getBoolean(R.styleable.RedBoxOpenButtonWidget_cus_text_uppercase, false)
        typedArray.recycle()
        gravity = Gravity.CENTER
    }

    var textUppercase: Boolean ? = null
        set(value) {
            field = value
            value?.takeIf { it }?.let {
                setText(text.toString().uppercase(Locale.ROOT))
            }
        }

    //倒计时
    private var countDownTimer: CountDownTimer? = null

    var bindData: HallLuckyBoxModel? = null
        set(value) {
            field = value
            countDownTimer?.cancel()
            countDownTimer = null
            value?.let {
                // Example: grant_status 0 with grant_time 30 s ahead gives res of about 30000, so
                // the button stays dimmed while a timer counts down. A time already past falls
                // through to enableBtn.
                when (value.grant_status) {
                    0 -> {
                        isEnabled = false
                        alpha = 0.5f
                        val res = (value.grant_time ?: 0L).checkTimeMillis() - System.currentTimeMillis()
                        if (res > 0) {
                            startCountdown(res)
                            // Returning here leaves the setter early, so the upper-casing below is
                            // not applied to the countdown text.
                            return
                        }
                        enableBtn()
                    }
                    1 -> {
                        enableBtn()
                    }
                    2 -> {
                        isEnabled = false
                        alpha = 0.5f
                        text = ResourcesUtils.getStr(R.string.opened)
                    }
                    else -> {
                        isEnabled = false
                        alpha = 0.5f
                        text = ResourcesUtils.getStr(R.string.goods_expired)
                    }
                }
                textUppercase?.takeIf { it }?.let {
                    text = text.toString().uppercase(Locale.ROOT)
                }
            }
        }

    private fun startCountdown(time: Long?) {
        time?.let {
            // Ticks every 1000 ms, and each tick shows the remaining milliseconds formatted with
            // DATE_FORMAT_MS.
            countDownTimer = object : CountDownTimer(it, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    post { text = TimeUtils.dataToStrByDefaultLocal(millisUntilFinished, TimeUtils.DATE_FORMAT_MS) }
                }
                override fun onFinish() {//倒计时结束回调
                    LogUtils.i(TAG, "倒计时结束")
                    enableBtn()
                }
            }.start()
        }
    }

    private fun enableBtn() {
        isEnabled = true
        alpha = 1.0f
        text = ResourcesUtils.getStr(R.string.open)
    }

    override fun onDetachedFromWindow() {
        // Stops the timer so its callbacks do not keep updating a view that has left the window.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }
}
