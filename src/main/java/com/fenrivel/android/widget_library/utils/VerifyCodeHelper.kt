/*
 * Runs one shared countdown that disables a send-code button, shows the seconds left, and then
 * re-enables it. The timer and a weak button reference live in this object, so starting a new
 * countdown cancels the previous one first.
 */
package com.fenrivel.android.widget_library.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.fenrivel.android.avatalk.base.utils.ResourcesUtils
import com.fenrivel.android.common.R
import java.lang.ref.WeakReference

/**
 * 验证码逻辑帮助类
 */
object VerifyCodeHelper {
  private var timer: CountDownTimer? = null
  /**
   * Held weakly so the view can be collected; every access goes through get and skips a cleared
   * reference.
   */
  internal var btnSendCode: WeakReference<TextView>? = null


  /**
   * start timer
   * @param sendCode 验证码UI按钮
   */
  fun startTimer(sendCode: TextView?, maxTime: Int = 60) {
    // Stopping first re-enables the previous button before the reference may be replaced; a null
    // sendCode keeps the old reference.
    stopTimer()
    sendCode?.run { btnSendCode = WeakReference(this) }
    updateCodeBtnEnabled(false)
    // maxTime 60 gives 60 000 ms, with a tick every 1 000 ms.
    timer = object : CountDownTimer(maxTime * 1000L, 1 * 1000L) {
      /**
       * Callback fired on regular interval.
       * @param millisUntilFinished The amount of time until finished.
       */
      override fun onTick(millisUntilFinished: Long) {
        btnSendCode
            ?.get()
            ?.run {
            // Integer division drops the remainder, so 59 400 ms shows 59s.
            text = ResourcesUtils.getStr(R.string.tips_seconds_resend, "${millisUntilFinished / 1000}s")
        }
      }

      /**
       * Callback fired when the time is up.
       */
      override fun onFinish() {
        updateCodeBtnEnabled(true)
        stopTimer()
      }
    }
    timer?.start()
  }

  /**
   * stop timer
   */
  fun stopTimer() {
    timer?.cancel()
    timer = null
    updateCodeBtnEnabled(true)
  }

  /**
   * 更新验证码按钮
   */
  internal fun updateCodeBtnEnabled(enabled: Boolean) {
    if (btnSendCode?.get() == null) return
    btnSendCode?.get()?.isEnabled = enabled
    if (enabled) {
      btnSendCode?.get()?.text = ResourcesUtils.getStr(R.string.send_wg)
      btnSendCode?.get()?.setTextColor(ResourcesUtils.getColor(R.color.verify_send_text_accent_color))
    } else {
      btnSendCode?.get()?.setTextColor(ResourcesUtils.getColor(R.color.verify_send_text_gray_color))
    }
  }
}
